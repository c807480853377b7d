package app.resources;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the menus that this package uses.
 */
public final class MenuRes {
    public static final int save_address_menu = R.menu.save_address_menu;
}
