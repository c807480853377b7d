package us.zoom.unite.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.unite.logic.UniteUi;

/**
 * What the navigation handlers need from the unite page they serve: the page's web view (to send
 * it the navigation events), its view (the top bar) and the page's fragment.
 */
public interface NavigationLogicHook {
    /** The page's web view; null while the page has none. */
    @Nullable
    NavigationWebView getWebView();

    @NonNull
    UniteUi getUniteUi();

    @NonNull
    Fragment getNavigationFragment();
}
