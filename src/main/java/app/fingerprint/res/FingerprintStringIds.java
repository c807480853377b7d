/*
 * Holds int constants that name string resources, so code can pass them to getString, getText and
 * TextView.setText instead of literal text. Each field is a compile-time constant, so its value is
 * copied into every class that reads it, and a change here only takes effect once those classes
 * are rebuilt. The dialog fragment reads the fingerprint_, heading_ and too_many_attempts entries
 * to set the dialog title, description, status line and button labels for each stage.
 */
package app.fingerprint.res;

/**
 *
 * String resource IDs used by the fingerprint library.
 */
public final class FingerprintStringIds {

    /**
     * Values do not follow declaration order: the capital_off and capital_on entries sit before
     * lower values, so look up an ID by its name rather than by its position in this list.
     */
    public static final int abc_action_bar_home_description = 2131820562;
    public static final int abc_action_bar_up_description = 2131820563;
    public static final int abc_capital_off = 2131820568;
    public static final int abc_capital_on = 2131820569;
    public static final int abc_action_menu_overflow_description = 2131820564;
    public static final int abc_action_mode_done = 2131820565;
    public static final int abc_activity_chooser_view_see_all = 2131820566;
    public static final int abc_activitychooserview_choose_application = 2131820567;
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
    public static final int abc_searchview_description_search = 2131820583;
    public static final int abc_searchview_description_query = 2131820582;
    public static final int abc_searchview_description_clear = 2131820581;
    public static final int abc_searchview_description_submit = 2131820584;
    public static final int abc_searchview_description_voice = 2131820585;
    public static final int abc_shareactionprovider_share_with = 2131820586;
    public static final int abc_shareactionprovider_share_with_application = 2131820587;
    public static final int abc_toolbar_collapse_description = 2131820588;
    public static final int appbar_scrolling_view_behavior = 2131820656;
    public static final int bottom_sheet_behavior = 2131820731;
    public static final int character_counter_content_description = 2131820782;
    public static final int character_counter_pattern = 2131820784;
    public static final int content_description_sensor = 2131820864;
    public static final int fab_transformation_scrim_behavior = 2131821024;
    public static final int fab_transformation_sheet_behavior = 2131821025;
    /**
     * Label for the cancel button while the fingerprint prompt is active; the other stages swap it
     * for fingerprint_ok.
     */
    public static final int fingerprint_cancel = 2131821047;
    public static final int fingerprint_description_header = 2131821048;
    /**
     * Status line prompt shown in the FINGERPRINT stage and put back whenever the prompt UI is
     * reset.
     */
    public static final int fingerprint_hint = 2131821050;
    public static final int fingerprint_enroll_description = 2131821049;
    public static final int fingerprint_not_recognized = 2131821051;
    public static final int fingerprint_not_setup = 2131821052;
    public static final int fingerprint_ok = 2131821053;
    public static final int fingerprint_sign_in_description = 2131821054;
    public static final int fingerprint_success = 2131821056;
    /**
     * The heading_ entries become the dialog title: enroll or sign-in depending on mode, the
     * general fingerprint heading for the fallback stages, and the two failure headings for
     * lockout and failed sign-in.
     */
    public static final int heading_enroll = 2131821104;
    public static final int heading_fingerprint = 2131821105;
    public static final int heading_fingerprint_failure = 2131821106;
    public static final int heading_fingerprint_sign_failed = 2131821107;
    public static final int heading_sign_in = 2131821108;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821115;
    public static final int mtrl_chip_close_icon_content_description = 2131821206;
    public static final int no_user_name_pwd_enrolled = 2131821286;
    public static final int path_password_eye = 2131821325;
    public static final int path_password_eye_mask_strike_through = 2131821326;
    public static final int path_password_eye_mask_visible = 2131821327;
    public static final int path_password_strike_through = 2131821328;
    public static final int password_toggle_content_description = 2131821322;
    public static final int search_menu_title = 2131821639;
    public static final int status_bar_notification_info_overflow = 2131821701;
    /**
     * Placed out of its numeric order; shown in the fallback area for the USER_NAME_PWD_CHANGED
     * stage.
     */
    public static final int fingerprint_sign_in_failed_description = 2131821055;
    /**
     * Used as a format pattern with one numeric argument, both on enroll countdown ticks and on
     * the lockout screen, so its text needs exactly one matching numeric placeholder.
     */
    public static final int too_many_attempts_on_enrolling = 2131821818;
    public static final int too_many_attempts_on_sign_in = 2131821819;
    public static final int too_many_attempts_os_error = 2131821820;
}
