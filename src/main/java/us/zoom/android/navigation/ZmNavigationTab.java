package us.zoom.android.navigation;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.prism.badge.NotifierBadge;
import us.zoom.prism.badge.NotifierBadgeStyle;

/**
 * The tab of a navigation item, shown in the navigation bar or in the "more" sheet: its icon, its
 * badge (count, text or dot) and whether it is the checked one. Badge changes are reported to the
 * tabs controller, which redraws the bar item and the more sheet. Built by
 * {@link BadgeItemBuilder.BadgeBuilder}.
 */
public class ZmNavigationTab {
    @Nullable private final NavigationItem item;
    @DrawableRes private final int icon;
    @NonNull private NotifierBadgeStyle badgeStyle;
    private int badgeCount;
    @Nullable private CharSequence textBadge;
    @Nullable private NotifierBadge.BadgeConfig customBadgeDesc;
    @Nullable private String contentDescription;
    private boolean checked;

    ZmNavigationTab(@Nullable NavigationItem item, @DrawableRes int icon, @NonNull NotifierBadgeStyle badgeStyle,
                    int badgeCount) {
        this.item = item;
        this.icon = icon;
        this.badgeStyle = badgeStyle;
        this.badgeCount = badgeCount;
    }

    /** The placeholder tab of an item whose configurer has not built one. */
    @NonNull
    public static ZmNavigationTab createDefault() {
        return new ZmNavigationTab(null, 0, NotifierBadgeStyle.NONE, 0);
    }

    public NavigationItem getItem() { return item; }
    public NavigationPage getPage() { return item == null ? NavigationPage.createDefault() : item.getPage(); }
    public int getTabId() { return item == null ? 0 : item.getName(); }
    public int getName() { return item == null ? 0 : item.getName(); }
    public int getIcon() { return icon; }

    /** This tab's view in the navigation bar, or null while the bar does not show it. */
    @Nullable public android.view.View getView() {
        return item == null ? null : item.getContext().getTabsController().getTabView(this);
    }

    @NonNull public NotifierBadgeStyle getBadgeStyle() { return badgeStyle; }

    public void setBadgeStyle(@NonNull NotifierBadgeStyle badgeStyle) {
        this.badgeStyle = badgeStyle;
        if (item != null) {
            item.getContext().getTabsController().setBadgeStyle(this, badgeStyle);
        }
    }

    public int getBadgeCount() { return badgeCount; }

    public void setBadgeCount(int badgeCount) {
        int old = this.badgeCount;
        this.badgeCount = badgeCount;
        onValueChanged(old, badgeCount);
    }

    @Nullable public CharSequence getTextBadge() { return textBadge; }

    public void setTextBadge(@Nullable CharSequence textBadge) {
        this.textBadge = textBadge;
        onValueChanged(badgeCount, badgeCount);
    }

    @Nullable public NotifierBadge.BadgeConfig getCustomBadgeDesc() { return customBadgeDesc; }
    public void setCustomBadgeDesc(@Nullable NotifierBadge.BadgeConfig customBadgeDesc) {
        this.customBadgeDesc = customBadgeDesc;
        onValueChanged(badgeCount, badgeCount);
    }
    @Nullable public String getContentDescription() { return contentDescription; }
    public void setContentDescription(@Nullable String contentDescription) { this.contentDescription = contentDescription; }

    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    private void onValueChanged(int oldValue, int value) {
        if (item != null) {
            item.getContext().getTabsController().onTabValueChanged(this, oldValue, value);
        }
    }

    @NonNull @Override
    public String toString() {
        return "ZmNavigationTab(" + (item == null ? "default" : item.getUniqueId()) + ")";
    }
}
