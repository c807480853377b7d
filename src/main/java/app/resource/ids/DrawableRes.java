/*
 * Holds a second table of named int identifiers in the same form: public static final fields only,
 * each initialised from a literal and so folded into callers at compile time, with no methods or
 * mutable state. The fields again form two runs, each declared in name order with values rising
 * along it. The long run spans abc_ab_share_pack_mtrl_alpha to tooltip_frame_light, and the short
 * run from custom_thumb to seekbar_color_range places its values in gaps of the first. Every value
 * here lies above every value in ColorRes, so the two tables never share a number.
 */
package app.resource.ids;

/**
 * Final, and nothing shown creates an instance, so the fields are read statically. A changed
 * literal only reaches callers that are compiled after the change.
 */
public final class DrawableRes {
    /**
     * Lowest value in this class, 2131230727, which is 130637 above the highest value in ColorRes,
     * 2131100090.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Numeric suffixes in the names do not drive the values. abc_btn_check_to_on_mtrl_000 and
     * abc_btn_check_to_on_mtrl_015 sit on the consecutive numbers 2131230732 and 2131230733, and
     * so do the switch frames _00001 and _00012 at 2131230740 and 2131230741.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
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
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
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
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    /**
     * Each handle side comes as a dark and a light field on neighbouring values, dark first, as
     * with left at 2131230801 and 2131230802. Nothing here links them, so each is read by its own
     * name.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The run jumps from abc_vector_test at 2131230812 to avd_hide_password at 2131230829, a step
     * of 17, so the values cannot be treated as a dense index.
     */
    public static final int avd_hide_password = 2131230829;
    public static final int avd_show_password = 2131230830;
    public static final int background_gradient = 2131230831;
    public static final int blue_round_button_style = 2131230839;
    /**
     * The four checkbox fields and the four radio fields take eight consecutive values, 2131230840
     * to 2131230847, in name order.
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
     * choose_doctor_card_image_background is 2131230864 and the next field in this run is
     * 2131230900. custom_thumb in the short run below takes 2131230896 from that gap.
     */
    public static final int choose_doctor_card_image_background = 2131230864;
    public static final int design_bottom_navigation_item_background = 2131230900;
    public static final int design_fab_background = 2131230901;
    public static final int design_ic_visibility = 2131230902;
    public static final int design_ic_visibility_off = 2131230903;
    public static final int design_password_eye = 2131230904;
    public static final int design_snackbar_background = 2131230905;
    public static final int expand = 2131230931;
    public static final int history = 2131230944;
    /**
     * The ic_ fields are not consecutive. ic_calendar_black_24dp is 2131230952 and
     * ic_clear_black_24dp is 2131230957, while ic_caret_collapse and ic_caret_expand from the
     * short run take 2131230954 and 2131230955 in between.
     */
    public static final int ic_calendar_black_24dp = 2131230952;
    public static final int ic_clear_black_24dp = 2131230957;
    public static final int ic_edit_black_24dp = 2131230963;
    public static final int ic_info = 2131230977;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131230978;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131230979;
    public static final int ic_launcher = 2131230981;
    public static final int ic_launcher_background = 2131230982;
    public static final int ic_launcher_foreground = 2131230983;
    public static final int ic_menu_arrow_down_black_24dp = 2131230984;
    public static final int ic_menu_arrow_up_black_24dp = 2131230985;
    public static final int ic_mtrl_checked_circle = 2131230989;
    public static final int ic_mtrl_chip_checked_black = 2131230990;
    public static final int ic_mtrl_chip_checked_circle = 2131230991;
    public static final int ic_mtrl_chip_close_circle = 2131230992;
    /**
     * After ic_mtrl_chip_close_circle at 2131230992, the next value is 2131231031, a step of 39.
     */
    public static final int kp_logo_loading = 2131231031;
    /**
     * limit_line_white is 2131231035. limit_line_blue and line_divider in the short run take
     * 2131231034 and 2131231036, on either side of it.
     */
    public static final int limit_line_white = 2131231035;
    public static final int marker_background = 2131231039;
    public static final int minimize = 2131231048;
    /**
     * Nine mtrl_ fields hold 2131231049 through 2131231057 without a break.
     */
    public static final int mtrl_dialog_background = 2131231049;
    public static final int mtrl_dropdown_arrow = 2131231050;
    public static final int mtrl_ic_arrow_drop_down = 2131231051;
    public static final int mtrl_ic_arrow_drop_up = 2131231052;
    public static final int mtrl_ic_cancel = 2131231053;
    public static final int mtrl_ic_error = 2131231054;
    public static final int mtrl_popupmenu_background = 2131231055;
    public static final int mtrl_popupmenu_background_dark = 2131231056;
    public static final int mtrl_tabs_default_indicator = 2131231057;
    public static final int navigation_empty_icon = 2131231074;
    public static final int notification_action_background = 2131231076;
    public static final int notification_bg = 2131231077;
    public static final int notification_bg_low = 2131231078;
    public static final int notification_bg_low_normal = 2131231079;
    public static final int notification_bg_low_pressed = 2131231080;
    public static final int notification_bg_normal = 2131231081;
    public static final int notification_bg_normal_pressed = 2131231082;
    public static final int notification_icon_background = 2131231083;
    /**
     * notification_icon_background is 2131231083 and notification_template_icon_bg is 2131231085,
     * and no field in this class holds 2131231084.
     */
    public static final int notification_template_icon_bg = 2131231085;
    public static final int notification_template_icon_low_bg = 2131231086;
    public static final int notification_tile_bg = 2131231087;
    public static final int notify_panel_notification_icon_bg = 2131231088;
    /**
     * The past_ fields take 2131231091 to 2131231093 and the recent_ fields take 2131231105 to
     * 2131231107. Each group runs radio selector, selected style, unselected style, in that order.
     */
    public static final int past_radio_button_selector = 2131231091;
    public static final int past_selected_round_button_style = 2131231092;
    public static final int past_unselected_round_button_style = 2131231093;
    public static final int progress_drawable = 2131231104;
    public static final int recent_radio_button_selector = 2131231105;
    public static final int recent_selected_round_button_style = 2131231106;
    public static final int recent_unselected_round_button_style = 2131231107;
    public static final int shape = 2131231146;
    public static final int test_custom_background = 2131231167;
    public static final int test_results_empty = 2131231168;
    public static final int tooltip_frame_dark = 2131231171;
    /**
     * tooltip_frame_light, at 2131231172, is the largest value in the class and ends the ordered
     * run. The fields after it start a new, separately ordered run.
     */
    public static final int tooltip_frame_light = 2131231172;
    /**
     * custom_thumb opens the short run at 2131230896, which is lower than most of the long run, so
     * declaration order across the two runs does not follow value order.
     */
    public static final int custom_thumb = 2131230896;
    public static final int ic_caret_collapse = 2131230954;
    public static final int ic_caret_expand = 2131230955;
    public static final int limit_line_blue = 2131231034;
    public static final int line_divider = 2131231036;
    /**
     * profile_image takes 2131231102, between notify_panel_notification_icon_bg at 2131231088 and
     * progress_drawable at 2131231104, and repeats no other value here.
     */
    public static final int profile_image = 2131231102;
    /**
     * seekbar_color_range, at 2131231143, is the last field. The whole class spans 2131230727 to
     * 2131231172, a spread of 445, and every value is distinct, so a switch over any of these
     * fields compiles with distinct case labels.
     */
    public static final int seekbar_color_range = 2131231143;
}
