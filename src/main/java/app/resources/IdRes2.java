/*
 * Holds six named int identifiers. Two have literal initializers and are inlined constants. Four
 * are blank finals set by the static block, which therefore cannot be switch case labels.
 */
package app.resources;

public final class IdRes2 {
    public static final int cart_menu;
    public static final int close_icon_menu;
    public static final int delivery_pickup_close_icon_menu = 2131558404;
    public static final int main = 2131558416;
    public static final int refresh_menu;
    public static final int save_address_menu;

    static {
        cart_menu = 2131558400;
        close_icon_menu = 2131558402;
        refresh_menu = 2131558421;
        save_address_menu = 2131558422;
    }
}
