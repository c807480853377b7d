/*
 * Holds named int constants, grouped by name prefix into ConferenceError codes, abc_ and mtrl_
 * widget texts, common_google_play_services_ texts, pref_ settings entries and a few standalone
 * names. Every field is public static final and set from a literal, so each is a compile-time
 * constant that Java copies into the code of any class that reads it. A changed value therefore
 * reaches callers only after they are recompiled as well. Names appear in ASCII order and values
 * rise strictly with them, so no two names share a number. The class holds no state and has no
 * methods.
 */
package app.generated.res;

/**
 * Declared final, so no subclass can extend it or hide these fields; because no constructor is
 * declared, Java still supplies a public no-argument one. Each value is a constant expression and
 * can serve as a switch case label, where two equal values would be a compile error.
 */
public final class StringIds {
    /**
     * The ConferenceError names occupy 2131820545 through 2131820560 with no gap, sixteen names on
     * sixteen consecutive values, and sort first because uppercase letters precede lowercase in
     * ASCII.
     */
    public static final int ConferenceErrorDataToJSONConversion = 2131820545;

    public static final int ConferenceErrorDeviceCapability = 2131820546;

    public static final int ConferenceErrorDisconnectFailed = 2131820547;

    public static final int ConferenceErrorEmptyDataInResponse = 2131820548;

    public static final int ConferenceErrorEmptyJSON = 2131820549;

    public static final int ConferenceErrorGeneric = 2131820550;

    public static final int ConferenceErrorGuestOnly = 2131820551;

    public static final int ConferenceErrorHostNotReachable = 2131820552;

    public static final int ConferenceErrorInvalidPIN = 2131820553;

    public static final int ConferenceErrorLostNetwork = 2131820554;

    public static final int ConferenceErrorNoDevice = 2131820555;

    public static final int ConferenceErrorNoNetwork = 2131820556;

    /**
     * ConferenceErrorNone sits mid-block at 2131820557, placed by alphabetical order between
     * NoNetwork and OperationFailed, so it is neither the lowest nor the highest value of the
     * block.
     */
    public static final int ConferenceErrorNone = 2131820557;

    public static final int ConferenceErrorOperationFailed = 2131820558;

    public static final int ConferenceErrorPINRequired = 2131820559;

    public static final int ConferenceErrorRequestFailed = 2131820560;

    /**
     * The abc_ names run contiguously from 2131820562 to 2131820588, twenty-seven values;
     * 2131820561, between this block and ConferenceErrorRequestFailed, belongs to no name here.
     */
    public static final int abc_action_bar_home_description = 2131820562;

    public static final int abc_action_bar_up_description = 2131820563;

    public static final int abc_action_menu_overflow_description = 2131820564;

    public static final int abc_action_mode_done = 2131820565;

    public static final int abc_activity_chooser_view_see_all = 2131820566;

    public static final int abc_activitychooserview_choose_application = 2131820567;

    public static final int abc_capital_off = 2131820568;

    public static final int abc_capital_on = 2131820569;

    /**
     * The abc_menu_ shortcut label names take 2131820570 through 2131820578, one value per name,
     * ordered by the word that follows abc_menu_.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820570;

    public static final int abc_menu_ctrl_shortcut_label = 2131820571;

    public static final int abc_menu_delete_shortcut_label = 2131820572;

    public static final int abc_menu_enter_shortcut_label = 2131820573;

    public static final int abc_menu_function_shortcut_label = 2131820574;

    public static final int abc_menu_meta_shortcut_label = 2131820575;

    public static final int abc_menu_shift_shortcut_label = 2131820576;

    public static final int abc_menu_space_shortcut_label = 2131820577;

    public static final int abc_menu_sym_shortcut_label = 2131820578;

    public static final int abc_prepend_shortcut_label = 2131820579;

    /**
     * abc_search_hint precedes the abc_searchview_ names because the underscore after search sorts
     * before v, giving 2131820580 ahead of 2131820581 to 2131820585.
     */
    public static final int abc_search_hint = 2131820580;

    public static final int abc_searchview_description_clear = 2131820581;

    public static final int abc_searchview_description_query = 2131820582;

    public static final int abc_searchview_description_search = 2131820583;

    public static final int abc_searchview_description_submit = 2131820584;

    public static final int abc_searchview_description_voice = 2131820585;

    public static final int abc_shareactionprovider_share_with = 2131820586;

    public static final int abc_shareactionprovider_share_with_application = 2131820587;

    public static final int abc_toolbar_collapse_description = 2131820588;

    /**
     * action_loopback at 2131820593 follows abc_toolbar_collapse_description at 2131820588; the
     * four values between them go to no name in this class.
     */
    public static final int action_loopback = 2131820593;

    public static final int action_search = 2131820594;

    public static final int action_settings = 2131820595;

    public static final int add_favorite_description = 2131820613;

    public static final int app_name = 2131820653;

    public static final int appbar_scrolling_view_behavior = 2131820656;

    public static final int bottom_sheet_behavior = 2131820731;

    public static final int camera2_texture_only_error = 2131820745;

    public static final int cancel = 2131820758;

    public static final int capture_format_change_text = 2131820773;

    public static final int channel_error_title = 2131820781;

    /**
     * The three character_counter_ names take consecutive values 2131820782 to 2131820784, in the
     * order content, overflowed, pattern.
     */
    public static final int character_counter_content_description = 2131820782;

    public static final int character_counter_overflowed_content_description = 2131820783;

    public static final int character_counter_pattern = 2131820784;

    public static final int chip_text = 2131820792;

    public static final int clear_text_end_icon_content_description = 2131820801;

    /**
     * The common_google_play_services_ names fill 2131820809 through 2131820823 without gaps,
     * fifteen values, and the three remaining common_ names continue the run to 2131820826.
     */
    public static final int common_google_play_services_enable_button = 2131820809;

    public static final int common_google_play_services_enable_text = 2131820810;

    public static final int common_google_play_services_enable_title = 2131820811;

    public static final int common_google_play_services_install_button = 2131820812;

    public static final int common_google_play_services_install_text = 2131820813;

    public static final int common_google_play_services_install_title = 2131820814;

    public static final int common_google_play_services_notification_channel_name = 2131820815;

    public static final int common_google_play_services_notification_ticker = 2131820816;

    public static final int common_google_play_services_unknown_issue = 2131820817;

    public static final int common_google_play_services_unsupported_text = 2131820818;

    public static final int common_google_play_services_update_button = 2131820819;

    public static final int common_google_play_services_update_text = 2131820820;

    public static final int common_google_play_services_update_title = 2131820821;

    public static final int common_google_play_services_updating_text = 2131820822;

    public static final int common_google_play_services_wear_update_text = 2131820823;

    public static final int common_open_on_phone = 2131820824;

    public static final int common_signin_button_text = 2131820825;

    public static final int common_signin_button_text_long = 2131820826;

    /**
     * connect_description and connecting_to hold 2131820836 and 2131820837; connect_ precedes
     * connecti because the underscore sorts before lowercase letters, which keeps name order and
     * value order aligned.
     */
    public static final int connect_description = 2131820836;

    public static final int connecting_to = 2131820837;

    public static final int disconnect_call = 2131820943;

    public static final int display_name = 2131820945;

    /**
     * errorCodeConnectFailed sorts ahead of error_icon_content_description because an uppercase C
     * is below the underscore in ASCII, matching their values 2131820988 and 2131820990.
     */
    public static final int errorCodeConnectFailed = 2131820988;

    public static final int errorCodeMalformedJson = 2131820989;

    public static final int error_icon_content_description = 2131820990;

    public static final int exposed_dropdown_menu_content_description = 2131821009;

    public static final int fab_transformation_scrim_behavior = 2131821024;

    public static final int fab_transformation_sheet_behavior = 2131821025;

    public static final int favorites = 2131821037;

    public static final int fcm_fallback_notification_channel_label = 2131821038;

    public static final int format_description = 2131821062;

    public static final int hello_world = 2131821113;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821115;

    public static final int icon_content_description = 2131821119;

    public static final int invalid_url_text = 2131821134;

    public static final int invalid_url_title = 2131821135;

    public static final int missing_url = 2131821192;

    /**
     * The mtrl_ names form one run from 2131821205 to 2131821238, thirty-four values, with
     * mtrl_badge, mtrl_chip and mtrl_exceed ahead of the thirty-one mtrl_picker_ names.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821205;

    public static final int mtrl_chip_close_icon_content_description = 2131821206;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821207;

    public static final int mtrl_picker_a11y_next_month = 2131821208;

    public static final int mtrl_picker_a11y_prev_month = 2131821209;

    public static final int mtrl_picker_announce_current_selection = 2131821210;

    public static final int mtrl_picker_cancel = 2131821211;

    public static final int mtrl_picker_confirm = 2131821212;

    public static final int mtrl_picker_date_header_selected = 2131821213;

    /**
     * The mtrl_picker_date_header_ names precede mtrl_picker_day_of_week_column_header because
     * date sorts before day, giving 2131821213 to 2131821215 ahead of 2131821216.
     */
    public static final int mtrl_picker_date_header_title = 2131821214;

    public static final int mtrl_picker_date_header_unselected = 2131821215;

    public static final int mtrl_picker_day_of_week_column_header = 2131821216;

    public static final int mtrl_picker_invalid_format = 2131821217;

    public static final int mtrl_picker_invalid_format_example = 2131821218;

    public static final int mtrl_picker_invalid_format_use = 2131821219;

    public static final int mtrl_picker_invalid_range = 2131821220;

    public static final int mtrl_picker_navigate_to_year_description = 2131821221;

    public static final int mtrl_picker_out_of_range = 2131821222;

    public static final int mtrl_picker_range_header_only_end_selected = 2131821223;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821224;

    public static final int mtrl_picker_range_header_selected = 2131821225;

    public static final int mtrl_picker_range_header_title = 2131821226;

    public static final int mtrl_picker_range_header_unselected = 2131821227;

    public static final int mtrl_picker_save = 2131821228;

    public static final int mtrl_picker_text_input_date_hint = 2131821229;

    /**
     * date_hint sorts before date_range_ because h precedes r, so the single date hint at
     * 2131821229 comes before the range end and start hints at 2131821230 and 2131821231; end
     * precedes start by the same rule.
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821230;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821231;

    public static final int mtrl_picker_text_input_day_abbr = 2131821232;

    public static final int mtrl_picker_text_input_month_abbr = 2131821233;

    public static final int mtrl_picker_text_input_year_abbr = 2131821234;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821235;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821236;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821237;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821238;

    /**
     * muted follows the mtrl_ run because mute sorts after mtrl, and takes 2131821244, five unused
     * values after 2131821238.
     */
    public static final int muted = 2131821244;

    /**
     * networkError and networkErrorCode are consecutive at 2131821265 and 2131821266; the shorter
     * name comes first because it is a prefix of the longer.
     */
    public static final int networkError = 2131821265;

    public static final int networkErrorCode = 2131821266;

    public static final int no_favorites = 2131821278;

    public static final int ok = 2131821299;

    public static final int password_toggle_content_description = 2131821322;

    /**
     * The four path_password_ names take 2131821325 through 2131821328; 2131821323 and 2131821324,
     * between them and password_toggle_content_description, map to no name here.
     */
    public static final int path_password_eye = 2131821325;

    public static final int path_password_eye_mask_strike_through = 2131821326;

    public static final int path_password_eye_mask_visible = 2131821327;

    public static final int path_password_strike_through = 2131821328;

    /**
     * The pref_ names begin at 2131821379; many settings appear as a group with a _key name plus
     * _title and often _dlg or _default, each a separate constant, so a setting's key and its
     * title are never the same number.
     */
    public static final int pref_aecdump_dlg = 2131821379;

    public static final int pref_aecdump_key = 2131821380;

    public static final int pref_aecdump_title = 2131821381;

    /**
     * Within a group the suffixes sort as _default, _dlg, _key, _title, so for pref_audiocodec the
     * four values run from 2131821382 to 2131821385 in that order.
     */
    public static final int pref_audiocodec_default = 2131821382;

    public static final int pref_audiocodec_dlg = 2131821383;

    public static final int pref_audiocodec_key = 2131821384;

    public static final int pref_audiocodec_title = 2131821385;

    public static final int pref_audiosettings_key = 2131821386;

    public static final int pref_audiosettings_title = 2131821387;

    /**
     * The three pref_built_in_ names ending in _not_available stand alone with no _key partner, at
     * 2131821388 to 2131821390.
     */
    public static final int pref_built_in_aec_not_available = 2131821388;

    public static final int pref_built_in_agc_not_available = 2131821389;

    public static final int pref_built_in_ns_not_available = 2131821390;

    public static final int pref_camera2_key = 2131821391;

    public static final int pref_camera2_not_supported = 2131821392;

    public static final int pref_camera2_title = 2131821393;

    public static final int pref_capturequalityslider_dlg = 2131821394;

    public static final int pref_capturequalityslider_key = 2131821395;

    public static final int pref_capturequalityslider_title = 2131821396;

    public static final int pref_capturetotexture_dlg = 2131821397;

    public static final int pref_capturetotexture_key = 2131821398;

    public static final int pref_capturetotexture_title = 2131821399;

    /**
     * pref_data_id_ and pref_data_protocol_ precede pref_datasettings_ because the underscore
     * after data sorts before s, giving 2131821400 to 2131821406 before 2131821407.
     */
    public static final int pref_data_id_dlg = 2131821400;

    public static final int pref_data_id_key = 2131821401;

    public static final int pref_data_id_title = 2131821402;

    public static final int pref_data_protocol_default = 2131821403;

    public static final int pref_data_protocol_dlg = 2131821404;

    public static final int pref_data_protocol_key = 2131821405;

    public static final int pref_data_protocol_title = 2131821406;

    public static final int pref_datasettings_key = 2131821407;

    public static final int pref_datasettings_title = 2131821408;

    /**
     * The pref_disable_ names cover 2131821409 through 2131821419: three built-in groups of _dlg,
     * _key and _title, then pref_disable_webrtc_agc_and_hpf with only a key and a title.
     */
    public static final int pref_disable_built_in_aec_dlg = 2131821409;

    public static final int pref_disable_built_in_aec_key = 2131821410;

    public static final int pref_disable_built_in_aec_title = 2131821411;

    public static final int pref_disable_built_in_agc_dlg = 2131821412;

    public static final int pref_disable_built_in_agc_key = 2131821413;

    public static final int pref_disable_built_in_agc_title = 2131821414;

    public static final int pref_disable_built_in_ns_dlg = 2131821415;

    public static final int pref_disable_built_in_ns_key = 2131821416;

    public static final int pref_disable_built_in_ns_title = 2131821417;

    public static final int pref_disable_webrtc_agc_and_hpf_key = 2131821418;

    public static final int pref_disable_webrtc_agc_and_hpf_title = 2131821419;

    public static final int pref_displayhud_dlg = 2131821420;

    public static final int pref_displayhud_key = 2131821421;

    public static final int pref_displayhud_title = 2131821422;

    public static final int pref_enable_datachannel_key = 2131821423;

    public static final int pref_enable_datachannel_title = 2131821424;

    public static final int pref_enable_rtceventlog_key = 2131821425;

    public static final int pref_enable_rtceventlog_title = 2131821426;

    public static final int pref_enable_save_input_audio_to_file_dlg = 2131821427;

    public static final int pref_enable_save_input_audio_to_file_key = 2131821428;

    public static final int pref_enable_save_input_audio_to_file_title = 2131821429;

    public static final int pref_flexfec_dlg = 2131821430;

    public static final int pref_flexfec_key = 2131821431;

    public static final int pref_flexfec_title = 2131821432;

    public static final int pref_fps_default = 2131821433;

    public static final int pref_fps_dlg = 2131821434;

    public static final int pref_fps_key = 2131821435;

    /**
     * pref_fps_title at 2131821436 is followed by pref_hwcodec_dlg at 2131821456, skipping the
     * nineteen values 2131821437 to 2131821455, which belong to no name in this class.
     */
    public static final int pref_fps_title = 2131821436;

    public static final int pref_hwcodec_dlg = 2131821456;

    public static final int pref_hwcodec_key = 2131821457;

    public static final int pref_hwcodec_title = 2131821458;

    /**
     * pref_max_retransmit_time_ms_ sorts before pref_max_retransmits_ because the underscore
     * precedes s, so the first group takes 2131821459 to 2131821461 and the second 2131821462 to
     * 2131821464.
     */
    public static final int pref_max_retransmit_time_ms_dlg = 2131821459;

    public static final int pref_max_retransmit_time_ms_key = 2131821460;

    public static final int pref_max_retransmit_time_ms_title = 2131821461;

    public static final int pref_max_retransmits_dlg = 2131821462;

    public static final int pref_max_retransmits_key = 2131821463;

    public static final int pref_max_retransmits_title = 2131821464;

    /**
     * pref_maxvideobitrate_ and pref_maxvideobitratevalue_ are separate groups; only the first has
     * a _default, and their _key constants differ, 2131821467 against 2131821470.
     */
    public static final int pref_maxvideobitrate_default = 2131821465;

    public static final int pref_maxvideobitrate_dlg = 2131821466;

    public static final int pref_maxvideobitrate_key = 2131821467;

    public static final int pref_maxvideobitrate_title = 2131821468;

    public static final int pref_maxvideobitratevalue_dlg = 2131821469;

    public static final int pref_maxvideobitratevalue_key = 2131821470;

    public static final int pref_maxvideobitratevalue_title = 2131821471;

    public static final int pref_miscsettings_key = 2131821472;

    public static final int pref_miscsettings_title = 2131821473;

    public static final int pref_negotiated_key = 2131821474;

    public static final int pref_negotiated_title = 2131821475;

    public static final int pref_noaudioprocessing_dlg = 2131821476;

    public static final int pref_noaudioprocessing_key = 2131821477;

    public static final int pref_noaudioprocessing_title = 2131821478;

    public static final int pref_opensles_dlg = 2131821479;

    public static final int pref_opensles_key = 2131821480;

    public static final int pref_opensles_title = 2131821481;

    public static final int pref_ordered_key = 2131821482;

    public static final int pref_ordered_title = 2131821483;

    public static final int pref_resolution_default = 2131821484;

    public static final int pref_resolution_dlg = 2131821485;

    public static final int pref_resolution_key = 2131821486;

    public static final int pref_resolution_title = 2131821487;

    /**
     * pref_room_key, pref_room_list_key and the pref_room_server_url_ group sort by k, l and s,
     * giving 2131821488, 2131821489 and then 2131821490 to 2131821493.
     */
    public static final int pref_room_key = 2131821488;

    public static final int pref_room_list_key = 2131821489;

    public static final int pref_room_server_url_default = 2131821490;

    public static final int pref_room_server_url_dlg = 2131821491;

    public static final int pref_room_server_url_key = 2131821492;

    public static final int pref_room_server_url_title = 2131821493;

    /**
     * pref_screencapture has only a key and a title; 2131821496, between it and
     * pref_speakerphone_default, is the only other unused value inside the pref_ span.
     */
    public static final int pref_screencapture_key = 2131821494;

    public static final int pref_screencapture_title = 2131821495;

    public static final int pref_speakerphone_default = 2131821497;

    public static final int pref_speakerphone_dlg = 2131821498;

    public static final int pref_speakerphone_key = 2131821499;

    public static final int pref_speakerphone_title = 2131821500;

    /**
     * pref_startaudiobitrate_ has four names including a _default, while
     * pref_startaudiobitratevalue_ has three, so the two groups cover 2131821501 to 2131821504 and
     * 2131821505 to 2131821507.
     */
    public static final int pref_startaudiobitrate_default = 2131821501;

    public static final int pref_startaudiobitrate_dlg = 2131821502;

    public static final int pref_startaudiobitrate_key = 2131821503;

    public static final int pref_startaudiobitrate_title = 2131821504;

    public static final int pref_startaudiobitratevalue_dlg = 2131821505;

    public static final int pref_startaudiobitratevalue_key = 2131821506;

    public static final int pref_startaudiobitratevalue_title = 2131821507;

    public static final int pref_tracing_dlg = 2131821508;

    public static final int pref_tracing_key = 2131821509;

    public static final int pref_tracing_title = 2131821510;

    public static final int pref_use_legacy_audio_device_key = 2131821511;

    public static final int pref_use_legacy_audio_device_title = 2131821512;

    /**
     * pref_value_disabled and pref_value_enabled are adjacent values, 2131821513 and 2131821514,
     * and by name belong to no single setting group.
     */
    public static final int pref_value_disabled = 2131821513;

    public static final int pref_value_enabled = 2131821514;

    public static final int pref_videocall_dlg = 2131821515;

    public static final int pref_videocall_key = 2131821516;

    public static final int pref_videocall_title = 2131821517;

    public static final int pref_videocodec_default = 2131821518;

    public static final int pref_videocodec_dlg = 2131821519;

    public static final int pref_videocodec_key = 2131821520;

    public static final int pref_videocodec_title = 2131821521;

    /**
     * pref_videosettings_title at 2131821523 closes the pref_ span that began at 2131821379, with
     * gaps only at 2131821437 to 2131821455 and at 2131821496.
     */
    public static final int pref_videosettings_key = 2131821522;

    public static final int pref_videosettings_title = 2131821523;

    /**
     * requestTimeOutError at 2131821574 starts the names after the pref_ run, skipping the fifty
     * values 2131821524 to 2131821573.
     */
    public static final int requestTimeOutError = 2131821574;

    /**
     * responseConnectFailed and responseMalformedJson share their name endings with
     * errorCodeConnectFailed and errorCodeMalformedJson but are distinct constants, 2131821588 and
     * 2131821589.
     */
    public static final int responseConnectFailed = 2131821588;

    public static final int responseMalformedJson = 2131821589;

    public static final int retry = 2131821595;

    public static final int room_description = 2131821600;

    public static final int search_hint = 2131821637;

    public static final int search_menu_title = 2131821639;

    public static final int status_bar_notification_info_overflow = 2131821701;

    public static final int switch_camera = 2131821738;

    /**
     * toggle_debug and toggle_mic sort before the token_ names because g precedes k, giving the
     * unbroken run 2131821814 to 2131821817.
     */
    public static final int toggle_debug = 2131821814;

    public static final int toggle_mic = 2131821815;

    public static final int token_error_message = 2131821816;

    public static final int token_error_tittle = 2131821817;

    /**
     * The txt_ names take 2131821834 to 2131821836; txt_mute precedes txt_un_mute because m
     * precedes u.
     */
    public static final int txt_mute = 2131821834;

    public static final int txt_un_mute = 2131821835;

    public static final int txt_waiting_note = 2131821836;

    /**
     * unknownError holds the largest value, 2131821840, ending an order that ascends with every
     * field from 2131820545.
     */
    public static final int unknownError = 2131821840;
}
