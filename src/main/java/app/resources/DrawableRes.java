/*
 * Maps drawable names to fixed int identifiers, held as public static final fields that callers
 * read by name. Most fields get a literal initializer and are compile-time constants. Eleven are
 * blank finals filled in by the static block, so they behave differently when other code compiles
 * and runs. The class has no methods and no mutable state. Its one ordering rule is that the
 * static block runs once, at class initialization, before any blank-final field can be read.
 */
package app.resources;

public final class DrawableRes {
    /**
     * A static final int with a literal initializer is a constant variable. Other classes compile
     * its value, 2131230727, straight into their own code, so changing it here takes effect in
     * them only after they are rebuilt. Reading it does not trigger this class's initialization.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    static {
        // Each of the eleven blank finals declared below is assigned here exactly once, and the
        // compiler rejects a second assignment or a missing one. Assigning before the declarations
        // appear is legal, because the forward-reference rule limits only reads, not a simple name
        // on the left side of an assignment.
        blue_round_button_style = 2131230839;
        // Fields set here are not constant variables. They cannot be switch case labels or
        // annotation values, the first read of any of them runs this static block, and other
        // classes fetch their current value at run time instead of inlining it.
        delivery_pickup_blue_button = 2131230898;
        delivery_pickup_white_button = 2131230899;
        drawable_hamburger_vector_white_rx = 2131230916;
        error_round = 2131230929;
        failed = 2131230935;
        order_warning = 2131231089;
        pill_default = 2131231100;
        rounded_corner_button = 2131231126;
        rounded_corner_white_button = 2131231130;
        // success gets 2131231164, one below success_round's 2131231165, so the two names never
        // share a value.
        success = 2131231164;
    }

    /**
     * Values rise with declaration order through the whole class, and the blank finals fit the
     * same sequence: blue_round_button_style's 2131230839 falls between its neighbours' 2131230838
     * and 2131230840. Keep this order when adding a field so the strictly increasing run still
     * rules out duplicates.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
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
    public static final int added_to_cart_alert_background = 2131230815;
    public static final int address_edittext_border = 2131230816;
    public static final int avd_hide_password = 2131230829;
    public static final int avd_show_password = 2131230830;
    public static final int background_gradient = 2131230831;
    public static final int black_border = 2131230835;
    public static final int blue_circle = 2131230837;
    public static final int blue_curved_button_drawable = 2131230838;
    /**
     * Declared without an initializer, so its value comes only from the static block. A caller
     * that puts it in a switch case label will not compile, while the literal-initialized field
     * just above can be used there.
     */
    public static final int blue_round_button_style;
    public static final int btn_checkbox_checked_mtrl = 2131230840;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230841;
    public static final int btn_checkbox_unchecked_mtrl = 2131230842;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230843;
    public static final int btn_radio_off_mtrl = 2131230844;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230845;
    public static final int btn_radio_on_mtrl = 2131230846;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230847;
    public static final int change_image_button_background = 2131230859;
    public static final int check = 2131230861;
    public static final int chevron_down = 2131230863;
    public static final int close = 2131230868;
    public static final int close_dark = 2131230869;
    public static final int common_full_open_on_phone = 2131230872;
    public static final int common_google_signin_btn_icon_dark = 2131230873;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230874;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230875;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230876;
    public static final int common_google_signin_btn_icon_disabled = 2131230877;
    public static final int common_google_signin_btn_icon_light = 2131230878;
    public static final int common_google_signin_btn_icon_light_focused = 2131230879;
    public static final int common_google_signin_btn_icon_light_normal = 2131230880;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230881;
    public static final int common_google_signin_btn_text_dark = 2131230882;
    public static final int common_google_signin_btn_text_dark_focused = 2131230883;
    public static final int common_google_signin_btn_text_dark_normal = 2131230884;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230885;
    public static final int common_google_signin_btn_text_disabled = 2131230886;
    public static final int common_google_signin_btn_text_light = 2131230887;
    public static final int common_google_signin_btn_text_light_focused = 2131230888;
    public static final int common_google_signin_btn_text_light_normal = 2131230889;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230890;
    /**
     * delivery_pickup_blue_button and delivery_pickup_white_button take 2131230898 and 2131230899
     * from the static block. These are consecutive values just below
     * design_bottom_navigation_item_background at 2131230900.
     */
    public static final int delivery_pickup_blue_button;
    public static final int delivery_pickup_white_button;
    public static final int design_bottom_navigation_item_background = 2131230900;
    public static final int design_fab_background = 2131230901;
    public static final int design_ic_visibility = 2131230902;
    public static final int design_ic_visibility_off = 2131230903;
    public static final int design_password_eye = 2131230904;
    public static final int design_snackbar_background = 2131230905;
    /**
     * Set in the static block to 2131230916, which sits between design_snackbar_background's
     * 2131230905 and edit_text_border's 2131230920.
     */
    public static final int drawable_hamburger_vector_white_rx;
    public static final int edit_text_border = 2131230920;
    public static final int error_alert = 2131230927;
    /**
     * error_round (2131230929) and failed (2131230935) are read at run time, while error_alert
     * just above (2131230927) is inlined by callers. After a change to error_alert, the callers
     * must be rebuilt, but a change to error_round or failed is seen without that.
     */
    public static final int error_round;
    public static final int failed;
    public static final int googleg_disabled_color_18 = 2131230937;
    public static final int googleg_standard_color_18 = 2131230938;
    public static final int green_rounded_button = 2131230940;
    public static final int ic_alert = 2131230947;
    public static final int ic_launcher = 2131230981;
    public static final int ic_launcher_background = 2131230982;
    public static final int ic_launcher_foreground = 2131230983;
    public static final int ic_menu_cart = 2131230986;
    public static final int ic_mtrl_chip_checked_black = 2131230990;
    public static final int ic_mtrl_chip_checked_circle = 2131230991;
    public static final int ic_mtrl_chip_close_circle = 2131230992;
    public static final int ic_pill_tablet = 2131230993;
    public static final int icon_actionbar_refresh = 2131230999;
    public static final int icon_cart_empty = 2131231004;
    public static final int icon_cart_with_counter = 2131231005;
    public static final int icon_material_navigation_back = 2131231018;
    public static final int kp_logo_loading = 2131231031;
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
    public static final int notification_template_icon_bg = 2131231085;
    public static final int notification_template_icon_low_bg = 2131231086;
    public static final int notification_tile_bg = 2131231087;
    public static final int notify_panel_notification_icon_bg = 2131231088;
    /**
     * order_warning is a blank final holding 2131231089, one above
     * notify_panel_notification_icon_bg's 2131231088. It is read through this class at run time,
     * unlike the neighbouring constants.
     */
    public static final int order_warning;
    public static final int pharmacy_locator_search_bar_background = 2131231096;
    /**
     * pill_default (2131231100) is a blank final, while ic_pill_tablet (2131230993) has a literal
     * and is a constant variable. Only the latter can serve as a case label.
     */
    public static final int pill_default;
    public static final int red_curved_button_drawable = 2131231111;
    public static final int rounded_button = 2131231122;
    /**
     * rounded_corner_button (2131231126) and rounded_corner_white_button (2131231130) come from
     * the static block, whereas rounded_button (2131231122) is a compile-time constant.
     */
    public static final int rounded_corner_button;
    public static final int rounded_corner_white_button;
    public static final int success;
    /**
     * success_round is a constant variable, while success just above is a blank final. Code that
     * switches on both can use only success_round as a case label.
     */
    public static final int success_round = 2131231165;
    public static final int tooltip_frame_dark = 2131231171;
    public static final int tooltip_frame_light = 2131231172;
    public static final int transparent_color_drawable = 2131231176;
    /**
     * yellow_alert holds the largest value in the class, 2131231197. Because values increase
     * strictly from 2131230727, no two fields share an identifier.
     */
    public static final int yellow_alert = 2131231197;
}
