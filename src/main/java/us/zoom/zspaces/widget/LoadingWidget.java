package us.zoom.zspaces.widget;

/**
 * The rooms module's one loading indicator. The engine's callbacks dismiss it when a pairing or a
 * join from a room ends; nothing in the tree shows it, so there is nothing to take down.
 */
public class LoadingWidget {
    private static final LoadingWidget INSTANCE = new LoadingWidget();

    public static LoadingWidget getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
    }
}
