/*
 * Uses the same scheme for string names. Inline-valued fields are compile-time constants copied
 * into callers, and the rest are blank finals set by the static block. Values rise in declaration
 * order from 2131820562 to 2131820588 without gaps, then two values stand far above.
 */
package app.res;

public final class StringIds {
  public static final int abc_action_bar_home_description = 2131820562;

  public static final int abc_action_bar_up_description;

  public static final int abc_action_menu_overflow_description = 2131820564;

  public static final int abc_action_mode_done = 2131820565;

  public static final int abc_activity_chooser_view_see_all;

  public static final int abc_activitychooserview_choose_application;

  public static final int abc_capital_off = 2131820568;

  public static final int abc_capital_on = 2131820569;

  /**
   * The nine _shortcut_label fields from alt to sym take 2131820570 through 2131820578, and all of
   * them, like abc_prepend_shortcut_label, get their values only from the static block.
   */
  public static final int abc_menu_alt_shortcut_label;

  public static final int abc_menu_ctrl_shortcut_label;

  public static final int abc_menu_delete_shortcut_label;

  public static final int abc_menu_enter_shortcut_label;

  public static final int abc_menu_function_shortcut_label;

  public static final int abc_menu_meta_shortcut_label;

  public static final int abc_menu_shift_shortcut_label;

  public static final int abc_menu_space_shortcut_label;

  public static final int abc_menu_sym_shortcut_label;

  public static final int abc_prepend_shortcut_label;

  public static final int abc_search_hint = 2131820580;

  public static final int abc_searchview_description_clear = 2131820581;

  public static final int abc_searchview_description_query = 2131820582;

  public static final int abc_searchview_description_search;

  public static final int abc_searchview_description_submit = 2131820584;

  public static final int abc_searchview_description_voice = 2131820585;

  public static final int abc_shareactionprovider_share_with = 2131820586;

  public static final int abc_shareactionprovider_share_with_application = 2131820587;

  public static final int abc_toolbar_collapse_description = 2131820588;

  /**
   * This field and status_bar_notification_info_overflow stand apart at 2131821639 and 2131821701,
   * far beyond the abc_ run.
   */
  public static final int search_menu_title = 2131821639;

  public static final int status_bar_notification_info_overflow = 2131821701;

  static {
    abc_action_bar_up_description = 2131820563;
    abc_activity_chooser_view_see_all = 2131820566;
    abc_activitychooserview_choose_application = 2131820567;
    abc_menu_alt_shortcut_label = 2131820570;
    abc_menu_ctrl_shortcut_label = 2131820571;
    abc_menu_delete_shortcut_label = 2131820572;
    abc_menu_enter_shortcut_label = 2131820573;
    abc_menu_function_shortcut_label = 2131820574;
    abc_menu_meta_shortcut_label = 2131820575;
    abc_menu_shift_shortcut_label = 2131820576;
    // sym (2131820578) is assigned before space (2131820577), the reverse of their declaration
    // order. Each assignment stands alone, so both fields still end with these values.
    abc_menu_sym_shortcut_label = 2131820578;
    abc_menu_space_shortcut_label = 2131820577;
    abc_prepend_shortcut_label = 2131820579;
    abc_searchview_description_search = 2131820583;
  }
}
