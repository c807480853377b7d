package app.meds.pharmacy.refill;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the menus that this package uses.
 */
public final class MenuIds {
    public static final int cart_menu = R.menu.cart_menu;
}
