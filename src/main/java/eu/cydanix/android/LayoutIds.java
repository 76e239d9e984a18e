/*
 * Holds the layout resource ids as 85 public static final int constants and nothing else. Values
 * rise by one per declaration, from 2130903040 on the first to 2130903124 on the last. Up to
 * support_simple_spinner_dropdown_item, the names are also in alphabetical order. Each field is a
 * compile-time constant, so code that reads it gets the number inlined and sees a changed value
 * only after that code is recompiled.
 */
package eu.cydanix.android;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

  /**
   * The abc_ run spans 24 constants, 2130903040 through 2130903063; its last entry,
   * abc_simple_decor, sits directly below activity_about at 2130903064.
   */
  public static final int abc_action_bar_decor = 2130903040;
  public static final int abc_action_bar_decor_include = 2130903041;
  public static final int abc_action_bar_decor_overlay = 2130903042;
  public static final int abc_action_bar_home = 2130903043;
  public static final int abc_action_bar_tab = 2130903044;
  public static final int abc_action_bar_tabbar = 2130903045;
  public static final int abc_action_bar_title_item = 2130903046;
  public static final int abc_action_bar_view_list_nav_layout = 2130903047;
  public static final int abc_action_menu_item_layout = 2130903048;
  public static final int abc_action_menu_layout = 2130903049;
  public static final int abc_action_mode_bar = 2130903050;
  public static final int abc_action_mode_close_item = 2130903051;
  public static final int abc_activity_chooser_view = 2130903052;
  public static final int abc_activity_chooser_view_include = 2130903053;
  public static final int abc_activity_chooser_view_list_item = 2130903054;
  public static final int abc_expanded_menu_layout = 2130903055;
  public static final int abc_list_menu_item_checkbox = 2130903056;
  public static final int abc_list_menu_item_icon = 2130903057;
  public static final int abc_list_menu_item_layout = 2130903058;
  public static final int abc_list_menu_item_radio = 2130903059;
  public static final int abc_popup_menu_item_layout = 2130903060;
  public static final int abc_search_dropdown_item_icons_2line = 2130903061;
  public static final int abc_search_view = 2130903062;
  public static final int abc_simple_decor = 2130903063;
  /**
   * Eight activity_ constants follow at 2130903064 to 2130903071. Each _twopane name gets its own
   * id, one above its base name: activity_login is 2130903067 and activity_login_twopane is
   * 2130903068.
   */
  public static final int activity_about = 2130903064;
  public static final int activity_edit_reservation = 2130903065;
  public static final int activity_instant_conference = 2130903066;
  public static final int activity_login = 2130903067;
  public static final int activity_login_twopane = 2130903068;
  public static final int activity_reservation_detail = 2130903069;
  public static final int activity_reservation_list = 2130903070;
  public static final int activity_reservation_list_twopane = 2130903071;
  /**
   * Eleven fragment_ constants take 2130903072 to 2130903082. Each _twopane entry again gets the
   * number after its base, such as fragment_show_reservation at 2130903081 and its _twopane at
   * 2130903082.
   */
  public static final int fragment_edit_reservation_basics = 2130903072;
  public static final int fragment_edit_reservation_basics_twopane = 2130903073;
  public static final int fragment_edit_reservation_features = 2130903074;
  public static final int fragment_edit_reservation_features_twopane = 2130903075;
  public static final int fragment_edit_reservation_participants = 2130903076;
  public static final int fragment_edit_reservation_participants_twopane = 2130903077;
  public static final int fragment_instant_conference = 2130903078;
  public static final int fragment_participant_list = 2130903079;
  public static final int fragment_reservation_list = 2130903080;
  public static final int fragment_show_reservation = 2130903081;
  public static final int fragment_show_reservation_twopane = 2130903082;
  /**
   * The include_ run is the largest, 34 constants from 2130903083 to 2130903116. The
   * include_element_ names come first, then include_footer at 2130903103, followed by the
   * include_group_ entries.
   */
  public static final int include_element_additional_flags = 2130903083;
  public static final int include_element_announcement = 2130903084;
  public static final int include_element_appointment = 2130903085;
  public static final int include_element_conference_options = 2130903086;
  public static final int include_element_cost_center = 2130903087;
  public static final int include_element_date = 2130903088;
  public static final int include_element_dialin_options = 2130903089;
  public static final int include_element_dialout_options = 2130903090;
  public static final int include_element_duration = 2130903091;
  public static final int include_element_language = 2130903092;
  public static final int include_element_max_size = 2130903093;
  public static final int include_element_online_collaboration = 2130903094;
  public static final int include_element_participant_buttons = 2130903095;
  public static final int include_element_participant_name = 2130903096;
  public static final int include_element_participant_phone = 2130903097;
  public static final int include_element_schedule = 2130903098;
  public static final int include_element_security_code = 2130903099;
  public static final int include_element_settings = 2130903100;
  public static final int include_element_time = 2130903101;
  public static final int include_element_topic = 2130903102;
  public static final int include_footer = 2130903103;
  public static final int include_group_accession = 2130903104;
  public static final int include_group_dialin_options = 2130903105;
  public static final int include_group_dialout_options = 2130903106;
  public static final int include_group_extended_settings = 2130903107;
  public static final int include_participant_editor = 2130903108;
  public static final int include_participants_empty = 2130903109;
  public static final int include_reservation_details = 2130903110;
  public static final int include_reservation_edit_status_panel = 2130903111;
  public static final int include_reservation_feature_list = 2130903112;
  public static final int include_reservation_list_empty = 2130903113;
  public static final int include_reservation_list_status_panel = 2130903114;
  public static final int include_reservation_participant_list = 2130903115;
  public static final int include_reservation_status_panel = 2130903116;
  /**
   * Seven constants, from lbm_hint at 2130903117 to support_simple_spinner_dropdown_item at
   * 2130903123, close the run where name order and value order agree.
   */
  public static final int lbm_hint = 2130903117;
  public static final int participant_list_item = 2130903118;
  public static final int participant_list_item_features = 2130903119;
  public static final int participant_portal = 2130903120;
  public static final int reservation_list_item = 2130903121;
  public static final int spinner_item = 2130903122;
  public static final int support_simple_spinner_dropdown_item = 2130903123;
  /**
   * Declared last with the highest value, 2130903124, although by name it would sort right after
   * fragment_show_reservation (2130903081), so its value says nothing about its alphabetical
   * place.
   */
  public static final int fragment_show_reservation_alias = 2130903124;

}
