/*
 * Shows a tabbed health summary: each enabled HealthSummaryType gets a tab, and
 * HealthSummaryPagerAdapter supplies the pages of a locked LockingViewPager. onCreate reads the
 * layout direction, the default tab colors and an optional "tab" query parameter. loadContent then
 * builds the tabs and after them the pager, which needs the finished tab layout for its page
 * change listener, and sets the toolbar title. Picking a tab recolors it and moves the pager, and
 * page changes flow back to the tabs through TabLayoutOnPageChangeListener. Attached fragments
 * that implement HealthSummaryRefreshable are refreshed on a local community connection update
 * broadcast or when request code 1 returns RESULT_OK.
 */
package epic.mychart.android.library.healthsummary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customviews.LockingViewPager;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ClickTracker;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.TextUtil;
import com.brivitra.patientengagement.core.mychartweb.Parameter;

import java.util.List;

/**
 * This class contains the health summary activity which contains a tab reference
 */
public class HealthSummaryActivity extends TitledMyChartActivity implements ComponentHost {

    /**
     * Chosen from the "tab" query parameter in onCreate. It may stay null, and getDefaultTabIndex
     * then falls back to the first enabled type.
     */
    private HealthSummaryType selectedType; // The user selected tab to view
    private TabLayout tabLayout;  // Tab navigation object
    private HealthSummaryPagerAdapter pagerAdapter;
    private LockingViewPager pager;
    /**
     * Read from a boolean resource in onCreate. Both the tab order and the pager's starting index
     * are mirrored when it is set.
     */
    private boolean rightToLeft;
    /**
     * Both colors get resource defaults in onCreate, and setupTabs overrides them only when the
     * organization has a theme.
     */
    private int unselectedColor;
    private int selectedColor;
    private LinearLayout summaryContainer;

    /**
     * The ComponentHost callbacks from here on keep no component state. Most are empty or return a
     * fixed value, and launchComponentFragment is the only one that acts.
     */
    @Override
    public void restoreSavedState(Bundle componentBundle) {
        // no implementation needed
    }

    @Override
    public void saveState(Bundle componentBundle) {
        // no implementation needed
    }

    @Override
    public void onComponentResume() {
        // no implementation needed
    }

    @Override
    public void onComponentPause() {
        // no implementation needed
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(WebServiceError error) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailed(WebServiceError error) {
        return false;
    }

    @Override
    public void setComponentTitle(String componentTitle) {
        // We will use the tabs for the title.
    }

    @Override
    public boolean validateResult(Object actionPerformed) {
        return false;
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, Pair[] sharedElements) {
        // no implementation needed
    }

    /**
     * Any navigation type other than DRILLDOWN is ignored, so the fragment is not shown at all.
     */
    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        // Only drilldown navigation opens a new component activity.
        if (navigationType == NavigationType.DRILLDOWN) {
            startActivity(ComponentActivity.createIntent(this, fragment));
        }
    }

    @Override
    public void closeComponentFragment(int containerID) {
        //no implementation needed
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_hsu_health_summary;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean isAvailable(){
        return false;
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {
        //No implementation needed
    }

    /**
     * Gives the left-to-right position of the wanted tab among the enabled tabs, assuming the
     * order Allergies, Immunizations, HealthIssues. A missing or disabled selection falls back to
     * the first enabled type in that order. For example, with Allergies disabled, Immunizations
     * enabled and HealthIssues selected, the result is 1. If nothing is enabled, HealthIssues is
     * used and the result is 0.
     */
    private int getDefaultTabIndex() {
        HealthSummaryType type = selectedType;

        //set the tab if it has not been set.
        if (type == null || !type.isEnabled()) {
            if (HealthSummaryType.Allergies.isEnabled()) {
                type = HealthSummaryType.Allergies;
            } else if (HealthSummaryType.Immunizations.isEnabled()) {
                type = HealthSummaryType.Immunizations;
            } else {
                type = HealthSummaryType.HealthIssues;
            }
        }

        if (type == HealthSummaryType.Allergies) {
            return 0;
        } else if (type == HealthSummaryType.Immunizations) {
            //The immunization tab follows the allergies tab when that one is enabled.
            if (!HealthSummaryType.Allergies.isEnabled()) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (HealthSummaryType.Allergies.isEnabled()) {
                if (HealthSummaryType.Immunizations.isEnabled()) {
                    return 2;
                } else {
                    return 1;
                }
            } else if (HealthSummaryType.Immunizations.isEnabled()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. It compares the action after
     * BroadcastFilters.unwrapAction, not the raw intent action.
     */
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = BroadcastFilters.unwrapAction(intent);
            //Refresh fragments when the community connection switches.
            if ("epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_COMMUNITY_CONNECTION_UPDATE".equals(action)) {
                refreshFragments();
            }
        }
    };


    /**
     * Refreshes the fragments that support refreshing.
     */
    private void refreshFragments() {
        // Walks every fragment the support manager holds, not only the pager's pages. It refreshes
        // only those that implement HealthSummaryRefreshable and still have a context, so detached
        // fragments are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment ft : fragments) {
                if (ft != null && (ft instanceof HealthSummaryRefreshable) && ft.getContext() != null) {
                    ((HealthSummaryRefreshable) ft).refresh();
                }
            }
        }
    }

    /**
     * Setup the tabs for starting the tab Layout
     */
    private void setupTabs() {
        //Setup the tab layout
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme, the colors set in onCreate remain in use.
        if (theme != null) {
            unselectedColor = theme.getTextStyle(FontRamp.Subtle).fontColor(false);
            selectedColor = theme.getBrandedColor(this, IPETheme.BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR);
        }

        tabLayout = (TabLayout) findViewById(R.id.wp_healthsummary_tab_layout);
        tabLayout.setBackground(ClickTracker.getActionBarBackground(this));
        tabLayout.setSelectedTabIndicatorColor(selectedColor);

        //Figure out which tab is selected first
        HealthSummaryType[] tabs = HealthSummaryType.getOrderedValues(rightToLeft);
        int curIndex = 0;
        if (rightToLeft) {
            curIndex = tabs.length-1;
        }

        for(int i = 0; i < tabs.length; i++) {
            if (tabs[i].isEnabled()) {
                //Inflate the custom tab view.
                TabLayout.Tab tab = tabLayout.newTab();
                // Each tab gets its own inflated view, so each tab's icon and text can be
                // recolored on its own.
                View root = LayoutInflater.from(this).inflate(R.layout.wp_hsu_tab_bar, null);
                MyChartTextView tabTextView = root.findViewById(R.id.wp_healthsumamry_tabbar_textview);
                ImageView imageView = (ImageView) root.findViewById(R.id.wp_healthsumamry_tabbar_icon);
                tabTextView.setText(tabs[i].getText(this));
                imageView.setImageResource(tabs[i].getIcon());

                tab.setCustomView(root);
                if(i == curIndex) {
                    DrawableUtil.colorifyDrawable(imageView.getDrawable(), selectedColor);
                    tabTextView.setTextColor(selectedColor);
                } else {
                    DrawableUtil.colorifyDrawable(imageView.getDrawable(), unselectedColor);
                    tabTextView.setTextColor(unselectedColor);
                }

                //Add the tab to the list
                tabLayout.addTab(tab);
            } else {
                curIndex += rightToLeft ? -1 : 1;
            }
        }
        // The listener is added after all tabs exist, so building the tabs triggers no selection
        // callbacks.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //set the tab to be the selected color (i.e change the icon and text color)
                View root = tab.getCustomView();
                ImageView icon = (ImageView) root.findViewById(R.id.wp_healthsumamry_tabbar_icon);
                MyChartTextView tabTextView = root.findViewById(R.id.wp_healthsumamry_tabbar_textview);

                DrawableUtil.colorifyDrawable(icon.getDrawable(), selectedColor);
                tabTextView.setTextColor(selectedColor);

                // Set the current item of the pager to the tab position.
                int position = tab.getPosition();
                // The pager is assigned only in setupPager, which runs after setupTabs, so a
                // selection before then only recolors the tab.
                LockingViewPager pager = getPager(HealthSummaryActivity.this);
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //no implementation needed
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //set the tab to be the unselected tab color. (i.e change the icon and the text color)
                View root = tab.getCustomView();
                ImageView icon = (ImageView) root.findViewById(R.id.wp_healthsumamry_tabbar_icon);
                MyChartTextView tabTextView = root.findViewById(R.id.wp_healthsumamry_tabbar_textview);

                DrawableUtil.colorifyDrawable(icon.getDrawable(), unselectedColor);
                tabTextView.setTextColor(unselectedColor);
            }
        });
    }

    /**
     * Setup the pager and the pager adapter
     */
    private void setupPager() {
        //Create the pager
        pagerAdapter = new HealthSummaryPagerAdapter(this, getSupportFragmentManager(), rightToLeft);
        pager = (LockingViewPager) findViewById(R.id.wp_healthsummary_pager);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(2); // Ensure that every tab is kept alive.
        // tabLayout must already be set by setupTabs, or this listener would be built around null.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        pager.setLocked(true);

        // Apply the theme's background color to the pager.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            int pageBackgroundColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR);
            pager.setBackgroundColor(pageBackgroundColor);
        }

        // Set the current tab.
        int defaultIndex = getDefaultTabIndex();
        // getDefaultTabIndex counts from the left, so the index is mirrored for right-to-left.
        // With 3 pages, index 0 becomes 3 - 1 - 0 = 2.
        if (rightToLeft) {
            defaultIndex = pagerAdapter.getCount() - 1 - defaultIndex;
        }
        pager.setCurrentItem(defaultIndex);
    }

    private static LockingViewPager getPager(HealthSummaryActivity a) {
        return a.pager;
    }

    @Override
    public void loadContent() {
        setupTabs();
        setupPager();

        summaryContainer = (LinearLayout) findViewById(R.id.wp_health_summary_container);
        String componentTitle = BaseFeatureType.HEALTH_SUMMARY.getName(this);

        // When only one tab is enabled, the tab bar is hidden and the toolbar title becomes that
        // tab's text. The feature name stays as the title if that text is null or empty.
        if (pagerAdapter.getCount() == 1 ) {
            // Only one tab is enabled.
            tabLayout.setVisibility(View.GONE);

            // Hide the default title and use tab name
            for (HealthSummaryType type : HealthSummaryType.values()) {
                if (type.isEnabled()) {
                    String tabTitle = type.getText(this);
                    if (!TextUtil.isNullOrEmpty((CharSequence) tabTitle)) {
                        componentTitle = tabTitle;
                    }
                    break;
                }
            }
        }

        String toolbarTitle = componentTitle;
        super.setTitle(toolbarTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults used when the organization has no theme. setupTabs replaces them otherwise.
        unselectedColor = ColorUtil.getColor(this, R.color.wp_TabBarItemColor);
        selectedColor = ColorUtil.getColor(this, R.color.wp_Black);

        //CHeck for right to left.
        rightToLeft = getResources().getBoolean(R.bool.wp_is_right_to_left);
        //Get the view from the query param
        List<Parameter> parameters = getIntent().getParcelableArrayListExtra("queryparameters");
        if (parameters != null) {
            // If the "tab" parameter appears more than once, the last one wins. Its value is
            // resolved by getFromQueryParameter, and getDefaultTabIndex copes with a null result.
            for (Parameter param : parameters) {
                if (param != null && "tab".equalsIgnoreCase(param.getName())) {
                    selectedType = HealthSummaryType.getFromQueryParameter(param.getValue());
                }
            }
        }

        BroadcastManager.registerLocalReceiver(this, connectionReceiver, "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_COMMUNITY_CONNECTION_UPDATE");
    }

    @Override
    public void setToolBarExpanded(boolean expanded) {
        // appBarLayout, appBarExpanded and toolBarAnimating come from the superclass. Requests are
        // dropped while an animation is in progress or when the bar is already in the asked state.
        // The bar is made visible before animating, so the expansion is seen.
        if (appBarLayout != null && expanded != appBarExpanded && !toolBarAnimating) {
            // Block collapsing/expanding until appbar finishes collapsing/expanding
            toolBarAnimating = true;
            setToolBarVisibility(true);
            appBarLayout.setExpanded(expanded, true);
        }
    }

    @Override
    public void setToolBarVisibility(boolean visible) {
        if (appBarLayout != null) {
            if (visible) {
                appBarLayout.setVisibility(View.VISIBLE);
            } else {
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastManager.unregisterReceiver(this, connectionReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled here, and it is not passed on to the
        // superclass. Every other result goes to super.
        if(requestCode == 1 && resultCode == RESULT_OK){
            refreshFragments();
        } else {
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows negative as it collapses.
     * The container's bottom margin is the bar height plus that offset: with a height of 168 and
     * an offset of -56 the margin is 112, and when fully collapsed it is 0.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (summaryContainer != null && appBarLayout != null) {
            ((ViewGroup.MarginLayoutParams) summaryContainer.getLayoutParams()).setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
            summaryContainer.requestLayout();
        }
    }
}
