/*
 * Gives color resources int names, one public static final field per color, for other code to
 * refer to by name. The class has no methods or state. Each value is a compile-time constant, so
 * callers compile the number into their own bytecode, and a value changed here takes effect only
 * after they are rebuilt. Fields follow their names in ASCII order and the values climb with them,
 * which makes a misplaced or duplicated entry easy to spot.
 */
package app.resources;

/**
 * Declared final so it can't be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, though nothing here needs an instance since every member is static.
 */
public final  class ColorIds {
	/**
	 * Black and black are two separate fields because Java names are case-sensitive: uppercase B
	 * sorts before every lowercase letter, so Black takes the lowest value, 0x7f060000, while
	 * black sits later at 0x7f06003a.
	 */
	public static final int Black = 0x7f060000;
	/**
	 * The abc_ entries come in dark and light pairs whose values differ by one, e.g.
	 * abc_primary_text_material_dark 0x7f06000b and its light twin 0x7f06000c, because _dark sorts
	 * just before _light.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
	public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
	public static final int abc_btn_colored_text_material = 0x7f060004;
	public static final int abc_color_highlight_material = 0x7f060005;
	public static final int abc_hint_foreground_material_dark = 0x7f060006;
	public static final int abc_hint_foreground_material_light = 0x7f060007;
	public static final int abc_input_method_navigation_guard = 0x7f060008;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
	public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
	public static final int abc_primary_text_material_dark = 0x7f06000b;
	public static final int abc_primary_text_material_light = 0x7f06000c;
	/**
	 * abc_search_url_text and its _normal, _pressed and _selected variants are four distinct ids,
	 * 0x7f06000d to 0x7f060010; the bare name sorts first because it is a prefix of the others.
	 */
	public static final int abc_search_url_text = 0x7f06000d;
	public static final int abc_search_url_text_normal = 0x7f06000e;
	public static final int abc_search_url_text_pressed = 0x7f06000f;
	public static final int abc_search_url_text_selected = 0x7f060010;
	public static final int abc_secondary_text_material_dark = 0x7f060011;
	public static final int abc_secondary_text_material_light = 0x7f060012;
	public static final int abc_tint_btn_checkable = 0x7f060013;
	public static final int abc_tint_default = 0x7f060014;
	public static final int abc_tint_edittext = 0x7f060015;
	public static final int abc_tint_seek_thumb = 0x7f060016;
	public static final int abc_tint_spinner = 0x7f060017;
	public static final int abc_tint_switch_track = 0x7f060018;
	public static final int accent_material_dark = 0x7f060019;
	public static final int accent_material_light = 0x7f06001a;
	/**
	 * Values skip numbers: accent_material_light is 0x7f06001a and alpha_white jumps to
	 * 0x7f060020, so 0x7f06001b through 0x7f06001f have no field here; never derive one id from
	 * another by arithmetic.
	 */
	public static final int alpha_white = 0x7f060020;
	public static final int background_floating_material_dark = 0x7f060035;
	public static final int background_floating_material_light = 0x7f060036;
	public static final int background_material_dark = 0x7f060037;
	public static final int background_material_light = 0x7f060038;
	public static final int black = 0x7f06003a;
	public static final int borderline = 0x7f060040;
	public static final int bottom_grey = 0x7f060041;
	public static final int bright_foreground_disabled_material_dark = 0x7f060042;
	public static final int bright_foreground_disabled_material_light = 0x7f060043;
	public static final int bright_foreground_inverse_material_dark = 0x7f060044;
	public static final int bright_foreground_inverse_material_light = 0x7f060045;
	public static final int bright_foreground_material_dark = 0x7f060046;
	public static final int bright_foreground_material_light = 0x7f060047;
	public static final int button_material_dark = 0x7f06004a;
	public static final int button_material_light = 0x7f06004b;
	public static final int cardview_dark_background = 0x7f06004e;
	public static final int cardview_light_background = 0x7f06004f;
	public static final int cardview_shadow_end_color = 0x7f060050;
	public static final int cardview_shadow_start_color = 0x7f060051;
	/**
	 * colorAccent and its neighbours use camelCase yet still sort among the lowercase names by
	 * character code, so colorAccent (0x7f060056) precedes color_b81125 (0x7f06005b) because 'A'
	 * is lower than '_'.
	 */
	public static final int colorAccent = 0x7f060056;
	public static final int colorControlHighlight = 0x7f060057;
	public static final int colorPrimary = 0x7f060058;
	public static final int colorPrimaryDark = 0x7f060059;
	public static final int color_b81125 = 0x7f06005b;
	public static final int color_green = 0x7f06005e;
	public static final int color_locator_edit_outline = 0x7f060060;
	/**
	 * The common_google_signin_btn_text entries form a dark and a light group, each a base id
	 * followed by _default, _disabled, _focused and _pressed ids in alphabetical order, then one
	 * _tint id at 0x7f060070.
	 */
	public static final int common_google_signin_btn_text_dark = 0x7f060066;
	public static final int common_google_signin_btn_text_dark_default = 0x7f060067;
	public static final int common_google_signin_btn_text_dark_disabled = 0x7f060068;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f060069;
	public static final int common_google_signin_btn_text_dark_pressed = 0x7f06006a;
	public static final int common_google_signin_btn_text_light = 0x7f06006b;
	public static final int common_google_signin_btn_text_light_default = 0x7f06006c;
	public static final int common_google_signin_btn_text_light_disabled = 0x7f06006d;
	public static final int common_google_signin_btn_text_light_focused = 0x7f06006e;
	public static final int common_google_signin_btn_text_light_pressed = 0x7f06006f;
	public static final int common_google_signin_btn_tint = 0x7f060070;
	public static final int content_color = 0x7f060073;
	public static final int dark_blue = 0x7f060076;
	public static final int dark_red = 0x7f06007b;
	/**
	 * Between design_bottom_navigation_shadow_color (0x7f06007d) and design_default_color_primary
	 * (0x7f060093) lie 21 numbers with no field in this class.
	 */
	public static final int design_bottom_navigation_shadow_color = 0x7f06007d;
	public static final int design_default_color_primary = 0x7f060093;
	public static final int design_default_color_primary_dark = 0x7f060094;
	public static final int design_error = 0x7f060099;
	public static final int design_fab_shadow_end_color = 0x7f06009a;
	public static final int design_fab_shadow_mid_color = 0x7f06009b;
	public static final int design_fab_shadow_start_color = 0x7f06009c;
	public static final int design_fab_stroke_end_inner_color = 0x7f06009d;
	public static final int design_fab_stroke_end_outer_color = 0x7f06009e;
	public static final int design_fab_stroke_top_inner_color = 0x7f06009f;
	public static final int design_fab_stroke_top_outer_color = 0x7f0600a0;
	public static final int design_snackbar_background_color = 0x7f0600a2;
	/**
	 * Names as they stand, such as details_rx_number_color or kp_theme_blue, are the only key to
	 * each id; nothing in this class ties a field to a particular color value or screen.
	 */
	public static final int details_consumer_name_color = 0x7f0600a3;
	public static final int details_prescription_name_color = 0x7f0600a4;
	public static final int details_rx_number_color = 0x7f0600a5;
	public static final int dim_foreground_disabled_material_dark = 0x7f0600a9;
	public static final int dim_foreground_disabled_material_light = 0x7f0600aa;
	public static final int dim_foreground_material_dark = 0x7f0600ab;
	public static final int dim_foreground_material_light = 0x7f0600ac;
	public static final int divider_color = 0x7f0600ad;
	public static final int divider_line_grey = 0x7f0600ae;
	public static final int error_color_material_dark = 0x7f0600b6;
	public static final int error_color_material_light = 0x7f0600b7;
	public static final int find_rx_by_num_btn_bckgd = 0x7f0600bc;
	public static final int foreground_material_dark = 0x7f0600c0;
	public static final int foreground_material_light = 0x7f0600c1;
	public static final int header_color = 0x7f0600d1;
	public static final int highlighted_text_material_dark = 0x7f0600d3;
	public static final int highlighted_text_material_light = 0x7f0600d4;
	public static final int hint_text_color = 0x7f0600d6;
	/**
	 * The kp_ block runs from 0x7f0600da to 0x7f0600e5 with 0x7f0600dd and 0x7f0600de unused, so a
	 * new kp_ field only keeps the rising order if its value lies between its alphabetical
	 * neighbours.
	 */
	public static final int kp_background_blue_color = 0x7f0600da;
	public static final int kp_card_devider = 0x7f0600db;
	public static final int kp_circle_color_unselected = 0x7f0600dc;
	public static final int kp_gray_text_color = 0x7f0600df;
	public static final int kp_next_color = 0x7f0600e0;
	public static final int kp_no_color_grey = 0x7f0600e1;
	public static final int kp_theme_blue = 0x7f0600e2;
	public static final int kp_title_color = 0x7f0600e3;
	public static final int kp_txt_color_gray = 0x7f0600e4;
	public static final int kp_txt_color_white = 0x7f0600e5;
	public static final int light_black = 0x7f0600e9;
	public static final int light_grey = 0x7f0600ec;
	public static final int lightblue = 0x7f0600ed;
	public static final int line_separator_color = 0x7f0600ef;
	public static final int login_bottom_gray = 0x7f0600f0;
	public static final int login_edit_text_hint_color = 0x7f0600f1;
	public static final int login_sign_in_button_background = 0x7f0600f2;
	public static final int login_subtitle_color = 0x7f0600f3;
	public static final int material_blue_grey_800 = 0x7f0600f6;
	public static final int material_blue_grey_900 = 0x7f0600f7;
	public static final int material_blue_grey_950 = 0x7f0600f8;
	public static final int material_deep_teal_200 = 0x7f0600fb;
	public static final int material_deep_teal_500 = 0x7f0600fc;
	public static final int material_grey_100 = 0x7f0600fd;
	public static final int material_grey_300 = 0x7f0600fe;
	/**
	 * Numeric suffixes sort as text, not numbers: material_grey_50 (0x7f0600ff) comes after
	 * material_grey_300 (0x7f0600fe) and before material_grey_600 (0x7f060100), because '5' is
	 * compared with '3' and '6' one character at a time.
	 */
	public static final int material_grey_50 = 0x7f0600ff;
	public static final int material_grey_600 = 0x7f060100;
	public static final int material_grey_800 = 0x7f060101;
	public static final int material_grey_850 = 0x7f060102;
	public static final int material_grey_900 = 0x7f060103;
	/**
	 * mtrl_bottom_nav_colored_item_tint is 0x7f060113 and mtrl_bottom_nav_item_tint is 0x7f060115;
	 * the skipped number shows the mtrl_ run is sparse like the rest of the class.
	 */
	public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060113;
	public static final int mtrl_bottom_nav_item_tint = 0x7f060115;
	public static final int mtrl_btn_bg_color_selector = 0x7f060117;
	public static final int mtrl_btn_ripple_color = 0x7f060118;
	public static final int mtrl_btn_stroke_color_selector = 0x7f060119;
	public static final int mtrl_btn_text_btn_ripple_color = 0x7f06011b;
	public static final int mtrl_btn_text_color_disabled = 0x7f06011c;
	public static final int mtrl_btn_text_color_selector = 0x7f06011d;
	public static final int mtrl_btn_transparent_bg_color = 0x7f06011e;
	public static final int mtrl_chip_background_color = 0x7f060123;
	public static final int mtrl_chip_close_icon_tint = 0x7f060124;
	public static final int mtrl_chip_ripple_color = 0x7f060125;
	public static final int mtrl_chip_text_color = 0x7f060127;
	public static final int mtrl_fab_ripple_color = 0x7f06012f;
	public static final int mtrl_scrim_color = 0x7f06013b;
	public static final int mtrl_tabs_colored_ripple_color = 0x7f06013c;
	public static final int mtrl_tabs_icon_color_selector = 0x7f06013d;
	public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06013e;
	public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06013f;
	public static final int mtrl_tabs_ripple_color = 0x7f060140;
	public static final int mtrl_text_btn_text_color_selector = 0x7f060141;
	public static final int mtrl_textinput_default_box_stroke_color = 0x7f060142;
	public static final int mtrl_textinput_disabled_color = 0x7f060143;
	public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060144;
	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060146;
	/**
	 * mymed_background sorts after every mtrl_ name because 'y' follows 't' at the second
	 * character, and takes 0x7f060147, one above mtrl_textinput_hovered_box_stroke_color.
	 */
	public static final int mymed_background = 0x7f060147;
	public static final int notification_action_color_filter = 0x7f060148;
	public static final int notification_icon_bg_color = 0x7f060149;
	public static final int notification_material_background_media_default_color = 0x7f06014a;
	public static final int order_processing_text_color = 0x7f06014b;
	public static final int pharmacy_hint_color = 0x7f060153;
	/**
	 * The primary_ entries again pair _dark and _light ids one apart, four pairs from 0x7f060160
	 * to 0x7f060167.
	 */
	public static final int primary_dark_material_dark = 0x7f060160;
	public static final int primary_dark_material_light = 0x7f060161;
	public static final int primary_material_dark = 0x7f060162;
	public static final int primary_material_light = 0x7f060163;
	public static final int primary_text_default_material_dark = 0x7f060164;
	public static final int primary_text_default_material_light = 0x7f060165;
	public static final int primary_text_disabled_material_dark = 0x7f060166;
	public static final int primary_text_disabled_material_light = 0x7f060167;
	public static final int red_color = 0x7f06016c;
	public static final int red_error_msg = 0x7f06016d;
	public static final int remember_user_txt_color = 0x7f060172;
	public static final int ripple_material_dark = 0x7f060174;
	public static final int ripple_material_light = 0x7f060175;
	public static final int rx_delivery_pickup_divider_color = 0x7f060176;
	public static final int secondary_text_default_material_dark = 0x7f060181;
	public static final int secondary_text_default_material_light = 0x7f060182;
	public static final int secondary_text_disabled_material_dark = 0x7f060183;
	public static final int secondary_text_disabled_material_light = 0x7f060184;
	/**
	 * The six switch_thumb ids sort disabled, plain and normal, each as a dark and light pair,
	 * from 0x7f060190 to 0x7f060195.
	 */
	public static final int switch_thumb_disabled_material_dark = 0x7f060190;
	public static final int switch_thumb_disabled_material_light = 0x7f060191;
	public static final int switch_thumb_material_dark = 0x7f060192;
	public static final int switch_thumb_material_light = 0x7f060193;
	public static final int switch_thumb_normal_material_dark = 0x7f060194;
	public static final int switch_thumb_normal_material_light = 0x7f060195;
	public static final int tab_inactive = 0x7f060197;
	public static final int text_content = 0x7f0601aa;
	public static final int tooltip_background_dark = 0x7f0601ac;
	public static final int tooltip_background_light = 0x7f0601ad;
	public static final int translucent_background = 0x7f0601ae;
	/**
	 * transparent (0x7f0601af) and transparent_color (0x7f0601b0) are separate ids, as are Black
	 * and black, so code that switches from one name to the other refers to a different resource.
	 */
	public static final int transparent = 0x7f0601af;
	public static final int transparent_color = 0x7f0601b0;
	/**
	 * white has the highest value in the class, 0x7f0601ba, because it sorts last by name.
	 */
	public static final int white = 0x7f0601ba;
}
