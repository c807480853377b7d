/*
 * Gives the package's code the ids of its layout files, one public constant per layout. Each field
 * holds the same-named field of the app's generated R.layout class, so a layout file that is
 * renamed or removed breaks the build here rather than when the layout is used.
 */
package app.resources;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the layouts that this package uses.
 */
public final class LayoutIds {
    /**
     * Fields are sorted by name in code-point order, where the underscore comes before lower-case
     * letters: non_refillable_header precedes nonshippable_address_header_layout. A new layout
     * goes in its sorted place, and the right-hand side must match the file name under res/layout,
     * since the R class names each layout after its file.
     */
    public static final int cart_fragment = R.layout.cart_fragment;
    public static final int change_address_layout = R.layout.change_address_layout;
    public static final int contact_list_adapter = R.layout.contact_list_adapter;
    public static final int find_by_rx_recycler_item_layout = R.layout.find_by_rx_recycler_item_layout;
    public static final int find_rx_by_number_btn_layout = R.layout.find_rx_by_number_btn_layout;
    public static final int fragment_contact = R.layout.fragment_contact;
    public static final int fragment_find_by_rx_number = R.layout.fragment_find_by_rx_number;
    public static final int fragment_generic_webview = R.layout.fragment_generic_webview;
    public static final int imp_info_activity = R.layout.imp_info_activity;
    public static final int new_contact_list_adapter = R.layout.new_contact_list_adapter;
    public static final int non_refillable_header = R.layout.non_refillable_header;
    public static final int nonshippable_address_header_layout = R.layout.nonshippable_address_header_layout;
    public static final int pharmacy_locator_row = R.layout.pharmacy_locator_row;
    public static final int prescriptions_recycler_list_view = R.layout.prescriptions_recycler_list_view;
    public static final int refill_cart_item = R.layout.refill_cart_item;
    public static final int rx_confirmed_medications_row = R.layout.rx_confirmed_medications_row;
    public static final int rx_layout_add_edit_address_layout = R.layout.rx_layout_add_edit_address_layout;
    public static final int rx_order_confirmation_layout = R.layout.rx_order_confirmation_layout;
    public static final int rx_refill_delivery_pickup = R.layout.rx_refill_delivery_pickup;
    /**
     * The right-hand side names the resource exactly, suffix included; dropping "_new" here would
     * point at a different layout file, or at none.
     */
    public static final int rx_refill_drug_details_new = R.layout.rx_refill_drug_details_new;
    public static final int rx_refill_payment_card_list = R.layout.rx_refill_payment_card_list;
    public static final int rx_refill_prescriptions_list = R.layout.rx_refill_prescriptions_list;
    public static final int rx_refill_review_order_new = R.layout.rx_refill_review_order_new;
    public static final int rx_review_item_list_new = R.layout.rx_review_item_list_new;
    public static final int rx_user_spinner_item = R.layout.rx_user_spinner_item;
    public static final int saved_address = R.layout.saved_address;
    public static final int saved_card_list_item = R.layout.saved_card_list_item;
    public static final int submit_order_dialog_box = R.layout.submit_order_dialog_box;
    public static final int update_contact_fragment = R.layout.update_contact_fragment;
}
