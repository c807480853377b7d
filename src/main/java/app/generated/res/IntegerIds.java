/*
 * Holds int identifiers for integer resources, one constant per resource name. Each is a
 * compile-time constant, so its value is copied into the code that reads it, and a change here
 * takes effect only once that code is recompiled. The values rise by one from line to line, apart
 * from the gap noted below.
 */
package app.generated.res;

public final class IntegerIds {
	public static final int abc_config_activityDefaultDur = 2131361792;
	public static final int abc_config_activityShortDur = 2131361793;
	public static final int app_bar_elevation_anim_duration = 2131361794;
	public static final int bottom_sheet_slide_duration = 2131361795;
	public static final int cancel_button_image_alpha = 2131361796;
	public static final int config_tooltipAnimTime = 2131361797;
	/**
	 * The values jump here from 2131361797 to 2131361801, so 2131361798 through 2131361800 appear
	 * nowhere in this class.
	 */
	public static final int design_snackbar_text_max_lines = 2131361801;
	public static final int design_tab_indicator_anim_duration_ms = 2131361802;
	/**
	 * From here to the end, each value is one more than the one before it, ending at 2131361821.
	 */
	public static final int google_play_services_version = 2131361803;
	public static final int hide_password_duration = 2131361804;
	public static final int mtrl_badge_max_character_count = 2131361805;
	public static final int mtrl_btn_anim_delay_ms = 2131361806;
	public static final int mtrl_btn_anim_duration_ms = 2131361807;
	public static final int mtrl_calendar_header_orientation = 2131361808;
	public static final int mtrl_calendar_selection_text_lines = 2131361809;
	public static final int mtrl_calendar_year_selector_span = 2131361810;
	public static final int mtrl_card_anim_delay_ms = 2131361811;
	public static final int mtrl_card_anim_duration_ms = 2131361812;
	public static final int mtrl_chip_anim_duration = 2131361813;
	public static final int mtrl_tab_indicator_anim_duration_ms = 2131361814;
	public static final int pref_data_id_default = 2131361815;
	public static final int pref_max_retransmit_time_ms_default = 2131361816;
	public static final int pref_max_retransmits_default = 2131361817;
	public static final int pref_maxvideobitratevalue_default = 2131361818;
	public static final int pref_startaudiobitratevalue_default = 2131361819;
	public static final int show_password_duration = 2131361820;
	public static final int status_bar_notification_info_maxnum = 2131361821;
}
