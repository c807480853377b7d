/*
 * Holds integer IDs for string resources as static final fields. Fields given a value where they
 * are declared are compile-time constants, which the compiler copies into every class that reads
 * them. The fourteen blank finals get their values once in the static initializer and are read
 * from this class at run time. Across all fields, the values rise strictly in the order of the
 * field names sorted by character code, so no two fields share a value.
 */
package app.resource.ids;

/**
 * Final and holding only static fields, so it cannot be subclassed and nothing in it needs an
 * instance.
 */
public final class TestResultStringIds {
  /**
   * Lowest value here; each field below it in name order carries a larger number, e.g.
   * abc_action_bar_up_description is one higher at 2131820563.
   */
  public static final int abc_action_bar_home_description = 2131820562;
  
  public static final int abc_action_bar_up_description = 2131820563;
  
  public static final int abc_action_menu_overflow_description = 2131820564;
  
  public static final int abc_action_mode_done = 2131820565;
  
  public static final int abc_activity_chooser_view_see_all = 2131820566;
  
  /**
   * Sorts after abc_activity_chooser_view_see_all because '_' (95) precedes 'c' (99) in character
   * code, so its value, 2131820567, is one above that field's 2131820566.
   */
  public static final int abc_activitychooserview_choose_application = 2131820567;
  
  public static final int abc_capital_off = 2131820568;
  
  public static final int abc_capital_on = 2131820569;
  
  public static final int abc_menu_alt_shortcut_label = 2131820570;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820571;
  
  public static final int abc_menu_delete_shortcut_label = 2131820572;
  
  public static final int abc_menu_enter_shortcut_label = 2131820573;
  
  public static final int abc_menu_function_shortcut_label = 2131820574;
  
  public static final int abc_menu_meta_shortcut_label = 2131820575;
  
  public static final int abc_menu_shift_shortcut_label = 2131820576;
  
  public static final int abc_menu_space_shortcut_label = 2131820577;
  
  public static final int abc_menu_sym_shortcut_label = 2131820578;
  
  public static final int abc_prepend_shortcut_label = 2131820579;
  
  public static final int abc_search_hint = 2131820580;
  
  public static final int abc_searchview_description_clear = 2131820581;
  
  public static final int abc_searchview_description_query = 2131820582;
  
  public static final int abc_searchview_description_search = 2131820583;
  
  public static final int abc_searchview_description_submit = 2131820584;
  
  public static final int abc_searchview_description_voice = 2131820585;
  
  public static final int abc_shareactionprovider_share_with = 2131820586;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820587;
  
  public static final int abc_toolbar_collapse_description = 2131820588;
  
  /**
   * Jumps from 2131820588 to 2131820595, leaving six values that no field in this class uses, so
   * IDs cannot be found by counting fields.
   */
  public static final int action_settings = 2131820595;
  
  /**
   * A blank final: the static initializer must assign it exactly once or the class will not
   * compile, and since it is not a constant expression it cannot serve as a switch case label.
   */
  public static final int alert_error_app_profile;
  
  public static final int alert_network_error;
  
  /**
   * Sorts before appbar_scrolling_view_behavior ('_' is 95, 'b' is 98), which precedes
   * application_display_name, matching 2131820653, 2131820656 and 2131820657.
   */
  public static final int app_name = 2131820653;
  
  public static final int appbar_scrolling_view_behavior = 2131820656;
  
  public static final int application_display_name = 2131820657;
  
  public static final int bottom_sheet_behavior = 2131820731;
  
  /**
   * Its initializer value, 2131820758, still fits the name order, between bottom_sheet_behavior at
   * 2131820731 and character_counter_content_description at 2131820782.
   */
  public static final int cancel;
  
  public static final int character_counter_content_description = 2131820782;
  
  public static final int character_counter_overflowed_content_description = 2131820783;
  
  public static final int character_counter_pattern = 2131820784;
  
  public static final int chip_text = 2131820792;
  
  public static final int clear_text_end_icon_content_description = 2131820801;
  
  public static final int collected_on = 2131820807;
  
  public static final int data_unavailable_title = 2131820878;
  
  public static final int doctor_s_comments = 2131820946;
  
  public static final int error_icon_content_description = 2131820990;
  
  public static final int error_title;
  
  public static final int expand_text = 2131821007;
  
  public static final int exposed_dropdown_menu_content_description = 2131821009;
  
  public static final int fab_transformation_scrim_behavior = 2131821024;
  
  public static final int fab_transformation_sheet_behavior = 2131821025;
  
  public static final int hello_world = 2131821113;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131821115;
  
  public static final int icon_content_description = 2131821119;
  
  public static final int information_title;
  
  public static final int mammogram_string;
  
  /**
   * The 34 mtrl_ fields run without gaps from 2131821205 to 2131821238, one step per name in
   * sorted order.
   */
  public static final int mtrl_badge_numberless_content_description = 2131821205;
  
  public static final int mtrl_chip_close_icon_content_description = 2131821206;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131821207;
  
  public static final int mtrl_picker_a11y_next_month = 2131821208;
  
  public static final int mtrl_picker_a11y_prev_month = 2131821209;
  
  public static final int mtrl_picker_announce_current_selection = 2131821210;
  
  public static final int mtrl_picker_cancel = 2131821211;
  
  public static final int mtrl_picker_confirm = 2131821212;
  
  public static final int mtrl_picker_date_header_selected = 2131821213;
  
  public static final int mtrl_picker_date_header_title = 2131821214;
  
  public static final int mtrl_picker_date_header_unselected = 2131821215;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131821216;
  
  public static final int mtrl_picker_invalid_format = 2131821217;
  
  public static final int mtrl_picker_invalid_format_example = 2131821218;
  
  public static final int mtrl_picker_invalid_format_use = 2131821219;
  
  public static final int mtrl_picker_invalid_range = 2131821220;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131821221;
  
  public static final int mtrl_picker_out_of_range = 2131821222;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131821223;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131821224;
  
  public static final int mtrl_picker_range_header_selected = 2131821225;
  
  public static final int mtrl_picker_range_header_title = 2131821226;
  
  public static final int mtrl_picker_range_header_unselected = 2131821227;
  
  public static final int mtrl_picker_save = 2131821228;
  
  public static final int mtrl_picker_text_input_date_hint = 2131821229;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821230;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821231;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131821232;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131821233;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131821234;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821235;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131821236;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821237;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131821238;
  
  public static final int nav_test_results;
  
  public static final int network_error;
  
  public static final int no_comments = 2131821274;
  
  public static final int no_summery = 2131821282;
  
  /**
   * One below no_test_result_str, 2131821283 against 2131821284; the shorter name sorts first
   * because it is a prefix of the longer one.
   */
  public static final int no_test_result = 2131821283;
  
  public static final int no_test_result_str = 2131821284;
  
  public static final int ok_text;
  
  public static final int ordered_by = 2131821308;
  
  public static final int password_toggle_content_description = 2131821322;
  
  public static final int past_result = 2131821323;
  
  /**
   * The four path_password fields take consecutive values 2131821325 to 2131821328.
   */
  public static final int path_password_eye = 2131821325;
  
  public static final int path_password_eye_mask_strike_through = 2131821326;
  
  public static final int path_password_eye_mask_visible = 2131821327;
  
  public static final int path_password_strike_through = 2131821328;
  
  /**
   * After 2131821328 the next value is 2131821542, a run of 213 numbers with no field here.
   */
  public static final int previous_action_aborted = 2131821542;
  
  public static final int recent_result = 2131821557;
  
  public static final int reschedule_alert_msg_wifi_airplane_mode_off;
  
  public static final int resulted_on = 2131821590;
  
  public static final int retry;
  
  public static final int search_menu_title = 2131821639;
  
  public static final int server_error_title;
  
  /**
   * A separate ID from test_result_standard_range: this one is 2131821699 from the static
   * initializer, and that one is the compile-time constant 2131821776.
   */
  public static final int standardRange;
  
  public static final int status_bar_notification_info_overflow = 2131821701;
  
  public static final int summary_conclusion = 2131821725;
  
  /**
   * Sorts before test_result_ordered_test because 'R' (82) comes before '_' (95), giving
   * 2131821773 against 2131821774.
   */
  public static final int testResultDetails;
  
  public static final int test_result_ordered_test = 2131821774;
  
  public static final int test_result_panel_result = 2131821775;
  
  public static final int test_result_standard_range = 2131821776;
  
  public static final int test_results_access_denied_message = 2131821777;
  
  /**
   * Highest value here; a new field keeps the pattern only if both its name and its number sort
   * last.
   */
  public static final int your_value = 2131821919;
  
  static {
    // Runs once when the class is initialized, which happens before code outside the class first
    // reads any of the fourteen blank finals, so such code never sees their default 0.
    alert_error_app_profile = 2131820626;
    alert_network_error = 2131820641;
    cancel = 2131820758;
    error_title = 2131820997;
    information_title = 2131821132;
    mammogram_string = 2131821170;
    nav_test_results = 2131821260;
    network_error = 2131821267;
    ok_text = 2131821300;
    reschedule_alert_msg_wifi_airplane_mode_off = 2131821576;
    retry = 2131821595;
    server_error_title = 2131821654;
    standardRange = 2131821699;
    // The order of these assignments does not matter, since none of them reads another field.
    testResultDetails = 2131821773;
  }
}
