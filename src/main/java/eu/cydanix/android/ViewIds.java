/*
 * Gives a symbolic name to each of a large set of integer ids. Every field is a public static
 * final int with a literal initializer, and the class has no behaviour or shared state besides.
 * Because each field is a constant variable, it can serve as a switch case label, and two labels
 * in one switch may not share a value. Fields are grouped loosely by name prefix. Neither the
 * blank-line groups nor the declaration order follow the numeric values, which matters when
 * reading a value back to its name.
 */
package eu.cydanix.android;

/** Resource ids of the application's views and menu items. */
public final class ViewIds
{
    /**
     * aboutSeparator is declared first, yet its value, 2131296409, is higher than the next field's
     * 2131296294, so to find the name for a value, search the literals rather than rely on
     * position.
     */
    public static final int aboutSeparator = 2131296409;
    /**
     * This field's 2131296294 is far below the other action_ fields, so a range test over the
     * action_ block would miss it; compare against each constant instead.
     */
    public static final int action_add_participant_done = 2131296294;
    public static final int action_cancel_booking = 2131296556;
    public static final int action_create = 2131296564;
    public static final int action_create_instant = 2131296557;
    public static final int action_dialin = 2131296561;
    public static final int action_edit = 2131296562;
    public static final int action_invite = 2131296560;
    public static final int action_login = 2131296559;
    public static final int action_logout = 2131296566;
    public static final int action_refresh = 2131296567;
    public static final int action_remove = 2131296563;
    public static final int action_save_booking = 2131296555;
    public static final int action_show_about = 2131296558;
    /**
     * The thirteen action_ fields from action_cancel_booking down to this one fill 2131296555
     * through 2131296567 with no gap, though they are declared in name order, not value order.
     */
    public static final int action_show_conference_settings = 2131296565;

    public static final int booking_input_announcement_entry = 2131296455;
    public static final int booking_input_announcement_leave = 2131296456;
    public static final int booking_input_appointed = 2131296457;

    /**
     * The fields from here to booking_input_duration mix value ranges: autorecording at 2131296302
     * and costcenter at 2131296305 sit far below the call retry count and delay at 2131296472 and
     * 2131296473.
     */
    public static final int booking_input_autorecording = 2131296302;
    public static final int booking_input_call_retry_count = 2131296472;
    public static final int booking_input_call_retry_delay = 2131296473;
    public static final int booking_input_costcenter = 2131296305;

    public static final int booking_input_costcenter_label = 2131296463;
    public static final int booking_input_dial_out = 2131296482;

    public static final int booking_input_dial_process = 2131296475;

    /**
     * The dial process ids run consecutively: dial_process 2131296475, concurrent 2131296476,
     * sequenced 2131296477, confirm 2131296478, with booking_input_dial_process_label at
     * 2131296474 declared further down; confirm is declared before sequenced although its value is
     * higher.
     */
    public static final int booking_input_dial_process_concurrent = 2131296476;

    public static final int booking_input_dial_process_confirm = 2131296478;
    public static final int booking_input_dial_process_sequenced = 2131296477;
    /**
     * The six dial-in type ids fill 2131296466 through 2131296471: caller paid national, caller
     * paid international, freecall national, freecall international, shared cost, voip. In each
     * pair the international field is declared first though national has the lower value, so one
     * id should not be computed from another by adding 1.
     */
    public static final int booking_input_dialin_type_caller_paid_international =
        2131296467;
    public static final int booking_input_dialin_type_caller_paid_national =
        2131296466;
    public static final int booking_input_dialin_type_freecall_international =
        2131296469;
    public static final int booking_input_dialin_type_freecall_national = 2131296468;
    public static final int booking_input_dialin_type_shared_cost = 2131296470;
    public static final int booking_input_dialin_type_voip = 2131296471;
    public static final int booking_input_duration = 2131296307;

    public static final int booking_input_extra_collaboration_label = 2131296484;
    public static final int booking_input_extra_telephony_label = 2131296481;

    public static final int booking_input_language = 2131296479;
    public static final int booking_input_max_size = 2131296480;

    public static final int booking_input_moderator_hangup = 2131296462;
    public static final int booking_input_onlinecollaboration = 2131296309;
    public static final int booking_input_onlinepresentation = 2131296310;

    /**
     * This label at 2131296490 pairs by name with booking_input_participant_role at 2131296492,
     * declared much later; the value between them, 2131296491, belongs to
     * booking_input_participant_name_label.
     */
    public static final int booking_input_participant_role_label = 2131296490;

    public static final int booking_input_participant_chat = 2131296450;

    public static final int booking_input_participant_list = 2131296449;

    /**
     * The participant mode ids are consecutive: this label at 2131296451,
     * booking_input_participant_mode at 2131296452 further down, loud at 2131296453 and silent at
     * 2131296454.
     */
    public static final int booking_input_participant_mode_label = 2131296451;

    public static final int booking_input_participant_mode_loud = 2131296453;

    public static final int booking_input_participant_mode_silent = 2131296454;

    public static final int booking_input_standalone = 2131296483;
    public static final int booking_input_participant_waitingroom = 2131296461;

    /**
     * The three appointment ids take 2131296458 to 2131296460, the immediate variant lowest
     * although it is declared second.
     */
    public static final int booking_input_with_appointment = 2131296459;
    public static final int booking_input_with_appointment_immediate = 2131296458;
    public static final int booking_input_without_appointment = 2131296460;

    /**
     * The add, lookup, remove and toggle button ids are declared alphabetically, but their values
     * run the other way: toggle 2131296486, lookup 2131296487, remove 2131296488, add 2131296489,
     * with the button area at 2131296485 just below toggle.
     */
    public static final int booking_participant_add_button = 2131296489;
    public static final int booking_participant_lookup_button = 2131296487;
    public static final int booking_participant_remove_button = 2131296488;
    public static final int booking_participant_toggle_button = 2131296486;
    public static final int booking_input_participant_button_area = 2131296485;
    public static final int booking_input_participant_name_label = 2131296491;
    public static final int booking_input_participant_phone_label = 2131296494;
    public static final int booking_input_participant_action_label = 2131296493;
    public static final int booking_input_participant_phone_spinner = 2131296496;
    public static final int booking_input_participant_toggle_area = 2131296500;
    public static final int booking_input_securitycode_label = 2131296497;

    public static final int booking_participant_edit_phone_button = 2131296495;

    /**
     * In the conference_instant ids each label sits one below its field: dial_in_label 2131296434
     * and dial_in 2131296435, accesscode_label 2131296436 and accesscode 2131296437.
     */
    public static final int conference_instant_accesscode = 2131296437;
    public static final int conference_instant_accesscode_label = 2131296436;
    public static final int conference_instant_date_label = 2131296438;

    public static final int conference_instant_dial_in = 2131296435;
    public static final int conference_instant_dial_in_label = 2131296434;
    public static final int conference_instant_time_label = 2131296441;

    /**
     * The date and time ids form one block from conference_instant_date_label 2131296438 through
     * dateAndTime_button_time 2131296443, running label, input, button for the date and then for
     * the time.
     */
    public static final int dateAndTime_button_date = 2131296440;
    public static final int dateAndTime_button_time = 2131296443;

    public static final int dateAndTime_input_date = 2131296439;
    public static final int dateAndTime_input_time = 2131296442;

    /**
     * The three invite ids are consecutive, mail 2131296444, calendar 2131296445, messenger
     * 2131296446, in a different order from their declaration.
     */
    public static final int instant_invite_calendar = 2131296445;
    public static final int instant_invite_mail = 2131296444;
    public static final int instant_invite_messenger = 2131296446;

    /**
     * In the reservation_detail block each label takes the value just below its field: moderator
     * label 2131296508 then 2131296509, participant label 2131296510 then 2131296511.
     */
    public static final int reservation_detail_accesscode_moderator =
        2131296509;

    public static final int reservation_detail_accesscode_moderator_label =
        2131296508;

    public static final int reservation_detail_accesscode_participant =
        2131296511;

    public static final int reservation_detail_accesscode_participant_label =
        2131296510;
    public static final int reservation_detail_container = 2131296421;
    public static final int reservation_detail_date = 2131296505;
    public static final int reservation_detail_dial_in_number = 2131296507;
    public static final int reservation_detail_dial_in_number_label = 2131296506;
    public static final int reservation_detail_duration = 2131296503;

    public static final int reservation_detail_login_portal = 2131296514;
    /**
     * This label at 2131296512 pairs with reservation_detail_securitycode at 2131296513, which is
     * declared near the end of the class.
     */
    public static final int reservation_detail_securitycode_label = 2131296512;

    public static final int reservation_detail_topic = 2131296504;

    /**
     * The date pair puts its container 2131296464 below its label 2131296465, and the time pair
     * does the same with 2131296498 and 2131296499, yet each pair is declared in the opposite
     * order to the other.
     */
    public static final int reservation_edit_container = 2131296411;
    public static final int reservation_edit_date_container = 2131296464;
    public static final int reservation_edit_date_label = 2131296465;
    public static final int reservation_edit_time_label = 2131296499;
    public static final int reservation_edit_time_container = 2131296498;
    public static final int reservation_edit_progress_container = 2131296515;

    public static final int reservation_feature_accession_options = 2131296429;
    public static final int reservation_feature_dialin_options = 2131296431;
    public static final int reservation_feature_dialout_options = 2131296430;
    public static final int reservation_item_extras = 2131296542;
    public static final int reservation_item_features = 2131296544;
    public static final int reservation_list = 2131296447;
    public static final int reservation_view_progress_container = 2131296528;
    public static final int reservations_empty_list = 2131296523;
    public static final int reservations_progress_container = 2131296525;
    public static final int list_participants = 2131296527;

    /**
     * Like every field here, this one is a constant variable, so classes that use it hold the
     * value they were built with; a changed literal reaches them only once they are rebuilt.
     */
    public static final int progress_indicator = 2131296516;

    /**
     * The ids declared from here to statusColorContainer fill 2131296545 to 2131296554 in a
     * different order: statusColorContainer, categoryConferenceSettings, EditTopic through
     * WarnOnExitAppEnabled at 2131296547 to 2131296551, serverSettings, EditServerConfig, then
     * this field.
     */
    public static final int SelectDialInNumber = 2131296554;

    public static final int EditTopic = 2131296547;
    public static final int EditDuration = 2131296548;
    public static final int EditCostCenter = 2131296549;

    public static final int EditRecordingEnabled = 2131296550;

    public static final int WarnOnExitAppEnabled = 2131296551;

    public static final int categoryConferenceSettings = 2131296546;

    public static final int EditServerConfig = 2131296553;

    public static final int serverSettings = 2131296552;

    public static final int statusColorContainer = 2131296545;

    /**
     * This field's 2131296340 is declared beside the two access ids at 2131296329 and 2131296330,
     * while the other detailsConference fields, declared later, fill 2131296331 to 2131296343
     * around it.
     */
    public static final int detailsConferenceSecurityCode = 2131296340;
    public static final int detailsConferenceAccessModerator = 2131296329;
    public static final int detailsConferenceAccessParticipant = 2131296330;

    /**
     * The login ids span 2131296413 to 2131296420, including login_scroll_view and
     * login_description from the alphabetical block below; the image and progress ids come before
     * username in value although declared after.
     */
    public static final int login_username = 2131296417;
    public static final int login_password = 2131296418;
    public static final int login_image = 2131296414;
    public static final int login_button = 2131296419;
    public static final int login_progress = 2131296415;
    public static final int login_rac = 2131296420;

    public static final int aboutAppLogo = 2131296293;
    public static final int aboutAppMetaData = 2131296408;
    public static final int aboutScrollView = 2131296410;

    public static final int conferenceItem = 2131296323;

    /**
     * From here to the end, fields are in roughly alphabetical order rather than value order, and
     * many short names such as top, left or always take values in the low run that begins at
     * normal's 2131296256.
     */
    public static final int action_bar = 2131296376;
    public static final int action_bar_activity_content = 2131296295;
    public static final int action_bar_container = 2131296375;
    public static final int action_bar_overlay_layout = 2131296379;
    public static final int action_bar_root = 2131296374;
    public static final int action_bar_subtitle = 2131296383;
    public static final int action_bar_title = 2131296382;
    public static final int action_context_bar = 2131296377;
    public static final int action_menu_divider = 2131296296;
    public static final int action_menu_presenter = 2131296297;
    public static final int action_mode_close_button = 2131296384;
    public static final int activity_chooser_view_content = 2131296385;
    /**
     * alignBounds 2131296267 and alignMargins 2131296268 sit directly after horizontal 2131296265
     * and vertical 2131296266, which are declared much later.
     */
    public static final int alignBounds = 2131296267;
    public static final int alignMargins = 2131296268;
    public static final int always = 2131296288;
    public static final int beginning = 2131296284;
    public static final int book_anytime_form = 2131296298;
    public static final int book_dialin_form = 2131296299;
    public static final int book_dialout_form = 2131296300;
    public static final int book_immediate_form = 2131296301;
    public static final int booking_details_scroll_view = 2131296425;
    public static final int booking_features_scroll_view = 2131296427;
    public static final int booking_input_calendarName = 2131296303;
    public static final int booking_input_calendarNotReadable = 2131296304;
    public static final int booking_input_date = 2131296306;
    public static final int booking_input_dial_process_label = 2131296474;
    public static final int booking_input_notification_selection = 2131296308;
    public static final int booking_input_participant_email = 2131296311;
    public static final int booking_input_participant_mode = 2131296452;
    public static final int booking_input_participant_name = 2131296312;
    public static final int booking_input_participant_phone = 2131296313;
    public static final int booking_input_participant_role = 2131296492;
    public static final int booking_input_securitycode = 2131296314;
    public static final int booking_input_time = 2131296315;
    public static final int booking_input_topic = 2131296316;
    public static final int booking_lookup_contact = 2131296317;
    public static final int booking_participant_done = 2131296318;
    public static final int booking_scrollview = 2131296319;
    public static final int booking_view_appointment = 2131296320;
    public static final int booking_view_num_of_participants = 2131296321;
    public static final int booking_view_participants = 2131296322;
    /**
     * bottom belongs to one run: top 2131296269, bottom 2131296270, left 2131296271, right
     * 2131296272, then center_vertical through clip_horizontal at 2131296273 to 2131296280, and
     * start and end at 2131296281 and 2131296282.
     */
    public static final int bottom = 2131296270;
    /**
     * The five bt ids run btRts 2131296537, btCancelRts 2131296538, btOperator 2131296539, btMute
     * 2131296540, btHangup 2131296541, an order the alphabetical declaration does not show.
     */
    public static final int btCancelRts = 2131296538;
    public static final int btHangup = 2131296541;
    public static final int btMute = 2131296540;
    public static final int btOperator = 2131296539;
    public static final int btRts = 2131296537;
    public static final int callLabel = 2131296533;
    public static final int caption_conference = 2131296502;
    public static final int caption_participants = 2131296526;
    public static final int center = 2131296277;
    public static final int center_horizontal = 2131296275;
    public static final int center_vertical = 2131296273;
    public static final int checkbox = 2131296393;
    public static final int clip_horizontal = 2131296280;
    public static final int clip_vertical = 2131296279;
    public static final int collapseActionView = 2131296290;
    public static final int conferenceTopic = 2131296324;
    public static final int conferenceTypeImg = 2131296325;
    public static final int conference_list_progress = 2131296326;
    public static final int container = 2131296412;
    public static final int dashboardStateinfoDescription = 2131296327;
    public static final int dashboard_stateinfo_progress = 2131296328;
    public static final int default_activity_button = 2131296388;
    public static final int detailsConferenceBegin = 2131296331;
    public static final int detailsConferenceCostCenter = 2131296332;
    public static final int detailsConferenceDialInHint = 2131296333;
    public static final int detailsConferenceDialInNumber = 2131296334;
    public static final int detailsConferenceDialOutHint = 2131296335;
    public static final int detailsConferenceDuration = 2131296336;
    public static final int detailsConferenceModeratorCode = 2131296337;
    public static final int detailsConferenceParticipantCode = 2131296338;
    public static final int detailsConferenceRecordingMode = 2131296339;
    public static final int detailsConferenceShowCalendarEntry = 2131296341;
    public static final int detailsConferenceTopic = 2131296342;
    public static final int detailsConferenceTypeLabel = 2131296343;
    public static final int detailsContent = 2131296344;
    public static final int detailsLoginAsModerator = 2131296345;
    public static final int detailsLoginAsParticipant = 2131296346;
    public static final int detailsOneClickAccess = 2131296347;
    public static final int detailsOnlineCollaboration = 2131296348;
    public static final int detailsOnlinePresentation = 2131296349;
    public static final int detailsProgress = 2131296350;
    public static final int dialog = 2131296291;
    public static final int dialog_dismiss = 2131296351;
    public static final int dialog_text = 2131296352;
    public static final int disableHome = 2131296264;
    public static final int dropdown = 2131296292;
    public static final int edit_query = 2131296396;
    public static final int end = 2131296282;
    public static final int expand_activities_button = 2131296386;
    public static final int expanded_menu = 2131296392;
    public static final int fill = 2131296278;
    public static final int fill_horizontal = 2131296276;
    public static final int fill_vertical = 2131296274;
    public static final int firstLineHead = 2131296531;
    public static final int firstLineText = 2131296532;
    public static final int footer_inclusion = 2131296423;
    public static final int footerbarLogo = 2131296353;
    public static final int formConferenceDetails = 2131296354;
    public static final int form_conference_list = 2131296355;
    public static final int frameBooking = 2131296356;
    public static final int frameConferenceDetails = 2131296357;
    public static final int frameConferenceList = 2131296358;
    public static final int frameConferenceListEdit = 2131296359;
    public static final int frameParticipant = 2131296360;
    public static final int frameParticipantList = 2131296361;
    public static final int frameParticipantListEdit = 2131296362;
    public static final int frame_conferences = 2131296363;
    public static final int hintCydanix = 2131296529;
    public static final int home = 2131296364;
    public static final int homeAsUp = 2131296261;
    public static final int horizontal = 2131296265;
    public static final int icon = 2131296390;
    public static final int ifRoom = 2131296287;
    public static final int image = 2131296387;
    public static final int labelStartTime = 2131296365;
    public static final int label_for_auto_recording = 2131296520;
    public static final int label_for_language = 2131296517;
    public static final int label_for_online_collaboration = 2131296518;
    public static final int label_for_online_presentation = 2131296519;
    public static final int label_for_participant_chat = 2131296521;
    public static final int label_for_participant_list = 2131296522;
    public static final int left = 2131296271;
    public static final int linkCydanix = 2131296530;
    /**
     * listMode 2131296257 and tabMode 2131296258 follow normal 2131296256, and useLogo, showHome,
     * homeAsUp, showTitle, showCustom and disableHome continue from 2131296259 to 2131296264.
     */
    public static final int listMode = 2131296257;
    public static final int list_item = 2131296389;
    public static final int list_item_participant = 2131296366;
    public static final int login_description = 2131296416;
    public static final int login_scroll_view = 2131296413;
    public static final int menu_refresh = 2131296367;
    public static final int middle = 2131296285;
    /**
     * never 2131296286, ifRoom 2131296287, always 2131296288, withText 2131296289 and
     * collapseActionView 2131296290 are consecutive, with dialog and dropdown following at
     * 2131296291 and 2131296292.
     */
    public static final int never = 2131296286;
    public static final int no_data = 2131296524;
    public static final int no_reservation_selected = 2131296424;
    public static final int none = 2131296283;
    public static final int normal = 2131296256;
    public static final int participantEmail = 2131296368;
    public static final int participantName = 2131296369;
    public static final int participants_empty_list = 2131296501;
    public static final int phonePanel = 2131296536;
    public static final int portalHintSeparator = 2131296370;
    public static final int progress_circular = 2131296371;
    public static final int progress_horizontal = 2131296372;
    public static final int radio = 2131296395;
    /**
     * This value, 2131296513, is one above reservation_detail_securitycode_label and one below
     * reservation_detail_login_portal at 2131296514.
     */
    public static final int reservation_detail_securitycode = 2131296513;
    public static final int reservation_details = 2131296448;
    public static final int reservation_extras_form = 2131296428;
    public static final int reservation_list_container = 2131296422;
    public static final int reservation_main_form = 2131296426;
    public static final int reservation_participants_form = 2131296432;
    public static final int reservation_participants_form_twopane = 2131296433;
    public static final int right = 2131296272;
    public static final int roleLabel = 2131296534;
    /**
     * The search ids, together with edit_query at 2131296396 and submit_area at 2131296405, fill
     * 2131296396 to 2131296407 without a gap.
     */
    public static final int search_badge = 2131296398;
    public static final int search_bar = 2131296397;
    public static final int search_button = 2131296399;
    public static final int search_close_btn = 2131296404;
    public static final int search_edit_frame = 2131296400;
    public static final int search_go_btn = 2131296406;
    public static final int search_mag_icon = 2131296401;
    public static final int search_plate = 2131296402;
    public static final int search_src_text = 2131296403;
    public static final int search_voice_btn = 2131296407;
    public static final int secondLine = 2131296543;
    public static final int shortcut = 2131296394;
    public static final int showCustom = 2131296263;
    public static final int showHome = 2131296260;
    public static final int showTitle = 2131296262;
    public static final int split_action_bar = 2131296378;
    public static final int start = 2131296281;
    public static final int stateinfoSeparator = 2131296373;
    public static final int submit_area = 2131296405;
    public static final int tabMode = 2131296258;
    public static final int title = 2131296391;
    public static final int top = 2131296269;
    public static final int top_action_bar = 2131296380;
    public static final int up = 2131296381;
    public static final int useLogo = 2131296259;
    public static final int vertical = 2131296266;
    /**
     * webView at 2131296535 lies between roleLabel 2131296534 and phonePanel 2131296536, and with
     * firstLineHead, firstLineText and callLabel these fill 2131296531 to 2131296536.
     */
    public static final int webView = 2131296535;
    public static final int withText = 2131296289;
}
