package us.zoom.android.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The page of a navigation item: how its content fragment is made and kept. The page is shown in a
 * {@link ZmNavigationParentFragment} (top bar, search, floating button) that holds the content
 * fragment as its child. Built by {@link PageBuilder}.
 */
public class NavigationPage {
    /** Makes the page's content fragment. */
    public interface FragmentProvider {
        @NonNull
        Fragment create();
    }

    @Nullable private final NavigationItem item;
    @NonNull private final FragmentProvider fragmentProvider;
    @NonNull private final PageCacheStrategy cacheStrategy;
    private final int flags;
    @Nullable private ZmNavigationParentFragment parentFragment;

    /** What the item's configurer tells of the page (see {@link PageBuilder}). */
    static final int FROM_MODULE = 1;
    static final int EXTENDED_TAB = 1 << 1;
    static final int SHOW_ON_TABS = 1 << 2;
    static final int SHOW_TITLE_BAR = 1 << 3;
    static final int SHOW_BACK_BUTTON = 1 << 4;
    static final int HIDE_TOP_BAR = 1 << 5;
    static final int DOCS_PAGE = 1 << 6;
    /** Built without content: its item opens a screen of its own (see {@link ActivityStarter}). */
    static final int STARTS_ACTIVITY = 1 << 7;
    static final int FULL_SCREEN = 1 << 8;

    NavigationPage(@Nullable NavigationItem item, @NonNull FragmentProvider fragmentProvider,
                   @NonNull PageCacheStrategy cacheStrategy, int flags) {
        this.item = item;
        this.fragmentProvider = fragmentProvider;
        this.cacheStrategy = cacheStrategy;
        this.flags = flags;
    }

    /** The placeholder page of an item whose configurer has not built one. */
    @NonNull
    public static NavigationPage createDefault() {
        return new NavigationPage(null, Fragment::new, PageCacheStrategy.KEEP_ALIVE, 0);
    }

    public NavigationItem getItem() { return item; }
    @NonNull public String getId() { return item == null ? "" : item.getUniqueId(); }
    @NonNull public FragmentProvider getFragmentProvider() { return fragmentProvider; }
    @NonNull public PageCacheStrategy getCacheStrategy() { return cacheStrategy; }

    /** Whether the configurer set this flag (one of the constants above). */
    public boolean hasFlag(int flag) { return (flags & flag) != 0; }

    public int getBackgroundColor() { return 0; }
    public boolean getSearchBarHideOnScroll() { return false; }
    public int getBottomPadding() { return 0; }
    public boolean getRequiresLogin() { return false; }
    public boolean getSkeletonEnabled() { return false; }

    /** A page can be opened while its item is enabled. */
    public boolean isAvailable() { return item != null && item.isEnabled(); }

    /** The page of the "more" entry, which opens the more sheet instead of showing a page. */
    public boolean isMoreItem() { return "more".equals(getId()); }

    @Nullable public ZmNavigationParentFragment getParentFragment() { return parentFragment; }
    public void setParentFragment(@Nullable ZmNavigationParentFragment parentFragment) { this.parentFragment = parentFragment; }

    /** Hidden when its parent fragment is not shown (not made yet, or not on screen). */
    public boolean isHidden() {
        return parentFragment == null || !parentFragment.isResumed();
    }

    /** The content fragment, once the page has been shown. */
    @Nullable
    public Fragment getFragment() {
        return parentFragment == null ? null : parentFragment.getChildFragment();
    }

    /** Hands Back to the content fragment; true when it used it. */
    public boolean onBackPressed() {
        return parentFragment != null && parentFragment.handleBackPressed();
    }

    /** Drops the content fragment, which the page makes again when it is shown next. */
    public void release() {
        Fragment fragment = getFragment();
        if (parentFragment != null && fragment != null && parentFragment.isAdded()) {
            parentFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @NonNull @Override
    public String toString() {
        return "NavigationPage(" + getId() + ")";
    }

    public static class PageBuilder {
        @NonNull private final NavigationItem item;
        @NonNull private PageCacheStrategy cacheStrategy = PageCacheStrategy.KEEP_ALIVE;
        private int flags;

        public PageBuilder(@NonNull NavigationItem item) {
            this.item = item;
        }

        /** The page's content comes from a feature module's service. */
        @NonNull public PageBuilder fromModule() { return flag(FROM_MODULE); }

        /** The page belongs to the extended tabs (those beyond the core ones). */
        @NonNull public PageBuilder asExtendedTab() { return flag(EXTENDED_TAB); }

        @NonNull public PageBuilder showOnTabs() { return flag(SHOW_ON_TABS); }

        @NonNull public PageBuilder showTitleBar() { return flag(SHOW_TITLE_BAR); }

        @NonNull public PageBuilder showBackButton() { return flag(SHOW_BACK_BUTTON); }

        /** The page draws its own top bar: the navigation's is hidden. */
        @NonNull public PageBuilder hideTopBar() { return flag(HIDE_TOP_BAR); }

        @NonNull public PageBuilder asDocsPage() { return flag(DOCS_PAGE); }

        @NonNull public PageBuilder fullScreen() { return flag(FULL_SCREEN); }

        /** The page's content stays when its item is left, so coming back finds it as it was. */
        @NonNull public PageBuilder keepOnBackStack() { return setCacheStrategy(PageCacheStrategy.KEEP_ALIVE); }

        @NonNull
        private PageBuilder flag(int flag) {
            flags |= flag;
            return this;
        }

        @NonNull
        public PageBuilder setCacheStrategy(@NonNull PageCacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        /** A page without content: selecting its item opens the item's own screen. */
        @NonNull
        public NavigationPage build() {
            flags |= STARTS_ACTIVITY;
            return build(Fragment::new);
        }

        @NonNull
        public NavigationPage build(@NonNull FragmentProvider fragmentProvider) {
            return new NavigationPage(item, fragmentProvider, cacheStrategy, flags);
        }
    }
}
