/*
 * Builds a bar of tabs, one per NavigationItem, and keeps each tab's selected look in step with
 * clicks. initTabs inflates a tab layout for each item and adds it with equal weight. It wraps
 * each tab in a TabItem2 that holds the item, the tab's views and its colors, with this view as
 * the tab's listener. A click on an inactive tab reaches onNavItemClicked here, which first passes
 * the id to the listener set through setListener. It then deactivates the other tabs and activates
 * the matching one, animating label size and icon margin. updateTabCount changes a badge number
 * through the matching TabItem2, which writes it into the shared NavigationItem and redraws the
 * tab.
 */
package com.brivitra.patientengagement.core.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a general bottom navigation view used for bottom navigation in the app.
 */
public class BottomNavigationView extends LinearLayout implements NavigationListener {

    /**
     * Filled by initTabs with one entry per item in list order and null until then; updateTabCount
     * checks for null but onNavItemClicked does not.
     */
    public List<TabItem2> m_tabs;
    /**
     * Optional outside listener; onNavItemClicked skips it while it is null.
     */
    public NavigationListener m_listener;

    /**
     * Binds one inflated tab view to its NavigationItem and draws it as active or inactive; the
     * tab is its own click listener and reports clicks to m_tabListener.
     */
    public class TabItem2 implements OnClickListener {

        public NavigationItem m_navigationItem;
        public View m_tabView;
        public boolean m_isActive;
        public ImageLoaderImageView m_icon;
        public MyChartTextView m_label;
        public NavigationListener m_tabListener;
        public int m_activeColor;
        public int m_inactiveColor;
        /**
         * When true the label always uses the Subtle font ramp color in both states, while the
         * icon still switches between the active and inactive colors.
         */
        public boolean m_useFontColor;
        public TextView m_countLabel;

        /**
         * Finds the icon, label and badge views by id inside tabView, so the inflated layout must
         * contain all three. The icon is forced to a square of iconSize pixels. With shouldRipple
         * set, the background becomes a ripple in the active color with no content or mask layer.
         */
        public TabItem2(@NonNull NavigationItem navItem, @NonNull final View tabView, final boolean active, final int activeColor, final int inactiveColor, boolean shouldRipple, boolean useFontColor, int iconSize, @NonNull NavigationListener listener) {
            m_navigationItem = navItem;
            m_tabView = tabView;
            m_isActive = active;
            m_tabListener = listener;
            m_activeColor = activeColor;
            m_inactiveColor = inactiveColor;
            m_useFontColor = useFontColor;
            m_icon = tabView.findViewById(R.id.wp_icon);
            ViewGroup.LayoutParams params = m_icon.getLayoutParams();
            params.width = iconSize;
            params.height = iconSize;
            m_icon.setLayoutParams(params);
            m_label = tabView.findViewById(R.id.wp_label);
            m_countLabel = tabView.findViewById(R.id.wp_count);
            if (shouldRipple) {
                ColorStateList colorStateList = ColorStateList.valueOf(activeColor);
                RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, null, null);
                tabView.setBackground(rippleDrawable);
            }
            tabView.setOnClickListener(this);
            AccessibilityUtil.setAccessibilityRole(tabView, AccessibilityUtil.Role.BUTTON);
            // updateContent tints the icon for the current state, and setActive then applies the
            // color for the initial state without animating. The two calls must stay in this
            // order.
            updateContent();
            setActive(m_isActive, false);
        }

        public static boolean isActive(@NonNull TabItem2 item) {
            return item.m_isActive;
        }

        public static ImageLoaderImageView getIcon(@NonNull TabItem2 item) {
            return item.m_icon;
        }

        public static MyChartTextView getLabel(@NonNull TabItem2 item) {
            return item.m_label;
        }

        public static NavigationItem navigationItemOf(@NonNull TabItem2 item) {
            return item.m_navigationItem;
        }

        public void setActive(boolean active) {
            setActive(active, true);
        }

        /**
         * Colors change at once, but the size and margin animations run only when the state really
         * flips, for example from inactive to active with animated set. m_isActive is assigned
         * last because both branches compare against the previous state; assigning it earlier
         * would stop every animation. Without animation the text size and icon margin stay as the
         * layout or an earlier animation left them.
         */
        public void setActive(boolean active, boolean animated) {
            int unselectedColor = MyChartTextView.getTextStyle(FontRamp.Subtle).fontColor(false);
            if (active) {
                if (animated && !m_isActive) {
                    animateTextSize(m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_inactive), m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_active));
                    animateTopPadding(m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_inactive), m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_active));
                }
                m_label.setTextColor(!m_useFontColor ? m_activeColor : unselectedColor);
                updateIcon(m_activeColor);
            } else {
                if (animated && m_isActive) {
                    animateTextSize(m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_active), m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_inactive));
                    animateTopPadding(m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_active), m_label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_inactive));
                }
                m_label.setTextColor(!m_useFontColor ? m_inactiveColor : unselectedColor);
                updateIcon(m_inactiveColor);
            }
            m_isActive = active;
        }

        // Animate the text size change
        public final void animateTextSize(final float startSize, final float endSize) {
            ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    BottomNavigationView.TabItem2.getLabel(BottomNavigationView.TabItem2.this).setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
                }
            });
            animator.start();
        }

        // Animate the top padding change
        public final void animateTopPadding(final float startPadding, final float endPadding) {
            ValueAnimator animator = ValueAnimator.ofFloat(startPadding, endPadding);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) BottomNavigationView.TabItem2.getIcon(BottomNavigationView.TabItem2.this).getLayoutParams();
                    params.topMargin = (int) animatedValue;
                    BottomNavigationView.TabItem2.getIcon(BottomNavigationView.TabItem2.this).setLayoutParams(params);
                }
            });
            animator.start();
        }

        public NavigationItem getNavigationItem() {
            return m_navigationItem;
        }

        /**
         * Refreshes label, accessibility text and badge from the item. The icon is retinted with
         * the color for the tab's current state here.
         */
        public final void updateContent() {
            updateIcon(m_isActive ? m_activeColor : m_inactiveColor);
            m_label.setText(NavigationItem.getTitle(m_navigationItem));
            // A null, empty or whitespace description falls back to the title. Items built with
            // the Drawable constructor store an empty description, so they always fall back.
            if (!StringUtils2.isNullOrWhiteSpace(NavigationItem.getContentDescription(m_navigationItem))) {
                m_tabView.setContentDescription(NavigationItem.getContentDescription(m_navigationItem));
            } else {
                m_tabView.setContentDescription(NavigationItem.getTitle(m_navigationItem));
            }
            // Counts of zero or below hide the badge, and INVISIBLE rather than GONE keeps its
            // space reserved; a count of 12 shows the text 12.
            if (NavigationItem.getCount(m_navigationItem) > 0) {
                m_countLabel.setVisibility(VISIBLE);
                m_countLabel.setText(NavigationItem.getCount(m_navigationItem) + "");
            } else {
                m_countLabel.setVisibility(INVISIBLE);
            }
        }

        /**
         * A Drawable icon wins over an ImageSource. The drawable goes through colorifyDrawable
         * before it is set. An ImageSource is loaded by the image view and tinted in the
         * BitmapProcessor once the bitmap arrives. With neither, the icon is cleared.
         */
        public final void updateIcon(final int color) {
            if (NavigationItem.getIcon(m_navigationItem) != null) {
                Drawable drawable = NavigationItem.getIcon(m_navigationItem);
                DrawableUtil.colorifyDrawable(drawable, color);
                m_icon.setImage(drawable);
            } else if (NavigationItem.getImageSource(m_navigationItem) != null) {
                m_icon.setImage(NavigationItem.getImageSource(m_navigationItem), null, null, null, new ImageLoaderImageView.BitmapProcessor() {
                    @Override
                    public Drawable processImage(BitmapDrawable drawable) {
                        DrawableUtil.colorifyDrawable(drawable, color);
                        return drawable;
                    }
                });
            } else {
                m_icon.setImage(null);
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks on the tab that is already active are ignored, so the listener hears only of
            // changes.
            if (!m_isActive) {
                m_tabListener.onNavItemClicked(NavigationItem.getItemId(m_navigationItem));
            }
        }

        /**
         * Writes into the same NavigationItem object the caller passed to initTabs, so that
         * object's count changes too, then redraws label, badge and icon.
         */
        public void setNavigationCount(int count) {
            NavigationItem.setCount(m_navigationItem, count);
            updateContent();
        }
    }

    /**
     * Plain data for one tab. Each constructor sets only one of m_icon and m_imageSource; the
     * other stays null.
     */
    public static class NavigationItem {
        public int m_itemId;
        public Drawable m_icon;
        public ImageSource m_imageSource;
        public String m_title;
        public String m_contentDescription;
        public int m_count;

        /**
         * Constructor for a navigation item
         * @param itemId turned into id of the navigation tab - clicking the tab will send it to a NavigationListener implementation, which can distinguish tabs by this id.
         * @param icon icon to use for the navigation tab
         * @param title title to use as the tab's label
         * @param count number to display as a badge on the tab.  Set to 0 to not show a badge.
         */
        public NavigationItem(int itemId, Drawable icon, String title, int count) {
            m_itemId = itemId;
            m_icon = icon;
            m_title = title;
            m_count = count;
            m_contentDescription = "";
        }
        /**
         * Variant for images loaded from an ImageSource, with an explicit accessibility
         * description; a null or blank description still falls back to the title.
         */
        public NavigationItem(int itemId, ImageSource imageSource, String title, int count, String contentDescription) {
            m_itemId = itemId;
            m_imageSource = imageSource;
            m_title = title;
            m_count = count;
            m_contentDescription = contentDescription;
        }
        public static int getItemId(@NonNull NavigationItem item) {
            return item.m_itemId;
        }
        public static Drawable getIcon(@NonNull NavigationItem item) {
            return item.m_icon;
        }
        public static ImageSource getImageSource(@NonNull NavigationItem item) {
            return item.m_imageSource;
        }
        public static String getTitle(@NonNull NavigationItem item) {
            return item.m_title;
        }
        public static String getContentDescription(@NonNull NavigationItem item) {
            return item.m_contentDescription;
        }
        public static void setCount(@NonNull NavigationItem item, int count) {
            item.m_count = count;
        }
        public static int getCount(@NonNull NavigationItem item) {
            return item.m_count;
        }
    }

    public BottomNavigationView(Context context) {
        super(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills in defaults: the inactive color from wp_TabBarItemColor, ripple on, a label colored by
     * state rather than by the font ramp, and the standard icon size.
     */
    public void initTabs(@NonNull List<NavigationItem> items, int firstSelectedItem, int selectedColor) {
        initTabs(items, firstSelectedItem, selectedColor, getContext().getResources().getColor(R.color.wp_TabBarItemColor), true, false,
                getContext().getResources().getDimensionPixelSize(R.dimen.wp_bottom_navigation_icon_size));
    }

    /**
     * A tab starts active when its item id equals firstSelectedItem, so no match leaves every tab
     * inactive and duplicate ids start several. isACCSEnabled is passed as the tab's useFontColor
     * flag, and tabIconWidth sets both the icon's width and its height.
     */
    public void initTabs(@NonNull List<NavigationItem> items, int firstSelectedItem, int selectedColor, int fontColor, boolean shouldRipple, boolean isACCSEnabled, int tabIconWidth) {
        m_tabs = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        for (int i = 0; i < items.size(); i++) {
            // Inflated with this as parent but not attached; addView then attaches it with weight
            // 1 and MATCH_PARENT, so all tabs share the space equally.
            View view = inflater.inflate(R.layout.wp_gen_bottom_navigation_item, this, false);
            addView(view, params);
            m_tabs.add(new TabItem2(items.get(i), view, NavigationItem.getItemId(items.get(i)) == firstSelectedItem,
                    selectedColor, fontColor, shouldRipple, isACCSEnabled, tabIconWidth,this));

        }
    }

    /**
     * Can also select a tab from code. The outside listener is told first, so during its callback
     * the previous tab still reads as active. With ids 1, 2 and 3 and tab 1 active, id 3 animates
     * tab 1 off and tab 3 on and leaves tab 2 untouched. An id that no tab has turns every tab
     * off. initTabs must have run first.
     */
    @Override
    public void onNavItemClicked(int itemId) {
        if (m_listener != null) {
            m_listener.onNavItemClicked(itemId);
        }
        for (int i = 0; i < m_tabs.size(); i++) {
            if (TabItem2.isActive(m_tabs.get(i)) && NavigationItem.getItemId(TabItem2.navigationItemOf(m_tabs.get(i))) != itemId) {
                m_tabs.get(i).setActive(false);
            } else if (!TabItem2.isActive(m_tabs.get(i)) && NavigationItem.getItemId(TabItem2.navigationItemOf(m_tabs.get(i))) == itemId) {
                m_tabs.get(i).setActive(true);
            }
        }
    }

    public void setListener(NavigationListener listener) {
        m_listener = listener;
    }

    /**
     * Updates the number that is displayed as a badge for a particular tab
     * @param itemId the NavigationItem id pointing towards a specific tab
     * @param count the new number to display; setting to 0 removes the badge
     */
    public void updateTabCount(int itemId, int count) {
        if (m_tabs != null) {
            for (int i = 0; i < m_tabs.size(); i++) {
                if (NavigationItem.getItemId(m_tabs.get(i).getNavigationItem()) == itemId) {
                    m_tabs.get(i).setNavigationCount(count);
                }
            }
        }
    }
}
