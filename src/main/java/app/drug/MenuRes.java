package app.drug;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the menus that this package uses.
 */
public final class MenuRes {
    public static final int cart_menu = R.menu.cart_menu;
}
