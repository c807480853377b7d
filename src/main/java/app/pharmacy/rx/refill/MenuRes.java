package app.pharmacy.rx.refill;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the menus that this package uses.
 */
public final class MenuRes {
    public static final int close_icon_menu = R.menu.close_icon_menu;
}
