/*
 * Holds animation resource ids as named int constants, one per animation, with no behavior of its
 * own; other code reads them by name. Each field is static final with a constant initializer, so
 * Java copies its value into every class that uses it at compile time, and a changed value only
 * reaches those classes once they are recompiled.
 */
package app.resources;

/**
 * Values rise with the field names in sorted order, and all share the prefix 0x7f01.
 */
public final class AnimIds {
	public static final int abc_fade_in = 0x7f010000;
	public static final int abc_fade_out = 0x7f010001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
	public static final int abc_popup_enter = 0x7f010003;
	public static final int abc_popup_exit = 0x7f010004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
	public static final int abc_slide_in_bottom = 0x7f010006;
	public static final int abc_slide_in_top = 0x7f010007;
	public static final int abc_slide_out_bottom = 0x7f010008;
	public static final int abc_slide_out_top = 0x7f010009;
	public static final int abc_tooltip_enter = 0x7f01000a;
	public static final int abc_tooltip_exit = 0x7f01000b;
	/**
	 * Numbers are skipped between fields, here from 0x7f01000b to 0x7f010010, so an id can't be
	 * found by adding one to its neighbour; look it up by name.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
	public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
	public static final int design_bottom_sheet_slide_in = 0x7f01001c;
	public static final int design_bottom_sheet_slide_out = 0x7f01001d;
	public static final int design_snackbar_in = 0x7f01001e;
	public static final int design_snackbar_out = 0x7f01001f;
	public static final int fade_in = 0x7f010020;
	public static final int fade_out = 0x7f010021;
	/**
	 * Another gap: fade_out is 0x7f010021 and the next field starts at 0x7f010030.
	 */
	public static final int new_anim_fade_in = 0x7f010030;
	public static final int new_anim_fade_out = 0x7f010031;
	public static final int slide_down_fade_in = 0x7f010038;
	public static final int slide_in_up = 0x7f010039;
	public static final int slide_left_in = 0x7f01003a;
	public static final int slide_left_out = 0x7f01003b;
	public static final int slide_out_down = 0x7f01003c;
	public static final int slide_out_up = 0x7f01003d;
	public static final int slide_right_in = 0x7f01003e;
	public static final int slide_right_out = 0x7f01003f;
	public static final int slide_up_fade_out = 0x7f010041;
}
