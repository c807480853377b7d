/*
 * Draws a horizontal tab bar: setItems inflates one equal-weight view per TabInfo and wraps each
 * in a TabItem2 that binds its icon, label and badge. A tab click goes from TabItem2 to this bar's
 * onTabSelected, which first tells the outside listener and then flips selection states, animating
 * label size and icon margin on tabs whose state changes. TabItem2 reads tintColor when it is
 * built and whenever selection changes, so setTintColor should run before setItems for the ripple
 * and first tint to use it.
 */
package com.brivitra.patientengagement.todo.shared;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.utilities.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout implements OnTabSelectedListener {
    /**
     * Plain data for one tab; the static accessors take the instance as an argument.
     */
    public static class TabInfo {

        public int tabId;
        public Drawable icon;
        public String title;
        public int badgeCount;

        public TabInfo (int tabId, Drawable icon, String title, int badgeCount) {
            this.tabId = tabId;
            this.icon = icon;
            this.title = title;
            this.badgeCount = badgeCount;
        }

        public static int getTabId(TabInfo instance) {
            return instance.tabId;
        }

        public static int getBadgeCount(TabInfo instance) {
            return instance.badgeCount;
        }

        public static String getTitle(TabInfo instance) {
            return instance.title;
        }

        public static Drawable getIcon(TabInfo instance) {
            return instance.icon;
        }

        public static void setBadgeCount(TabInfo instance, int count) {
            instance.badgeCount = count;
        }
    }

    /**
     * Binds one inflated tab view to its TabInfo and tracks whether it is selected.
     */
    public class TabItem2 implements View.OnClickListener {
        public ImageView icon;
        public TextView label;
        public TextView badge;

        public TabInfo info;
        public OnTabSelectedListener listener;
        public boolean selected;

        public TabItem2(TabInfo tabInfo, View tabItem, boolean selected, OnTabSelectedListener listener) {
            info = tabInfo;
            this.selected = selected;
            this.listener = listener;

            icon = tabItem.findViewById(R.id.wp_icon);
            label = tabItem.findViewById(R.id.wp_label);
            badge = tabItem.findViewById(R.id.wp_count);

            // The ripple is added only when the tint differs from the default white.
            int tintColor = getTintColor(BottomNavigationView.this);
            if (tintColor != Color.WHITE) {
                ColorStateList list = ColorStateList.valueOf(tintColor);
                tabItem.setBackground(new RippleDrawable(list, null, null));
            }

            tabItem.setOnClickListener(this);

            // Fills icon, title and badge, then applies the starting state without animation, so
            // only colors are set and text size and margin stay as the layout defines them.
            refresh();
            updateSelection(this.selected, false);
        }

        public TabInfo getTabInfo() {
            return this.info;
        }

        /**
         * Stores the count in the shared TabInfo and redraws, so the badge text and visibility
         * follow it.
         */
        public void setBadgeCount(int count) {
            TabInfo.setBadgeCount(info, count);
            refresh();
        }

        public void setSelected(boolean isSelected) {
            updateSelection(isSelected, true);
        }

        /**
         * Redraws icon, title and badge from info; selection tint is not reapplied here.
         */
        public final void refresh() {
            // Set icon
            icon.setImageDrawable(TabInfo.getIcon(info));

            // Set text
            label.setText(TabInfo.getTitle(info));


            // Show badge
            if (TabInfo.getBadgeCount(info) > 0) {
                // Move anchor
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)badge.getLayoutParams();
                // A negative end margin of three quarters of the badge width shifts it over the
                // icon's corner: a 40 px badge gets -30. Before the badge has been measured its
                // width is 0, so the margin is 0.
                lp.setMarginEnd(-(badge.getMeasuredWidth() * 3 / 4));
                badge.setLayoutParams(lp);

                // Show
                badge.setVisibility(VISIBLE);
                badge.setText(TabInfo.getBadgeCount(info) + "");
            } else {
                // INVISIBLE keeps the badge's space in the layout, so the tab does not shift when
                // a count appears.
                badge.setVisibility(INVISIBLE);
            }
        }

        /**
         * Moves the icon's top margin from start to end over 300 ms, one layout update per frame.
         */
        public final void animateTopPadding(float start, float end) {
            // Animate the icon's top margin
            ValueAnimator colorAnimator = ValueAnimator.ofFloat(
                    start,
                    end);

            colorAnimator.setDuration(300);
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float)animation.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)getIcon(TabItem2.this).getLayoutParams();
                    // The animated float is truncated to whole pixels.
                    params.topMargin = (int) animatedValue;
                    getIcon(TabItem2.this).setLayoutParams(params);
                }
            });
            colorAnimator.start();
        }

        /**
         * Changes the label size from start to end over 300 ms.
         */
        public final void animateTextSize(float start, float end) {
            // Animate the label's text size
            ValueAnimator colorAnimator = ValueAnimator.ofFloat(
                    start,
                    end);

            colorAnimator.setDuration(300);
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float)animation.getAnimatedValue();
                    // Pixel units are used because the sizes come from getDimension, which returns
                    // pixels.
                    getLabel(TabItem2.this).setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
                }
            });
            colorAnimator.start();
        }

        /**
         * Animates only when animated is true and the state really changes, checked against the
         * old value of selected, so selecting an already-selected tab does not replay the
         * animation.
         */
        public void updateSelection(boolean isSelected, boolean animated) {
            if (isSelected) {
                if (animated) {
                    if (!this.selected) {
                        //animate label text to larger
                        animateTextSize(label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_inactive),
                                label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_active));

                        animateTopPadding(label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_inactive),
                                label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_active));
                    }
                }

                // A selected tab takes the bar's tint for its label and its tinted icon.
                int tintColor = getTintColor(BottomNavigationView.this);
                if (tintColor != 1) {
                    label.setTextColor(tintColor);
                    icon.setImageDrawable(TaskUtils.DrawableTinter.tint(TabInfo.getIcon(info), getTintColor(BottomNavigationView.this)));
                }
            } else {
                int color;

                if (animated) {
                    if (this.selected) {
                        animateTextSize(label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_active),
                                label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_text_size_inactive));

                        animateTopPadding(label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_active),
                                label.getContext().getResources().getDimension(R.dimen.wp_bottom_navigation_top_padding_inactive));
                    }
                }

                // An unselected tab uses the wp_TabBarItemColor resource for label and icon.
                color = ContextCompat.getColor(BottomNavigationView.this.getContext(), R.color.wp_TabBarItemColor);
                label.setTextColor(color);
                icon.setImageDrawable(TaskUtils.DrawableTinter.tint(TabInfo.getIcon(info), color));
            }

            // Updated last so the checks above still see the previous state.
            this.selected = isSelected;
        }

        @Override
        public void onClick(View v) {
            // Reports only the tab id; the visual change happens when the listener, the bar in
            // setItems, calls setSelected.
            listener.onTabSelected(TabInfo.getTabId(this.info));
        }
    }

    /**
     * TabItem2 objects in the order of the items given to setItems; null until setItems runs.
     */
    public List tabItems;
    public OnTabSelectedListener listener;
    public int tintColor = Color.WHITE;

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationView(Context context) {
        super(context);
    }

    public void setItems(List<TabInfo> items, int selectedTabId) {
        tabItems = new ArrayList<>();

        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        // Equal weights give every tab the same share of the bar's width.
        params.weight = 1.0f;

        for (int i = 0; i < items.size(); i++) {
            // Inflate the tab item
            View tabItem = li.inflate(R.layout.wp_todo_bottom_navigation_item, this, false);
            // Views are added to any already in the bar.
            this.addView(tabItem, params);
            // Any item whose id equals selectedTabId starts selected; the bar itself is the
            // listener for every tab.
            tabItems.add(new TabItem2(items.get(i), tabItem, TabInfo.getTabId(items.get(i)) == selectedTabId, this));
        }
    }

    public void updateBadge(int tabId, int badgeCount) {
        if (tabItems != null) {
            for (int i = 0; i < tabItems.size(); i++) {
                // Every tab with a matching id gets the new count.
                if (TabInfo.getTabId(((TabItem2)tabItems.get(i)).getTabInfo()) == tabId) {
                    ((TabItem2)tabItems.get(i)).setBadgeCount(badgeCount);
                }
            }
        }
    }

    @Override
    public void onTabSelected(int tabId) {
        // The outside listener hears of the click before the tabs change their look.
        if (this.listener != null) {
            this.listener.onTabSelected(tabId);
        }

        // Deselects each selected tab with another id and selects the matching tab only if it is
        // not already selected, so tabs already in the right state are left alone.
        for (int i = 0; i < tabItems.size(); i++) {
            // Deselect
            if (isSelected((TabItem2) tabItems.get(i)) && TabInfo.getTabId(getInfo((TabItem2) tabItems.get(i))) != tabId) {
                ((TabItem2) tabItems.get(i)).setSelected(false);
            }

            // Select
            else if (!isSelected((TabItem2) tabItems.get(i)) && TabInfo.getTabId(getInfo((TabItem2) tabItems.get(i))) == tabId) {
                ((TabItem2) tabItems.get(i)).setSelected(true);
            }
        }
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTintColor(int color) {
        this.tintColor = color;
    }

    /**
     * Static accessors used from the inner classes.
     */
    public static TabInfo getInfo(TabItem2 instance) {
        return instance.info;
    }

    public static ImageView getIcon(TabItem2 instance) {
        return instance.icon;
    }

    public static TextView getLabel(TabItem2 instance) {
        return instance.label;
    }

    public static int getTintColor(BottomNavigationView instance) {
        return instance.tintColor;
    }

    public static boolean isSelected(TabItem2 instance) {
        return instance.selected;
    }
}
