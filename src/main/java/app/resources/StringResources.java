/*
 * Holds a fixed table of named int constants that other code can use by field name instead of by
 * raw number. There are no methods, no mutable state and no call order to keep: each member is a
 * public static final int set from a literal, so each is a compile-time constant. The compiler
 * copies such constants into every class that reads them. Editing a value here therefore changes
 * nothing in classes already compiled against the old value until those classes are rebuilt. The
 * values rise strictly from one declaration to the next, so no two fields share a value.
 */
package app.resources;

/**
 * Being final blocks subclassing, and since every member is static, callers read the fields as
 * StringResources.name without creating an instance. Fields are declared in the order of their
 * names sorted by character code, where an uppercase letter sorts before '_' and '_' sorts before
 * lowercase letters; that is why cancelAlert comes before cancel_checkout. Each field's value is
 * higher than the one above it, so a new field placed by name must get a value between its
 * neighbours to keep that order.
 */
public final class StringResources {

    /**
     * The abc_ fields from here through abc_toolbar_collapse_description form one unbroken run
     * from 2131820562 to 2131820588, one step per field, 27 fields in all. Any value in that range
     * already belongs to one of them.
     */
    public static final int abc_action_bar_home_description = 2131820562;
    public static final int abc_action_bar_up_description = 2131820563;
    public static final int abc_action_menu_overflow_description = 2131820564;
    public static final int abc_action_mode_done = 2131820565;
    public static final int abc_activity_chooser_view_see_all = 2131820566;
    public static final int abc_activitychooserview_choose_application = 2131820567;
    public static final int abc_capital_off = 2131820568;
    public static final int abc_capital_on = 2131820569;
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
     * The run breaks here: action_settings is 2131820595, seven above the 2131820588 just before
     * it. Values therefore skip numbers, so a value gives neither a position in this class nor a
     * count of fields.
     */
    public static final int action_settings = 2131820595;
    public static final int add_button = 2131820611;
    public static final int add_contact = 2131820612;
    public static final int add_new_delivery_address = 2131820614;
    public static final int added_to_cart = 2131820615;
    /**
     * Every literal here is positive and below Integer.MAX_VALUE (2147483647); the largest,
     * 2131821918, leaves about 15.6 million of headroom. So these fit in int without overflow, and
     * signed comparison orders them the same as declaration order.
     */
    public static final int alert_network_error = 2131820641;
    public static final int all_other_prescriptions = 2131820647;
    public static final int app_name = 2131820653;
    public static final int appbar_scrolling_view_behavior = 2131820656;
    public static final int back_content_description = 2131820729;
    public static final int bottom_sheet_behavior = 2131820731;
    public static final int call = 2131820737;
    public static final int call_permission = 2131820741;
    public static final int call_pharmacy_title = 2131820742;
    public static final int camera_permission = 2131820750;
    /**
     * Because each field is a compile-time constant with a distinct value, any of them can serve
     * as a case label, and a switch that lists several of them never has two equal labels.
     */
    public static final int cancelAlert = 2131820759;
    public static final int cancel_checkout = 2131820767;
    public static final int cancel_checkout_message = 2131820768;
    public static final int cart_limit_reached_message = 2131820777;
    public static final int cart_limit_reached_title = 2131820778;
    public static final int change_text = 2131820780;
    public static final int character_counter_content_description = 2131820782;
    public static final int character_counter_pattern = 2131820784;
    public static final int checkout = 2131820790;
    public static final int choose_a_delivery_address = 2131820793;
    public static final int choose_delivery_or_pickup_label = 2131820796;
    public static final int city = 2131820799;
    public static final int close = 2131820803;
    public static final int colan_separator = 2131820806;
    /**
     * The common_ fields from here through common_signin_button_text_long take the consecutive
     * values 2131820809 to 2131820826, 18 fields with no gaps.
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
    public static final int contact = 2131820838;
    public static final int contact_permission = 2131820842;
    /**
     * content_description_add_contact through content_description_select_pharmacy run from
     * 2131820843 to 2131820863 without a break. The next field, content_description_sumnit, is
     * 2131820865, so 2131820864 belongs to no field in this class.
     */
    public static final int content_description_add_contact = 2131820843;
    public static final int content_description_add_new_delivery_address = 2131820844;
    public static final int content_description_add_pharmacy = 2131820845;
    public static final int content_description_cancel = 2131820846;
    public static final int content_description_cancel_button = 2131820847;
    public static final int content_description_change = 2131820848;
    public static final int content_description_change_address = 2131820849;
    public static final int content_description_change_pharmacy = 2131820850;
    public static final int content_description_close = 2131820851;
    public static final int content_description_done = 2131820852;
    public static final int content_description_drug_info = 2131820853;
    public static final int content_description_find_a_pharmacy = 2131820854;
    public static final int content_description_manage_payment_type = 2131820855;
    public static final int content_description_next = 2131820856;
    public static final int content_description_pharmacy_direction = 2131820857;
    public static final int content_description_prefered_pharmacy_check = 2131820858;
    public static final int content_description_prefered_pharmacy_uncheck = 2131820859;
    public static final int content_description_refresh_button = 2131820860;
    public static final int content_description_remove_pharmacy = 2131820861;
    public static final int content_description_save = 2131820862;
    public static final int content_description_select_pharmacy = 2131820863;
    public static final int content_description_sumnit = 2131820865;
    public static final int content_description_tap_to_close = 2131820866;
    public static final int content_description_uncheck_pharmacy = 2131820867;
    public static final int cost_changed = 2131820871;
    public static final int cost_na = 2131820872;
    public static final int cost_unavailable = 2131820873;
    public static final int credit_card_expired = 2131820874;
    public static final int data_unavailable_title = 2131820878;
    /**
     * Each plain label here sits one value below its _phone partner: daytime 2131820879 and
     * daytime_phone 2131820880. The same holds for evening at 2131821001 and 2131821002, and for
     * mobile at 2131821193 and 2131821194. This follows from name order, because the shorter name
     * sorts first.
     */
    public static final int daytime = 2131820879;
    public static final int daytime_phone = 2131820880;
    public static final int delete = 2131820888;
    public static final int delete_address_body = 2131820889;
    public static final int delete_address_title = 2131820890;
    public static final int delivery_or_pickup = 2131820895;
    public static final int different_address = 2131820941;
    public static final int directions = 2131820942;
    public static final int dollar_symbol = 2131820947;
    public static final int done = 2131820948;
    public static final int double_tap_to_place_order = 2131820949;
    public static final int download_my_kpmeds = 2131820950;
    public static final int drug_encyclopedia = 2131820953;
    public static final int drug_information = 2131820954;
    public static final int edit = 2131820961;
    public static final int edit_address_title = 2131820962;
    public static final int email_edit = 2131820972;
    /**
     * empty and empty_text are separate constants with adjacent values, 2131820980 and 2131820981.
     * Code comparing against one will not match the other.
     */
    public static final int empty = 2131820980;
    public static final int empty_text = 2131820981;
    /**
     * Values pass from nine digits after 2131820 into the 2131821 range here: estimated_total is
     * 2131821000, 19 above empty_text. Only the whole number matters; the digit change does not
     * split the fields into groups.
     */
    public static final int estimated_total = 2131821000;
    public static final int evening = 2131821001;
    public static final int evening_phone = 2131821002;
    public static final int expiry_prefix = 2131821008;
    public static final int fab_transformation_scrim_behavior = 2131821024;
    public static final int fab_transformation_sheet_behavior = 2131821025;
    public static final int find_a_pharmacy_title = 2131821041;
    public static final int find_pres_for_someone_else = 2131821042;
    public static final int find_prescription_by_rx_number = 2131821043;
    public static final int from_kaiser_permanente = 2131821064;
    public static final int hello_blank_fragment = 2131821112;
    public static final int hello_world = 2131821113;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821115;
    public static final int hint_pharmacy_locator_search = 2131821116;
    public static final int hint_zip_code = 2131821117;
    public static final int hours = 2131821118;
    public static final int important_info = 2131821127;
    public static final int information_required = 2131821131;
    public static final int instructions = 2131821133;
    public static final int item_can_be_shipped = 2131821136;
    public static final int last_refill_label = 2131821150;
    public static final int last_refilled_on = 2131821151;
    public static final int leave_text = 2131821152;
    public static final int location_permission = 2131821158;
    public static final int manage_payment_types_text = 2131821171;
    public static final int medical_record_number = 2131821180;
    public static final int medications = 2131821181;
    public static final int mobile = 2131821193;
    public static final int mobile_phone = 2131821194;
    public static final int mrn_number = 2131821197;
    public static final int mtrl_chip_close_icon_content_description = 2131821206;
    public static final int my_kpmeds_close = 2131821245;
    public static final int my_kpmeds_download = 2131821246;
    public static final int my_kpmeds_info = 2131821247;
    public static final int my_kpmeds_launch = 2131821248;
    public static final int my_kpmeds_view = 2131821249;
    public static final int new_address = 2131821269;
    public static final int next_button_text = 2131821270;
    public static final int non_shippable = 2131821293;
    public static final int not_shippable_text = 2131821296;
    public static final int ok_text = 2131821300;
    public static final int okay = 2131821301;
    /**
     * The five order_ fields take the consecutive values 2131821303 to 2131821307. other follows
     * at 2131821309, leaving 2131821308 unused by any field here.
     */
    public static final int order_confirmation = 2131821303;
    public static final int order_failure_title = 2131821304;
    public static final int order_not_submited = 2131821305;
    public static final int order_processing = 2131821306;
    public static final int order_success_title = 2131821307;
    public static final int other = 2131821309;
    public static final int password_toggle_content_description = 2131821322;
    /**
     * The four path_password_ fields and the two payment_ fields after them form one unbroken run,
     * 2131821325 to 2131821330.
     */
    public static final int path_password_eye = 2131821325;
    public static final int path_password_eye_mask_strike_through = 2131821326;
    public static final int path_password_eye_mask_visible = 2131821327;
    public static final int path_password_strike_through = 2131821328;
    public static final int payment_saved_cards_toolbar_title = 2131821329;
    public static final int payment_tool_bar_title = 2131821330;
    public static final int permission_denied = 2131821336;
    public static final int permission_denied_settings = 2131821337;
    public static final int pharmacy_closed_error_msg = 2131821343;
    public static final int pharmacy_detail_alert_retry_button = 2131821344;
    public static final int pharmacy_details_title = 2131821345;
    public static final int pharmacy_not_accepting_orders = 2131821346;
    public static final int pharmacy_temporarily_closed = 2131821349;
    public static final int pharmacy_text = 2131821350;
    public static final int pick_up_at_pharmacy_label = 2131821371;
    public static final int pick_up_or_delivery = 2131821372;
    public static final int pick_up_pharmacy = 2131821373;
    public static final int place_order = 2131821375;
    /**
     * prescribed_on at 2131821532 is 157 above place_order at 2131821375, the widest jump between
     * neighbouring fields in this class. The prescription_ fields after it then run without gaps
     * up to 2131821541.
     */
    public static final int prescribed_on = 2131821532;
    public static final int prescription_cancel_cart_item = 2131821533;
    public static final int prescription_cart_cancel = 2131821534;
    public static final int prescription_cart_checkout = 2131821535;
    public static final int prescription_detail_add_to_cart = 2131821536;
    public static final int prescription_detail_remove_from_cart = 2131821537;
    public static final int prescription_list_check = 2131821538;
    public static final int prescription_list_check_uncheck = 2131821539;
    public static final int prescription_not_found_message = 2131821540;
    public static final int prescription_search = 2131821541;
    public static final int refills_remaining_text = 2131821561;
    public static final int refresh = 2131821562;
    public static final int remove_button = 2131821566;
    public static final int remove_from_cart = 2131821567;
    public static final int remove_item = 2131821568;
    public static final int remove_item_message = 2131821569;
    public static final int review_order = 2131821598;
    public static final int review_order_estimated_total = 2131821599;
    /**
     * The rx_ fields fill 2131821605 to 2131821611 consecutively. save then jumps to 2131821613,
     * so 2131821612 is not used by any field.
     */
    public static final int rx_disclaimer_text = 2131821605;
    public static final int rx_number_label = 2131821606;
    public static final int rx_refill_address_error_message = 2131821607;
    public static final int rx_refill_address_error_title = 2131821608;
    public static final int rx_refill_dialog_ok_button = 2131821609;
    public static final int rx_refill_error_message = 2131821610;
    public static final int rx_refill_generic_error_msg = 2131821611;
    public static final int save = 2131821613;
    public static final int saved_addresses = 2131821615;
    public static final int search = 2131821629;
    public static final int search_menu_title = 2131821639;
    public static final int select_a_pharmacy_button_text = 2131821642;
    public static final int select_payment_title = 2131821644;
    public static final int select_the_address_button = 2131821647;
    public static final int selected_payment = 2131821648;
    public static final int send_free_by_u_s_mail_label = 2131821651;
    public static final int shopping_cart = 2131821664;
    /**
     * specialInstructions has a camel-case name among underscore names, but its place in the order
     * holds by character code. 'p' follows 'h' in shopping_cart and comes before 't' in state, so
     * its value, 2131821690, falls between theirs.
     */
    public static final int specialInstructions = 2131821690;
    public static final int state = 2131821700;
    public static final int status_bar_notification_info_overflow = 2131821701;
    public static final int stay_text = 2131821702;
    public static final int storage_permission = 2131821703;
    public static final int street = 2131821714;
    public static final int street_address = 2131821715;
    public static final int talking_bottle = 2131821746;
    /**
     * The text_ fields are not consecutive: text_add_to_cart 2131821778, text_no 2131821785,
     * text_quantity 2131821787, text_submit 2131821789, text_yes 2131821790. A new text_ field
     * placed by name has room only where the values already have a gap.
     */
    public static final int text_add_to_cart = 2131821778;
    public static final int text_no = 2131821785;
    public static final int text_quantity = 2131821787;
    public static final int text_submit = 2131821789;
    public static final int text_yes = 2131821790;
    public static final int title_cart = 2131821805;
    public static final int title_contact = 2131821806;
    public static final int title_manage_payment_types = 2131821809;
    public static final int toolbar_title_find_by_rx = 2131821821;
    public static final int track_by_us_postal_service = 2131821822;
    public static final int try_again = 2131821823;
    public static final int unable_to_ship_outside_of_your_state = 2131821839;
    public static final int update_contact = 2131821846;
    public static final int view_my_kpmeds = 2131821869;
    public static final int your_contact_information = 2131821914;
    public static final int your_preferred_pharmacy = 2131821916;
    /**
     * This last field holds the largest value, 2131821918. A field added with a name that sorts
     * after your_shopping_cart_is_empty would need a value above it to keep values rising in
     * declaration order.
     */
    public static final int your_shopping_cart_is_empty = 2131821918;

}
