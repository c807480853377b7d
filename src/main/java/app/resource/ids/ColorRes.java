/*
 * Holds a fixed table of named int identifiers, one public static final field per name, with no
 * methods, no instances and no state that changes. Callers only read the fields, and because each
 * is initialised from a literal, the compiler folds the value into every class that uses it. The
 * fields fall in two runs, each declared in name order with values rising along it. The long run
 * ends at tooltip_background_light, and the short run from black to white puts its values into
 * gaps left by the first.
 */
package app.resource.ids;

/**
 * Declared final so it can't be subclassed. No constructor is written, so the implicit public one
 * exists, but no field depends on an instance. Editing a number here only reaches classes
 * recompiled afterwards, since callers compiled earlier keep the literal they copied in.
 */
public final class ColorRes {
    /**
     * Lowest value in the class, 2131099649. From here to the tooltip fields each value is larger
     * than the one before, so the long run holds no repeats;
     * abc_background_cache_hint_selector_material_light follows at 2131099650, exactly one higher.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099654;
    public static final int abc_hint_foreground_material_light = 2131099655;
    public static final int abc_input_method_navigation_guard = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * Most _dark/_light pairs sit on neighbouring values with the light one higher, as with
     * accent_material_dark at 2131099673 and accent_material_light at 2131099674. Nothing here
     * ties them together, so each variant must be read by its own name rather than by adding one.
     */
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    /**
     * Values step by one within a stretch but jump between stretches. accent_material_light is
     * 2131099674 and the next field, background_floating_material_dark, is 2131099701, a jump of
     * 27, so code that treats these as a dense range or indexes an array by value minus the base
     * would meet holes.
     */
    public static final int background_floating_material_dark = 2131099701;
    public static final int background_floating_material_light = 2131099702;
    public static final int background_material_dark = 2131099703;
    public static final int background_material_light = 2131099704;
    public static final int bright_foreground_disabled_material_dark = 2131099714;
    public static final int bright_foreground_disabled_material_light = 2131099715;
    public static final int bright_foreground_inverse_material_dark = 2131099716;
    public static final int bright_foreground_inverse_material_light = 2131099717;
    public static final int bright_foreground_material_dark = 2131099718;
    public static final int bright_foreground_material_light = 2131099719;
    public static final int button_material_dark = 2131099722;
    public static final int button_material_light = 2131099723;
    /**
     * The cardview colours put dark and light in the middle of the name, yet they still take
     * neighbouring values, 2131099726 and 2131099727.
     */
    public static final int cardview_dark_background = 2131099726;
    public static final int cardview_light_background = 2131099727;
    public static final int cardview_shadow_end_color = 2131099728;
    public static final int cardview_shadow_start_color = 2131099729;
    public static final int checkbox_themeable_attribute_color = 2131099732;
    /**
     * colorAccent is 2131099734 and colorPrimary is 2131099736, and no field in this class holds
     * 2131099735.
     */
    public static final int colorAccent = 2131099734;
    public static final int colorPrimary = 2131099736;
    public static final int colorPrimaryDark = 2131099737;
    public static final int dark_grey = 2131099769;
    public static final int design_bottom_navigation_shadow_color = 2131099773;
    public static final int design_box_stroke_color = 2131099774;
    /**
     * The thirteen design_dark_default_color_* fields mirror the thirteen design_default_color_*
     * fields below in the same suffix order, and each dark one is 13 below its counterpart. For
     * example, design_dark_default_color_background at 2131099775 plus 13 gives
     * design_default_color_background at 2131099788, and surface goes from 2131099787 to
     * 2131099800.
     */
    public static final int design_dark_default_color_background = 2131099775;
    public static final int design_dark_default_color_error = 2131099776;
    public static final int design_dark_default_color_on_background = 2131099777;
    public static final int design_dark_default_color_on_error = 2131099778;
    public static final int design_dark_default_color_on_primary = 2131099779;
    public static final int design_dark_default_color_on_secondary = 2131099780;
    public static final int design_dark_default_color_on_surface = 2131099781;
    public static final int design_dark_default_color_primary = 2131099782;
    public static final int design_dark_default_color_primary_dark = 2131099783;
    public static final int design_dark_default_color_primary_variant = 2131099784;
    public static final int design_dark_default_color_secondary = 2131099785;
    public static final int design_dark_default_color_secondary_variant = 2131099786;
    public static final int design_dark_default_color_surface = 2131099787;
    public static final int design_default_color_background = 2131099788;
    public static final int design_default_color_error = 2131099789;
    public static final int design_default_color_on_background = 2131099790;
    public static final int design_default_color_on_error = 2131099791;
    public static final int design_default_color_on_primary = 2131099792;
    public static final int design_default_color_on_secondary = 2131099793;
    public static final int design_default_color_on_surface = 2131099794;
    public static final int design_default_color_primary = 2131099795;
    public static final int design_default_color_primary_dark = 2131099796;
    public static final int design_default_color_primary_variant = 2131099797;
    public static final int design_default_color_secondary = 2131099798;
    public static final int design_default_color_secondary_variant = 2131099799;
    public static final int design_default_color_surface = 2131099800;
    public static final int design_error = 2131099801;
    public static final int design_fab_shadow_end_color = 2131099802;
    public static final int design_fab_shadow_mid_color = 2131099803;
    public static final int design_fab_shadow_start_color = 2131099804;
    public static final int design_fab_stroke_end_inner_color = 2131099805;
    public static final int design_fab_stroke_end_outer_color = 2131099806;
    public static final int design_fab_stroke_top_inner_color = 2131099807;
    public static final int design_fab_stroke_top_outer_color = 2131099808;
    public static final int design_icon_tint = 2131099809;
    public static final int design_snackbar_background_color = 2131099810;
    public static final int dim_foreground_disabled_material_dark = 2131099817;
    public static final int dim_foreground_disabled_material_light = 2131099818;
    public static final int dim_foreground_material_dark = 2131099819;
    public static final int dim_foreground_material_light = 2131099820;
    public static final int error_color_material_dark = 2131099830;
    public static final int error_color_material_light = 2131099831;
    public static final int foreground_material_dark = 2131099840;
    public static final int foreground_material_light = 2131099841;
    /**
     * graph_background is 2131099845, and graph_circle_color in the short run below takes the next
     * value, 2131099846.
     */
    public static final int graph_background = 2131099845;
    public static final int grayish_blue = 2131099848;
    public static final int highlighted_text_material_dark = 2131099859;
    public static final int highlighted_text_material_light = 2131099860;
    public static final int kp_background_blue_color = 2131099866;
    public static final int label_sub_text_color = 2131099878;
    /**
     * Name order compares characters, not numbers, so material_grey_50 at 2131099903 comes after,
     * and is one higher than, material_grey_300 at 2131099902. The numeric suffixes say nothing
     * about the order of the values.
     */
    public static final int material_blue_grey_800 = 2131099894;
    public static final int material_blue_grey_900 = 2131099895;
    public static final int material_blue_grey_950 = 2131099896;
    public static final int material_deep_teal_200 = 2131099899;
    public static final int material_deep_teal_500 = 2131099900;
    public static final int material_grey_100 = 2131099901;
    public static final int material_grey_300 = 2131099902;
    public static final int material_grey_50 = 2131099903;
    public static final int material_grey_600 = 2131099904;
    public static final int material_grey_800 = 2131099905;
    public static final int material_grey_850 = 2131099906;
    public static final int material_grey_900 = 2131099907;
    public static final int material_on_background_disabled = 2131099909;
    public static final int material_on_background_emphasis_high_type = 2131099910;
    public static final int material_on_background_emphasis_medium = 2131099911;
    public static final int material_on_primary_disabled = 2131099912;
    public static final int material_on_primary_emphasis_high_type = 2131099913;
    public static final int material_on_primary_emphasis_medium = 2131099914;
    public static final int material_on_surface_disabled = 2131099915;
    public static final int material_on_surface_emphasis_high_type = 2131099916;
    public static final int material_on_surface_emphasis_medium = 2131099917;
    /**
     * The mtrl_ fields run without a break from 2131099923 to 2131099974, which gives 52
     * consecutive values for 52 fields.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099923;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099924;
    public static final int mtrl_bottom_nav_item_tint = 2131099925;
    public static final int mtrl_bottom_nav_ripple_color = 2131099926;
    public static final int mtrl_btn_bg_color_selector = 2131099927;
    public static final int mtrl_btn_ripple_color = 2131099928;
    public static final int mtrl_btn_stroke_color_selector = 2131099929;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099930;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099931;
    public static final int mtrl_btn_text_color_disabled = 2131099932;
    public static final int mtrl_btn_text_color_selector = 2131099933;
    public static final int mtrl_btn_transparent_bg_color = 2131099934;
    public static final int mtrl_calendar_item_stroke_color = 2131099935;
    public static final int mtrl_calendar_selected_range = 2131099936;
    public static final int mtrl_card_view_foreground = 2131099937;
    public static final int mtrl_card_view_ripple = 2131099938;
    public static final int mtrl_chip_background_color = 2131099939;
    public static final int mtrl_chip_close_icon_tint = 2131099940;
    public static final int mtrl_chip_ripple_color = 2131099941;
    public static final int mtrl_chip_surface_color = 2131099942;
    public static final int mtrl_chip_text_color = 2131099943;
    public static final int mtrl_choice_chip_background_color = 2131099944;
    public static final int mtrl_choice_chip_ripple_color = 2131099945;
    public static final int mtrl_choice_chip_text_color = 2131099946;
    public static final int mtrl_error = 2131099947;
    public static final int mtrl_extended_fab_bg_color_selector = 2131099948;
    public static final int mtrl_extended_fab_ripple_color = 2131099949;
    public static final int mtrl_extended_fab_text_color_selector = 2131099950;
    public static final int mtrl_fab_ripple_color = 2131099951;
    public static final int mtrl_filled_background_color = 2131099952;
    public static final int mtrl_filled_icon_tint = 2131099953;
    public static final int mtrl_filled_stroke_color = 2131099954;
    public static final int mtrl_indicator_text_color = 2131099955;
    public static final int mtrl_navigation_item_background_color = 2131099956;
    public static final int mtrl_navigation_item_icon_tint = 2131099957;
    public static final int mtrl_navigation_item_text_color = 2131099958;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099959;
    public static final int mtrl_outlined_icon_tint = 2131099960;
    public static final int mtrl_outlined_stroke_color = 2131099961;
    public static final int mtrl_popupmenu_overlay_color = 2131099962;
    public static final int mtrl_scrim_color = 2131099963;
    public static final int mtrl_tabs_colored_ripple_color = 2131099964;
    public static final int mtrl_tabs_icon_color_selector = 2131099965;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099966;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099967;
    public static final int mtrl_tabs_ripple_color = 2131099968;
    public static final int mtrl_text_btn_text_color_selector = 2131099969;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099970;
    public static final int mtrl_textinput_disabled_color = 2131099971;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099972;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099973;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099974;
    public static final int notification_action_color_filter = 2131099976;
    public static final int notification_icon_bg_color = 2131099977;
    public static final int notification_material_background_media_default_color = 2131099978;
    /**
     * After notification_material_background_media_default_color at 2131099978, the values jump to
     * 2131100000 for primary_dark_material_dark, a step of 22.
     */
    public static final int primary_dark_material_dark = 2131100000;
    public static final int primary_dark_material_light = 2131100001;
    public static final int primary_material_dark = 2131100002;
    public static final int primary_material_light = 2131100003;
    public static final int primary_text_default_material_dark = 2131100004;
    public static final int primary_text_default_material_light = 2131100005;
    public static final int primary_text_disabled_material_dark = 2131100006;
    public static final int primary_text_disabled_material_light = 2131100007;
    public static final int ripple_material_dark = 2131100020;
    public static final int ripple_material_light = 2131100021;
    public static final int secondary_text_default_material_dark = 2131100033;
    public static final int secondary_text_default_material_light = 2131100034;
    public static final int secondary_text_disabled_material_dark = 2131100035;
    public static final int secondary_text_disabled_material_light = 2131100036;
    public static final int switch_thumb_disabled_material_dark = 2131100048;
    public static final int switch_thumb_disabled_material_light = 2131100049;
    public static final int switch_thumb_material_dark = 2131100050;
    public static final int switch_thumb_material_light = 2131100051;
    public static final int switch_thumb_normal_material_dark = 2131100052;
    public static final int switch_thumb_normal_material_light = 2131100053;
    /**
     * Mixed spellings such as testResult_testCaseTitleColor and test_result_section_header_color
     * are separate, case-sensitive Java identifiers. Renaming either one breaks callers at compile
     * time instead of quietly changing which value they get.
     */
    public static final int testBottomTextColor = 2131100057;
    public static final int testCommentAndSummaryColor = 2131100058;
    public static final int testResultSliderBackgroundColor = 2131100061;
    public static final int testResultStandardRangeColor = 2131100062;
    public static final int testResult_testCaseTitleColor = 2131100064;
    public static final int test_mtrl_calendar_day = 2131100065;
    public static final int test_mtrl_calendar_day_selected = 2131100066;
    public static final int test_result_divider_color = 2131100067;
    public static final int test_result_read_year_color = 2131100069;
    public static final int test_result_section_header_color = 2131100070;
    public static final int test_result_test_panel_header = 2131100071;
    /**
     * tooltip_background_light, at 2131100077, ends the ordered long run; the fields below are not
     * ordered together with it.
     */
    public static final int tooltip_background_dark = 2131100076;
    public static final int tooltip_background_light = 2131100077;
    /**
     * Starts a second run, again in name order and rising in value, whose numbers fall into gaps
     * of the first. black is 2131099706, between background_material_light at 2131099704 and
     * bright_foreground_disabled_material_dark at 2131099714. No value here repeats one above, so
     * a switch that uses fields from both runs as case labels compiles.
     */
    public static final int black = 2131099706;
    public static final int chart_range = 2131099731;
    public static final int graph_circle_color = 2131099846;
    public static final int line_colour = 2131099886;
    /**
     * testResultNameColorNonTrending and testResultNameColorRecent take the neighbouring values
     * 2131100059 and 2131100060. They slot between testCommentAndSummaryColor at 2131100058 and
     * testResultSliderBackgroundColor at 2131100061.
     */
    public static final int testResultNameColorNonTrending = 2131100059;
    public static final int testResultNameColorRecent = 2131100060;
    public static final int testResultTextLabelColor = 2131100063;
    /**
     * test_result_read_text_color, at 2131100068, sits between test_result_divider_color at
     * 2131100067 and test_result_read_year_color at 2131100069.
     */
    public static final int test_result_read_text_color = 2131100068;
    public static final int textTabSelectedColor = 2131100072;
    public static final int textTabUnSelectedColor = 2131100073;
    /**
     * white, at 2131100090, is the largest value in the class. All values span 2131099649 to
     * 2131100090, a spread of 441, well inside the int range, which tops out at 2147483647.
     */
    public static final int white = 2131100090;
}
