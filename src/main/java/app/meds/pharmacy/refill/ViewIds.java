package app.meds.pharmacy.refill;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class ViewIds {
    public static final int app_bar = R.id.app_bar;
    public static final int cart_with_badge = R.id.cart_with_badge;
    public static final int empty_cart = R.id.empty_cart;
    public static final int fragment_container = R.id.fragment_container;
}
