/*
 * Binds a sheet whose RelativeLayout root holds a LinearLayout, a ViewPager and a TabLayout,
 * giving callers typed access to all three. Both inflate overloads create the tree and pass its
 * root to bind. bind looks up the three IDs in order and stops at the first missing one, throwing
 * a NullPointerException that names it. A returned binding therefore has all three fields
 * non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import us.zoom.videomeetings.R;

public final class StatisticPanelSheetBinding implements ViewBinding {
    /**
     * Root of the sheet, returned by getRoot. It is declared as RelativeLayout, so bind casts the
     * root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomTabParent;

    /**
     * The ViewPager is a separate field from tabLayout, and the two are independent objects. Any
     * wiring between them is done outside this binding.
     */
    @NonNull
    public final ViewPager statisticalPanel;

    @NonNull
    public final TabLayout tabLayout;

    private StatisticPanelSheetBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomTabParent,
            @NonNull ViewPager statisticalPanel,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.bottomTabParent = bottomTabParent;
        this.statisticalPanel = statisticalPanel;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticPanelSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticPanelSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is always the sheet's own root. If
        // attachToParent is true, that root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.statistic_panel_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticPanelSheetBinding bind(@NonNull View rootView) {
        // Holds the ID whose lookup is under way. After a failed lookup, the code following the
        // labelled block reports that ID.
        int id;
        missingId: {
            id = R.id.bottom_tab_parent;
            LinearLayout bottomTabParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomTabParent == null) {
                break missingId;
            }

            id = R.id.statistical_panel;
            // The cast uses the ViewPager from androidx.viewpager. A view with this ID but of
            // another class fails the cast rather than the null check.
            ViewPager statisticalPanel = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (statisticalPanel == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new StatisticPanelSheetBinding((RelativeLayout) rootView, bottomTabParent,
                    statisticalPanel, tabLayout);
        }
        // Builds the missing-view message from the resource name of the last ID tried. With a
        // missing tab_layout, for example, the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
