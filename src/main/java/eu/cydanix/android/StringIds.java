/*
 * Collects the string resource ids as 241 public static final int constants, with no methods.
 * Every value from 2131492864 to 2131493105 appears once, except 2131492888. Up to yes,
 * declaration follows character-code name order: uppercase letters sort before the underscore, and
 * the underscore sorts before lowercase. Across that run, values rise by one per line except at
 * anytime, and the last five entries come after yes in both name and value. All values are below
 * Integer.MAX_VALUE (2147483647). Being compile-time constants, they are inlined into readers and
 * can share one switch as distinct case labels, since no two are equal.
 */
package eu.cydanix.android;

/**
 * String resource ids.
 */
public final class StringIds {

  /**
   * Thirteen abc_ constants open the table at 2131492864 through 2131492876; every later value up
   * to announcement_signal is one above the line before it.
   */
  public static final int abc_action_bar_home_description = 2131492864;
  public static final int abc_action_bar_up_description = 2131492865;
  public static final int abc_action_menu_overflow_description = 2131492866;
  public static final int abc_action_mode_done = 2131492867;
  public static final int abc_activity_chooser_view_see_all = 2131492868;
  public static final int abc_activitychooserview_choose_application = 2131492869;
  public static final int abc_searchview_description_clear = 2131492870;
  public static final int abc_searchview_description_query = 2131492871;
  public static final int abc_searchview_description_search = 2131492872;
  public static final int abc_searchview_description_submit = 2131492873;
  public static final int abc_searchview_description_voice = 2131492874;
  public static final int abc_shareactionprovider_share_with = 2131492875;
  public static final int abc_shareactionprovider_share_with_application = 2131492876;
  /**
   * The about camel-case names sort after abc_ because o follows c, and take 2131492877 to
   * 2131492881; access_code then continues at 2131492882.
   */
  public static final int aboutAppLogoDescription = 2131492877;
  public static final int aboutAppMeta = 2131492878;
  public static final int aboutContact = 2131492879;
  public static final int aboutImpressum = 2131492880;
  public static final int aboutName = 2131492881;
  public static final int access_code = 2131492882;
  public static final int action_settings = 2131492883;
  public static final int additional_features = 2131492884;
  public static final int announcement_name = 2131492885;
  public static final int announcement_none = 2131492886;
  public static final int announcement_signal = 2131492887;
  /**
   * Kept in its alphabetical place but valued 2131493100, between yes (2131493099) and
   * book_conference (2131493101). The number one above announcement_signal, 2131492888, belongs to
   * none of these constants, so appNamePortalwrapper resumes at 2131492889.
   */
  public static final int anytime = 2131493100;
  public static final int appNamePortalwrapper = 2131492889;
  public static final int auto_recording = 2131492890;
  public static final int auto_recording_label = 2131492891;
  public static final int book_conference_short = 2131492892;
  public static final int booking_collaboration_features_label = 2131492893;
  public static final int booking_telephony_features_label = 2131492894;
  public static final int calendar_none = 2131492895;
  public static final int calendar_not_readable = 2131492896;
  public static final int calendar_not_supported = 2131492897;
  public static final int caller_sip_url = 2131492898;
  public static final int calling_operator = 2131492899;
  public static final int cancel_conference_short = 2131492900;
  public static final int cancel_rts = 2131492901;
  public static final int conference = 2131492902;
  /**
   * Uppercase letters sort before the underscore, so conferenceSettings (2131492903) and
   * conferenceTypeImgDescription (2131492904) precede the ten conference_ entries, which hold
   * 2131492905 to 2131492914.
   */
  public static final int conferenceSettings = 2131492903;
  public static final int conferenceTypeImgDescription = 2131492904;
  public static final int conference_accession = 2131492905;
  public static final int conference_anytime = 2131492906;
  public static final int conference_calendar = 2131492907;
  public static final int conference_dial_in_number = 2131492908;
  public static final int conference_duration = 2131492909;
  public static final int conference_immediate = 2131492910;
  public static final int conference_invite = 2131492911;
  public static final int conference_options = 2131492912;
  public static final int conference_options_dialin = 2131492913;
  public static final int conference_options_dialout = 2131492914;
  public static final int cost_center = 2131492915;
  public static final int createNew = 2131492916;
  public static final int date = 2131492917;
  public static final int default_teleconf_server_url = 2131492918;
  public static final int desc_pref_local_contacts = 2131492919;
  public static final int description_book_reservation = 2131492920;
  public static final int description_book_reservation_information = 2131492921;
  public static final int description_reload_data = 2131492922;
  public static final int description_reload_data_information = 2131492923;
  public static final int description_reload_reservations = 2131492924;
  public static final int description_reload_reservations_information = 2131492925;
  /**
   * The underscore sorts before lowercase letters, so the seven dial_ constants, 2131492926 to
   * 2131492932, come ahead of the dialin_ and dialog entries.
   */
  public static final int dial_out = 2131492926;
  public static final int dial_out_pause_time = 2131492927;
  public static final int dial_out_repeat = 2131492928;
  public static final int dial_process = 2131492929;
  public static final int dial_process_concurrent = 2131492930;
  public static final int dial_process_confirm = 2131492931;
  public static final int dial_process_sequenced = 2131492932;
  /**
   * Seven dialin_ constants take 2131492933 to 2131492939: the phone number types entry first,
   * then six dialin_type_ entries.
   */
  public static final int dialin_phone_number_types = 2131492933;
  public static final int dialin_type_caller_paid_international = 2131492934;
  public static final int dialin_type_caller_paid_national = 2131492935;
  public static final int dialin_type_freecall_international = 2131492936;
  public static final int dialin_type_freecall_national = 2131492937;
  public static final int dialin_type_shared_cost = 2131492938;
  public static final int dialin_type_voip = 2131492939;
  /**
   * Six dialog camel-case constants, 2131492940 to 2131492945, precede the eleven dialog_
   * constants at 2131492946 to 2131492956, again because uppercase letters sort before the
   * underscore.
   */
  public static final int dialogMessageMissingSetup = 2131492940;
  public static final int dialogMessageVerifyDialInNumber = 2131492941;
  public static final int dialogQueryDeleteConference = 2131492942;
  public static final int dialogTitleDeleteConference = 2131492943;
  public static final int dialogTitleMissingSetup = 2131492944;
  public static final int dialogTitleVerifyDialInNumber = 2131492945;
  public static final int dialog_delete_conferences_messages = 2131492946;
  public static final int dialog_delete_event_messages = 2131492947;
  public static final int dialog_edit_event_messages = 2131492948;
  public static final int dialog_exit_app_messages = 2131492949;
  public static final int dialog_forgotten_participant_messages = 2131492950;
  public static final int dialog_logout_messages = 2131492951;
  public static final int dialog_remove_participant_messages = 2131492952;
  public static final int dialog_reservation_delete_messages = 2131492953;
  public static final int dialog_send_delete_messages = 2131492954;
  public static final int dialog_send_infite_messages = 2131492955;
  public static final int dialog_send_modify_messages = 2131492956;
  public static final int duration = 2131492957;
  public static final int edit = 2131492958;
  public static final int email_address = 2131492959;
  /**
   * Nine error_ constants hold 2131492960 to 2131492968, ordered by the text after the prefix.
   */
  public static final int error_costcenter_mandatory_but_empty = 2131492960;
  public static final int error_date_in_the_past = 2131492961;
  public static final int error_dialout_participants_but_not_moderator = 2131492962;
  public static final int error_dialout_without_appointment = 2131492963;
  public static final int error_no_telephony_no_collaboration = 2131492964;
  public static final int error_no_template = 2131492965;
  public static final int error_participant_no_name = 2131492966;
  public static final int error_participant_no_phone = 2131492967;
  public static final int error_topic_mandatory_but_empty = 2131492968;
  public static final int exit = 2131492969;
  public static final int extended_conference_settings = 2131492970;
  public static final int footerbar_text = 2131492971;
  /**
   * The six hint constants take 2131492972 to 2131492977; hintCydanixLink precedes hintCydanixText
   * because L precedes T.
   */
  public static final int hintCydanixLink = 2131492972;
  public static final int hintCydanixText = 2131492973;
  public static final int hintMaxSize = 2131492974;
  public static final int hintOptionalField = 2131492975;
  public static final int hintRequiredField = 2131492976;
  public static final int hintSecurityCode = 2131492977;
  /**
   * At 2131492978, this precedes the three instant_invite_ entries because uppercase sorts before
   * the underscore. Those entries, at 2131492979 to 2131492981, precede the seven invite_ entries
   * at 2131492982 to 2131492988, since s comes before v.
   */
  public static final int instantConferencing = 2131492978;
  public static final int instant_invite_mail_body = 2131492979;
  public static final int instant_invite_mail_subject = 2131492980;
  public static final int instant_invite_sms_body = 2131492981;
  public static final int invite_call_label = 2131492982;
  public static final int invite_later = 2131492983;
  public static final int invite_mail_label = 2131492984;
  public static final int invite_phone_label = 2131492985;
  public static final int invite_role_label = 2131492986;
  public static final int invite_via_calendar = 2131492987;
  public static final int invite_via_email = 2131492988;
  /**
   * Four label_ constants take 2131492989 to 2131492992, then language and its five language_
   * variants follow at 2131492993 to 2131492998.
   */
  public static final int label_lookup_contact = 2131492989;
  public static final int label_participant_email = 2131492990;
  public static final int label_participant_name = 2131492991;
  public static final int label_participant_phone = 2131492992;
  public static final int language = 2131492993;
  public static final int language_english = 2131492994;
  public static final int language_french = 2131492995;
  public static final int language_german = 2131492996;
  public static final int language_italian = 2131492997;
  public static final int language_spanish = 2131492998;
  public static final int later = 2131492999;
  public static final int launch_moderator_app = 2131493000;
  public static final int loading = 2131493001;
  /**
   * loginFailed (2131493003) sits between login (2131493002) and the four login_ constants ending
   * at 2131493007, since F sorts before the underscore.
   */
  public static final int login = 2131493002;
  public static final int loginFailed = 2131493003;
  public static final int login_button_send = 2131493004;
  public static final int login_message = 2131493005;
  public static final int login_password_message = 2131493006;
  public static final int login_username_message = 2131493007;
  public static final int logout = 2131493008;
  public static final int loud = 2131493009;
  public static final int max_size = 2131493010;
  public static final int minutes = 2131493011;
  public static final int moderator_hang_up = 2131493012;
  public static final int muted = 2131493013;
  /**
   * The six constants starting with no run from 2131493014 to 2131493019, and ok follows at
   * 2131493020.
   */
  public static final int no = 2131493014;
  public static final int no_email_addresses = 2131493015;
  public static final int no_participants_for_conference = 2131493016;
  public static final int no_registration = 2131493017;
  public static final int no_reservation_selected = 2131493018;
  public static final int no_scheduled_conferences = 2131493019;
  public static final int ok = 2131493020;
  /**
   * onEntry and onLeave, at 2131493021 and 2131493022, come before online_collaboration at
   * 2131493023 because uppercase E and L sort before lowercase l.
   */
  public static final int onEntry = 2131493021;
  public static final int onLeave = 2131493022;
  public static final int online_collaboration = 2131493023;
  public static final int online_collaboration_label = 2131493024;
  public static final int online_presentation = 2131493025;
  public static final int online_presentation_label = 2131493026;
  /**
   * Seven participant_ constants run from 2131493027 to 2131493033. participants and its two
   * participants_ entries follow at 2131493034 to 2131493036, since the underscore sorts before s.
   */
  public static final int participant_accession = 2131493027;
  public static final int participant_additional_features = 2131493028;
  public static final int participant_chat = 2131493029;
  public static final int participant_chat_label = 2131493030;
  public static final int participant_list = 2131493031;
  public static final int participant_list_label = 2131493032;
  public static final int participant_waiting_room = 2131493033;
  public static final int participants = 2131493034;
  public static final int participants_count = 2131493035;
  public static final int participants_max = 2131493036;
  public static final int passtoken = 2131493037;
  public static final int password = 2131493038;
  public static final int phone_number = 2131493039;
  public static final int please_wait = 2131493040;
  public static final int pref_local_contacts = 2131493041;
  public static final int pref_teleconf_server_url = 2131493042;
  public static final int rac_dial_in_phone_numbers = 2131493043;
  public static final int refresh_app_data_short = 2131493044;
  public static final int reload = 2131493045;
  public static final int remove = 2131493046;
  public static final int rts = 2131493047;
  public static final int security_code = 2131493048;
  /**
   * Four select_ prompt constants occupy 2131493049 to 2131493052.
   */
  public static final int select_country_prompt = 2131493049;
  public static final int select_date_promt = 2131493050;
  public static final int select_duration_prompt = 2131493051;
  public static final int select_time_prompt = 2131493052;
  public static final int send_report = 2131493053;
  public static final int serverSettings = 2131493054;
  /**
   * The settings entries form three camel-case runs: eight settingsDescr at 2131493055 to
   * 2131493062, seven settingsLabel at 2131493063 to 2131493069, and three settingsValue at
   * 2131493070 to 2131493072.
   */
  public static final int settingsDescrCalendarName = 2131493055;
  public static final int settingsDescrCostcenter = 2131493056;
  public static final int settingsDescrDialInNumberSelector = 2131493057;
  public static final int settingsDescrDuration = 2131493058;
  public static final int settingsDescrRecordingEnabled = 2131493059;
  public static final int settingsDescrServerconfig = 2131493060;
  public static final int settingsDescrThemeSelector = 2131493061;
  public static final int settingsDescrTopic = 2131493062;
  public static final int settingsLabelCalendarName = 2131493063;
  public static final int settingsLabelCostcenter = 2131493064;
  public static final int settingsLabelDialInNumberSelector = 2131493065;
  public static final int settingsLabelDuration = 2131493066;
  public static final int settingsLabelRecordingEnabled = 2131493067;
  public static final int settingsLabelServerconfig = 2131493068;
  public static final int settingsLabelTopic = 2131493069;
  public static final int settingsValueCostcenter = 2131493070;
  public static final int settingsValueDuration = 2131493071;
  public static final int settingsValueTopic = 2131493072;
  public static final int showAbout = 2131493073;
  public static final int showConferenceSettings = 2131493074;
  public static final int silent = 2131493075;
  public static final int standalone = 2131493076;
  /**
   * Four start_date constants take 2131493077 to 2131493080, with the bare start_date first as the
   * shortest name.
   */
  public static final int start_date = 2131493077;
  public static final int start_date_now = 2131493078;
  public static final int start_date_with_appointment = 2131493079;
  public static final int start_date_without_appointment = 2131493080;
  public static final int time = 2131493081;
  /**
   * Ten title_ constants span 2131493082 to 2131493091, with title_section1 to title_section3 at
   * the end.
   */
  public static final int title_activity_edit_reservation = 2131493082;
  public static final int title_activity_instant_reservation = 2131493083;
  public static final int title_activity_new_reservation = 2131493084;
  public static final int title_activity_reservation = 2131493085;
  public static final int title_activity_reservation_list = 2131493086;
  public static final int title_conference_preference = 2131493087;
  public static final int title_participant = 2131493088;
  public static final int title_section1 = 2131493089;
  public static final int title_section2 = 2131493090;
  public static final int title_section3 = 2131493091;
  public static final int topic = 2131493092;
  public static final int unlimited = 2131493093;
  public static final int unmuted = 2131493094;
  /**
   * Three wait_while_ constants at 2131493095 to 2131493097 precede warnOnExitAppEnabled at
   * 2131493098, because i sorts before r.
   */
  public static final int wait_while_loading = 2131493095;
  public static final int wait_while_sending = 2131493096;
  public static final int wait_while_working = 2131493097;
  public static final int warnOnExitAppEnabled = 2131493098;
  /**
   * At 2131493099, yes ends the run where name order and value order agree; the next number,
   * 2131493100, is taken by anytime.
   */
  public static final int yes = 2131493099;
  /**
   * The final five constants are alphabetical among themselves, at 2131493101 to 2131493105, but
   * are declared after yes instead of at their name positions; book_conference, for instance,
   * would otherwise sit next to book_conference_short (2131492892).
   */
  public static final int book_conference = 2131493101;
  public static final int edit_participants = 2131493102;
  public static final int new_conference = 2131493103;
  public static final int number_of_participants = 2131493104;
  public static final int start_immediately = 2131493105;

}
