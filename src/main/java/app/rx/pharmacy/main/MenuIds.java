package app.rx.pharmacy.main;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the menus that this package uses.
 */
public final class MenuIds {
    public static final int save_address_menu = R.menu.save_address_menu;
}
