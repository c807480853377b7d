/*
 * Holds one public static final int for each drawable name, each with a fixed, distinct value that
 * callers read as DrawableIds.name. Two kinds of field sit side by side. Fields given a value on
 * their declaration line are compile-time constants, which the Java compiler copies into every
 * class that reads them. Blank finals get their value in the static block at the end, which runs
 * once when the class is initialized. Values rise strictly in declaration order, in contiguous
 * runs separated by gaps.
 */
package app.res;

/**
 * Final with only static members, so it cannot be subclassed and callers read its fields without
 * an instance.
 */
public final class DrawableIds {
  /**
   * A blank final, so Java requires exactly one assignment to it in the static block below, which
   * gives 2131230727. Because it is not a constant expression, readers load it at run time, and it
   * cannot serve as a switch case label.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;

  /**
   * The initializer makes 2131230728 a compile-time constant that is inlined into callers.
   * Changing it here leaves already compiled callers with the old number until they are
   * recompiled. It falls between 2131230727 and 2131230729, so the ascending run continues across
   * both field kinds.
   */
  public static final int abc_action_bar_item_background_material = 2131230728;

  /**
   * To turn this into an inline constant, also delete its assignment in the static block, because
   * a final assigned twice fails to compile.
   */
  public static final int abc_btn_borderless_material;

  public static final int abc_btn_check_material;

  public static final int abc_btn_check_material_anim;

  /**
   * This _000/_015 pair takes adjacent values, 2131230732 and 2131230733, and so do the radio and
   * switch pairs below.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material;

  public static final int abc_btn_default_mtrl_shape;

  public static final int abc_btn_radio_material;

  public static final int abc_btn_radio_material_anim;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg;

  public static final int abc_cab_background_top_material;

  public static final int abc_cab_background_top_mtrl_alpha;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background;

  public static final int abc_edit_text_material;

  public static final int abc_ic_ab_back_material;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha;

  public static final int abc_ic_menu_cut_mtrl_alpha;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha;

  public static final int abc_ic_menu_selectall_mtrl_alpha;

  public static final int abc_ic_menu_share_mtrl_alpha;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  /**
   * This field gets 2131230770 from the static block, right after the inline 2131230769 of
   * abc_list_divider_material, so the two kinds interleave inside one run.
   */
  public static final int abc_list_divider_mtrl_alpha;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult;

  public static final int abc_popup_background_mtrl_mult;

  public static final int abc_ratingbar_indicator_material;

  public static final int abc_ratingbar_material;

  public static final int abc_ratingbar_small_material;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material;

  public static final int abc_seekbar_tick_mark_material;

  public static final int abc_seekbar_track_material;

  public static final int abc_spinner_mtrl_am_alpha;

  public static final int abc_spinner_textfield_background_material;

  public static final int abc_switch_thumb_material;

  public static final int abc_switch_track_mtrl_alpha;

  public static final int abc_tab_indicator_material;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material;

  public static final int abc_text_select_handle_left_mtrl_dark;

  public static final int abc_text_select_handle_left_mtrl_light;

  public static final int abc_text_select_handle_middle_mtrl_dark;

  public static final int abc_text_select_handle_middle_mtrl_light;

  public static final int abc_text_select_handle_right_mtrl_dark;

  public static final int abc_text_select_handle_right_mtrl_light;

  public static final int abc_textfield_activated_mtrl_alpha;

  public static final int abc_textfield_default_mtrl_alpha;

  public static final int abc_textfield_search_activated_mtrl_alpha;

  public static final int abc_textfield_search_default_mtrl_alpha;

  public static final int abc_textfield_search_material;

  /**
   * Ends the abc_ run at 2131230812; the next field jumps to 2131230840, so no field here uses the
   * values in between.
   */
  public static final int abc_vector_test = 2131230812;

  /**
   * All eight btn_ fields are inline constants, from 2131230840 to 2131230847 in steps of one.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230840;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230841;

  public static final int btn_checkbox_unchecked_mtrl = 2131230842;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230843;

  public static final int btn_radio_off_mtrl = 2131230844;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230845;

  public static final int btn_radio_on_mtrl = 2131230846;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230847;

  /**
   * The notification_ fields run from 2131231076 to 2131231083, then skip 2131231084 before
   * notification_template_icon_bg.
   */
  public static final int notification_action_background = 2131231076;

  public static final int notification_bg = 2131231077;

  public static final int notification_bg_low = 2131231078;

  public static final int notification_bg_low_normal = 2131231079;

  public static final int notification_bg_low_pressed = 2131231080;

  public static final int notification_bg_normal = 2131231081;

  public static final int notification_bg_normal_pressed = 2131231082;

  public static final int notification_icon_background = 2131231083;

  public static final int notification_template_icon_bg = 2131231085;

  public static final int notification_template_icon_low_bg = 2131231086;

  public static final int notification_tile_bg = 2131231087;

  public static final int notify_panel_notification_icon_bg = 2131231088;

  /**
   * The tooltip frames hold the highest values in the class, 2131231171 and 2131231172.
   */
  public static final int tooltip_frame_dark = 2131231171;

  public static final int tooltip_frame_light = 2131231172;

  static {
    // Assigns every blank final above, in the same ascending order as their declarations. Each
    // assignment stands alone, so reordering them changes no value, but leaving one out fails to
    // compile. Example: abc_btn_check_material gets 2131230730, between the inline 2131230729 of
    // abc_btn_borderless_material and 2131230731 assigned here.
    abc_ab_share_pack_mtrl_alpha = 2131230727;
    abc_btn_borderless_material = 2131230729;
    abc_btn_check_material = 2131230730;
    abc_btn_check_material_anim = 2131230731;
    abc_btn_colored_material = 2131230734;
    abc_btn_default_mtrl_shape = 2131230735;
    abc_btn_radio_material = 2131230736;
    abc_btn_radio_material_anim = 2131230737;
    abc_cab_background_internal_bg = 2131230742;
    abc_cab_background_top_material = 2131230743;
    abc_cab_background_top_mtrl_alpha = 2131230744;
    abc_dialog_material_background = 2131230746;
    abc_edit_text_material = 2131230747;
    abc_ic_ab_back_material = 2131230748;
    abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    abc_ic_menu_cut_mtrl_alpha = 2131230754;
    abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    abc_ic_menu_share_mtrl_alpha = 2131230758;
    abc_list_divider_mtrl_alpha = 2131230770;
    abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    abc_popup_background_mtrl_mult = 2131230782;
    abc_ratingbar_indicator_material = 2131230783;
    abc_ratingbar_material = 2131230784;
    abc_ratingbar_small_material = 2131230785;
    abc_seekbar_thumb_material = 2131230791;
    abc_seekbar_tick_mark_material = 2131230792;
    abc_seekbar_track_material = 2131230793;
    abc_spinner_mtrl_am_alpha = 2131230794;
    abc_spinner_textfield_background_material = 2131230795;
    abc_switch_thumb_material = 2131230796;
    abc_switch_track_mtrl_alpha = 2131230797;
    abc_tab_indicator_material = 2131230798;
    abc_text_cursor_material = 2131230800;
    abc_text_select_handle_left_mtrl_dark = 2131230801;
    abc_text_select_handle_left_mtrl_light = 2131230802;
    abc_text_select_handle_middle_mtrl_dark = 2131230803;
    abc_text_select_handle_middle_mtrl_light = 2131230804;
    abc_text_select_handle_right_mtrl_dark = 2131230805;
    abc_text_select_handle_right_mtrl_light = 2131230806;
    abc_textfield_activated_mtrl_alpha = 2131230807;
    abc_textfield_default_mtrl_alpha = 2131230808;
    abc_textfield_search_activated_mtrl_alpha = 2131230809;
    abc_textfield_search_default_mtrl_alpha = 2131230810;
    // After this last assignment the class is initialized, and every field keeps its value for as
    // long as the class stays loaded.
    abc_textfield_search_material = 2131230811;
  }
}
