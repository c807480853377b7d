package us.zoom.android.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;
import us.zoom.prism.navigationbar.ZMPrismNavigationItemView;

/**
 * One entry of the navigation bar: its data (id, name, sort strategy, enabled check) and the tab,
 * page and top bar that the item's configurer builds for it.
 */
public class NavigationItem {
    @NonNull private final Function0<Boolean> sortGroupEnabled;
    @NonNull private final ZmNavigationItemData data;
    @NonNull private final ZmNavigationContext context;
    private boolean enabled;
    private boolean added;

    public NavigationItem(@NonNull Function0<Boolean> sortGroupEnabled, @NonNull ZmNavigationItemData data,
                          @NonNull ZmNavigationContext context) {
        this.sortGroupEnabled = sortGroupEnabled;
        this.data = data;
        this.context = context;
        this.enabled = data.getSortStrategy().isEnabled();
    }

    @NonNull public ZmNavigationItemData getData() { return data; }
    @NonNull public ZmNavigationContext getContext() { return context; }
    @NonNull public String getUniqueId() { return data.getUniqueId(); }
    /** The tag of the page's child fragment. */
    @NonNull public String getTag() { return getUniqueId(); }
    public int getName() { return data.getName(); }
    public int getTitle() { return data.getName(); }
    @NonNull public SortStrategy getSortStrategy() { return data.getSortStrategy(); }
    @NonNull public ZmNavigationTab getTab() { return data.getItemTab(); }
    @NonNull public NavigationPage getPage() { return data.getItemPage(); }
    @NonNull public ZmNavigationTopBar getTopBar() { return data.getItemTopBar(); }
    public boolean isSortGroupEnabled() { return sortGroupEnabled.invoke(); }

    public boolean isEnabled() { return enabled; }

    /** Reads the item's enabled check again. */
    public void refreshEnabled() { enabled = data.isEnabled().invoke(); }

    public boolean isAdded() { return added; }
    public void setAdded(boolean added) { this.added = added; }

    /** Re-reads the enabled check and shows or hides the item's tab to match. */
    public void invalidate() {
        refreshEnabled();
        context.getSupervisor().setItemEnabled(this, enabled);
    }

    /** The view of the item's tab in the navigation bar, or null when the tab is not shown there. */
    @Nullable
    public ZMPrismNavigationItemView getItemView() {
        return (ZMPrismNavigationItemView) context.getTabsController().getTabView(getTab());
    }

    @NonNull @Override
    public String toString() {
        return "NavigationItem(" + getUniqueId() + ", enabled=" + enabled + ")";
    }
}
