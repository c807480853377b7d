package us.zoom.android.navigation;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.prism.presencestatus.PrismVariation;

/**
 * How a page's top bar looks: its title, and whether it shows the shared avatar and presence of
 * the global top bar ({@link #getUseGlobalTopBar()}) or its own. Built by {@link Builder};
 * {@link #none()} marks an item whose configurer built none.
 */
public class ZmNavigationTopBar {
    private static final ZmNavigationTopBar NONE = new ZmNavigationTopBar(null, "", false);

    @Nullable private final NavigationItem item;
    @NonNull private final CharSequence title;
    private final boolean useGlobalTopBar;
    /** No configurer gives a page an avatar or presence of its own. */
    @DrawableRes private final int avatar = 0;
    @NonNull private final PrismVariation presence = PrismVariation.NoPresence.INSTANCE;
    @NonNull private final SearchBarConfig searchBarConfig = new SearchBarConfig();

    private ZmNavigationTopBar(@Nullable NavigationItem item, @NonNull CharSequence title, boolean useGlobalTopBar) {
        this.item = item;
        this.title = title;
        this.useGlobalTopBar = useGlobalTopBar;
    }

    @NonNull
    public static ZmNavigationTopBar none() {
        return NONE;
    }

    @NonNull
    public CharSequence getTitle() {
        return title;
    }

    public boolean getUseGlobalTopBar() { return useGlobalTopBar; }
    public int getAvatar() { return avatar; }
    @NonNull public PrismVariation getPresence() { return presence; }
    @NonNull public SearchBarConfig getSearchBarConfig() { return searchBarConfig; }

    /** Whether the page's search bar hides when its content scrolls. */
    public static class SearchBarConfig {
        /** No configurer sets it. */
        private final boolean hideOnScroll = false;

        public boolean getHideOnScroll() { return hideOnScroll; }
    }

    public static class Builder {
        @NonNull private final NavigationItem item;
        @NonNull private CharSequence title = "";
        private boolean useGlobalTopBar;

        public Builder(@NonNull NavigationItem item) {
            this.item = item;
        }

        /** The usual top bar: the global avatar and presence. */
        @NonNull
        public Builder defaultStyle() {
            useGlobalTopBar = true;
            return this;
        }

        @NonNull
        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        @NonNull
        public ZmNavigationTopBar build() {
            return new ZmNavigationTopBar(item, title, useGlobalTopBar);
        }
    }
}
