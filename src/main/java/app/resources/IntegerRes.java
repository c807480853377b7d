/*
 * Lists named int identifiers whose names describe durations, lengths and counts. The fields hold
 * those identifiers, not the quantities themselves: 2131361800 in contact_mobile_max_length is not
 * a length to compare input against. The three contact_ fields are blank finals assigned in the
 * static block.
 */
package app.resources;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int bottom_sheet_slide_duration = 2131361795;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int config_tooltipAnimTime = 2131361797;
    public static final int contact_day_time_max_length;
    public static final int contact_evng_time_max_length;
    public static final int contact_mobile_max_length;
    public static final int design_snackbar_text_max_lines = 2131361801;
    public static final int design_tab_indicator_anim_duration_ms = 2131361802;
    public static final int google_play_services_version = 2131361803;
    public static final int hide_password_duration = 2131361804;
    public static final int mtrl_btn_anim_delay_ms = 2131361806;
    public static final int mtrl_btn_anim_duration_ms = 2131361807;
    public static final int mtrl_chip_anim_duration = 2131361813;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361814;
    public static final int show_password_duration = 2131361820;
    public static final int status_bar_notification_info_maxnum = 2131361821;

    static {
        // These three fields are read at run time, and the first read triggers this class's static
        // initializer. The other fields, being constant variables, are copied into callers when
        // those callers compile.
        contact_day_time_max_length = 2131361798;
        contact_evng_time_max_length = 2131361799;
        contact_mobile_max_length = 2131361800;
    }
}
