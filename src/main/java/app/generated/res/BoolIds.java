/*
 * Holds int identifiers for boolean resources, one constant per resource name. Each is a
 * compile-time constant, so its value is copied into the code that reads it, and a change here
 * takes effect only once that code is recompiled. The values rise by one from line to line, apart
 * from the gap noted below.
 */
package app.generated.res;

public final class BoolIds {
	public static final int abc_action_bar_embed_tabs = 2131034112;
	public static final int abc_allow_stacked_button_bar = 2131034113;
	public static final int abc_config_actionMenuItemAllCaps = 2131034114;
	/**
	 * The values jump here from 2131034114 to 2131034118, so 2131034115 through 2131034117 appear
	 * nowhere in this class.
	 */
	public static final int mtrl_btn_textappearance_all_caps = 2131034118;
	/**
	 * From here to the end, each value is one more than the one before it.
	 */
	public static final int pref_aecdump_default = 2131034119;
	public static final int pref_camera2_default = 2131034120;
	public static final int pref_capturequalityslider_default = 2131034121;
	public static final int pref_capturetotexture_default = 2131034122;
	public static final int pref_disable_built_in_aec_default = 2131034123;
	public static final int pref_disable_built_in_agc_default = 2131034124;
	public static final int pref_disable_built_in_ns_default = 2131034125;
	public static final int pref_disable_webrtc_agc_default = 2131034126;
	public static final int pref_displayhud_default = 2131034127;
	public static final int pref_enable_datachannel_default = 2131034128;
	public static final int pref_enable_rtceventlog_default = 2131034129;
	public static final int pref_enable_save_input_audio_to_file_default = 2131034130;
	public static final int pref_flexfec_default = 2131034131;
	public static final int pref_hwcodec_default = 2131034132;
	public static final int pref_negotiated_default = 2131034133;
	public static final int pref_noaudioprocessing_default = 2131034134;
	public static final int pref_opensles_default = 2131034135;
	public static final int pref_ordered_default = 2131034136;
	public static final int pref_screencapture_default = 2131034137;
	public static final int pref_tracing_default = 2131034138;
	public static final int pref_use_legacy_audio_device_default = 2131034139;
	public static final int pref_videocall_default = 2131034140;
}
