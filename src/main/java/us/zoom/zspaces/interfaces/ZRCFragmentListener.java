package us.zoom.zspaces.interfaces;

/**
 * An activity hosting the workspaces' room pages, told when such a page is gone.
 */
public interface ZRCFragmentListener {
    void onZRCFragmentFinished();
}
