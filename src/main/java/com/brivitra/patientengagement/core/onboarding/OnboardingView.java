package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An OnboardingView loads a set of Onboarding Fragments into an Onboarding Pager Adapter,
 * controls navigation between the fragments and notifies its listeners when it is dismissed.
 */
public class OnboardingView extends RelativeLayout
        implements ViewPager.OnPageChangeListener, OnboardingNavigation, OnboardingDismissHandler {

    public OnboardingHeaderView headerView;
    public ViewPager viewPager;
    public ViewGroup dotContainer;

    /**
     * In right-to-left layouts this list is reversed in place during the first setup. It then
     * holds the fragments in adapter order, and the caller's list changes too.
     */
    public List<Fragment> fragments;
    public OnboardingPagerAdapter pagerAdapter;
    public List<OnboardingViewListener> listeners;
    public FragmentManager fragmentManager;

    /**
     * Adapter index of the shown page, which onPageSelected keeps in step. In right-to-left
     * layouts the first page is the highest index, so with 4 pages it starts at 3.
     */
    public int currentPage = 0;

    public UserContext userContext;

    public ComponentHost componentHost;

    public OnboardingView(Context context) {
        super(context);
        setComponentHost(context);
    }

    public OnboardingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setComponentHost(context);
    }

    public OnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setComponentHost(context);
    }

    private void setComponentHost(Context context) {
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
    }

    public OnboardingHeaderView getHeaderView() {
        return headerView;
    }

    /**
     * Initializes the Onboarding View using the given fragment manager.
     * @param userContext The user context used to theme the view and set up the header.
     * @param listener The listener that handles when the OnboardingView is closed. Must not be null.
     * @param fragmentManager The fragment manager that the view should use when inflating fragments. Must not be null.
     */
    public void setUpView(UserContext userContext, OnboardingViewListener listener, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        setUpView(userContext, listener);
    }

    /**
     * Sets up the OnboardingView without an explicitly defined parent FragmentManager. The hosting Activity's FragmentManager is used instead.
     * @param userContext The user context used to theme the view and set up the header.
     * @param listener The listener that handles when the OnboardingView is closed. Must not be null.
     */
    public void setUpView(UserContext userContext, OnboardingViewListener listener) {
        this.userContext = userContext;
        // Replaces any earlier list. addAdditionalListener needs this to have run first, because
        // listeners is null until then.
        listeners = new ArrayList<>();
        listeners.add(listener);

        // setAdapterFragmentList must already have been called, because initViews iterates the
        // fragment list.
        initViews();
    }

    /**
     * Sets the fragments that will be managed by the view when it is created
     * @param fragmentList A list of fragments. Must not be null.
     */
    public void setAdapterFragmentList(List<Fragment> fragmentList) {
        this.fragments = fragmentList;
    }

    /**
     * Adds another listener to be notified when the view is dismissed.
     */
    public void addAdditionalListener(OnboardingViewListener onboardingViewListener) {
        listeners.add(onboardingViewListener);
    }

    /**
     * Instantiates a new adapter for the ViewPager and fills it with the fragments.
     *
     * @param attemptToFetchNewFragments Whether the fragment list should be reversed for right-to-left layouts.
     */
    private void setUpAdapter(boolean attemptToFetchNewFragments) {
        // Without an explicit FragmentManager the context must be an AppCompatActivity, or the
        // cast throws ClassCastException.
        FragmentManager fragmentManager = this.fragmentManager == null ? ((AppCompatActivity) getContext()).getSupportFragmentManager() : this.fragmentManager;

        // A fresh adapter is built on every call, including after configuration changes.
        pagerAdapter = new OnboardingPagerAdapter(fragmentManager);
        addFragments(attemptToFetchNewFragments);

        viewPager.setAdapter(pagerAdapter);
    }

    public final void initViews() {
        headerView = (OnboardingHeaderView) findViewById(R.id.wp_onboarding_header);
        viewPager = (ViewPager) findViewById(R.id.wp_onboarding_pager);
        dotContainer = (ViewGroup) findViewById(R.id.wp_dot_container);

        applyThemeBackground();
        // True reverses the fragments for right-to-left layouts. Only this first call may do so,
        // since a second reversal would restore left-to-right order.
        this.setUpAdapter(true);
        if (LayoutDirectionUtil.isRightToLeft(getContext())) {
            // Start on the last adapter index, which is the first page in right-to-left order.
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            currentPage = pagerAdapter.getCount() - 1;
        }
        // Dots read currentPage, so they are built only after it has its starting value.
        buildDotIndicators();

        // Registered after the initial setCurrentItem, so that jump does not reach onPageSelected.
        viewPager.addOnPageChangeListener(this);

        headerView.setVisibility(VISIBLE);
        if (userContext != null) {
            headerView.setUpContent(userContext, this);
        }
    }

    /**
     * Adds the fragments to the OnboardingPagerAdapter, reversing them first for right-to-left layouts when requested.
     */
    public final void addFragments(boolean attemptToFetchNewFragments) {
        if (LayoutDirectionUtil.isRightToLeft(getContext()) && attemptToFetchNewFragments) {
            Collections.reverse(fragments);
        }

        for (Fragment fragment : fragments) {
            pagerAdapter.addFragment(fragment);
        }
    }

    /**
     * Applies a background color to the view using theme configuration
     */
    public final void applyThemeBackground() {
        if (userContext == null || userContext.getOrganization() == null) {
            return;
        }
        IPETheme theme = userContext.getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        int backgroundColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR);
        setBackgroundColor(backgroundColor);
    }

    /**
     * @return The index of the current OnboardingFragment
     */
    public int getCurrentPosition() {
        // Clamp the current page to the last page.
        if (currentPage >= pagerAdapter.getCount()) {
            // The assignment also stores the clamped value. With an empty adapter this yields -1.
            return currentPage = pagerAdapter.getCount() - 1;
        }

        return currentPage;
    }

    /**
     * Notifies the listeners that the onboarding view has been dismissed.
     * @param userCompletedOnboarding Whether the user completed the onboarding flow.
     */
    @Override
    public void dismissPager(boolean userCompletedOnboarding) {
        if (!listeners.isEmpty()) {
            for (OnboardingViewListener listener : listeners) {
                // Listeners are notified in the order they were added, starting with the one
                // passed to setUpView.
                listener.onboardingDismissed(userCompletedOnboarding);
            }
        }
    }

    /**
     * Signals the ViewPager to display the previous fragment. If the ViewPager is on the first fragment,
     * the pager is dismissed.
     */
    @Override
    public void back() {
        // In right-to-left order, going back moves to a higher index, and the first page is the
        // last index. Going back from that page dismisses the view instead.
        if (LayoutDirectionUtil.isRightToLeft(getContext())) {
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                dismissPager(false);
                return;
            }
        } else {
            if (viewPager.getCurrentItem() == 0) {
                dismissPager(false);
                return;
            }
        }

        if (LayoutDirectionUtil.isRightToLeft(getContext())) {
            // Moves relative to currentPage rather than the pager's item; onPageSelected updates
            // currentPage afterwards.
            viewPager.setCurrentItem(currentPage + 1);
        } else {
            viewPager.setCurrentItem(currentPage - 1);
        }
    }

    /**
     * Signals the ViewPager to display the next fragment. If the ViewPager is on the last fragment,
     * this does nothing.
     */
    @Override
    public void next() {
        // ViewPager clamps out-of-range items, so on the final page the pager stays where it is.
        if (LayoutDirectionUtil.isRightToLeft(getContext())) {
            viewPager.setCurrentItem(currentPage - 1);
        } else {
            viewPager.setCurrentItem(currentPage + 1);
        }
    }

    /**
     * Dismisses the pager when the Skip button is pressed.
     */
    @Override
    public void skipTapped() {
        dismissPager(false);
    }

    /**
     * Sets the padding of the header view.
     */
    public void setHeaderPadding(int left, int top, int right, int bottom) {
        headerView.setHeaderPadding(left, top, right, bottom);
    }

    /**
     * Handles a back navigation from the back button. This method returns false if the user cannot
     * navigate back. If this method returns false, the Activity or Fragment hosting this view should handle the back button.
     *
     * @return If the back button press should be handled by this class.
     */
    public boolean handleBackButton() {
        // Null until initViews has run.
        if (viewPager == null) {
            return false;
        }

        // On the first page this returns false instead of calling back(). The host then handles
        // the button, and the listeners are not told of a dismissal.
        if (LayoutDirectionUtil.isRightToLeft(getContext())) {
            if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
                return false;
            }
        } else {
            if (viewPager.getCurrentItem() == 0) {
                return false;
            }
        }

        back();
        return true;
    }

    /**
     * Updates the adapter if the locale or orientation changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // False keeps the fragment list in its current order, which initViews already reversed for
        // right-to-left layouts.
        setUpAdapter(false);
        viewPager.setCurrentItem(currentPage);
    }

    // ViewPager.OnPageChangeListener

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Nothing needs to happen here.
    }

    /**
     * Clears the old dot before currentPage changes and fills the new one after. The dot index
     * mirrors the page in right-to-left layouts: with 4 pages, page 3 maps to dot 0.
     */
    @Override
    public void onPageSelected(int position) {
        // Reselecting the current page changes nothing.
        if (position != currentPage) {
            int currentPosition = getCurrentPosition();
            if (LayoutDirectionUtil.isRightToLeft(getContext())) {
                currentPosition = pagerAdapter.getCount() - 1 - currentPosition;
            }
            ImageView currentDot = (ImageView) dotContainer.getChildAt(currentPosition);
            if (currentDot != null) {
                currentDot.setImageResource(R.drawable.wp_dot_indicator_empty);
            }

            currentPage = position;
            currentPosition = getCurrentPosition();
            if (LayoutDirectionUtil.isRightToLeft(getContext())) {
                currentPosition = pagerAdapter.getCount() - 1 - currentPosition;
            }
            ImageView newDot = (ImageView) dotContainer.getChildAt(currentPosition);
            if (newDot != null) {
                newDot.setImageResource(R.drawable.wp_dot_indicator_full);
            }
            // Must follow the currentPage update, since the coloring and the accessibility text
            // read it.
            updateDotIndicators();

            headerView.focusSkip();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Nothing needs to happen here.
    }

    // End ViewPager.OnPageChangeListener

    /**
     * Populates the OnboardingView dot container with indicators
     */
    public final void buildDotIndicators() {
        // A single page shows no dots and no page-control description. With no pages the container
        // is only cleared.
        if (pagerAdapter.getCount() == 1) {
            return;
        }

        dotContainer.removeAllViews();
        dotContainer.setVisibility(View.VISIBLE);
        // Density is truncated before doubling, so 2.625 gives 4 pixels and 1.5 gives 2.
        int padding = (int) getResources().getDisplayMetrics().density * 2; //dp to px
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ImageView indicatorView = new ImageView(getContext());

            if (LayoutDirectionUtil.isRightToLeft(getContext())) {
                if (i == pagerAdapter.getCount() - 1 - currentPage) {
                    indicatorView.setImageResource(R.drawable.wp_dot_indicator_full);
                } else {
                    indicatorView.setImageResource(R.drawable.wp_dot_indicator_empty);
                }
            } else {
                if (i == currentPage) {
                    indicatorView.setImageResource(R.drawable.wp_dot_indicator_full);
                } else {
                    indicatorView.setImageResource(R.drawable.wp_dot_indicator_empty);
                }
            }

            indicatorView.setPadding(padding, padding, padding, padding);
            dotContainer.addView(indicatorView);
        }

        updateDotIndicators();
    }

    /**
     * Describes the dot indicators for accessibility and updates the coloring for themed organizations
     */
    public final void updateDotIndicators() {
        // Page numbers are announced one-based: currentPage 0 of 4 pages reads as 1 and 4.
        dotContainer.setContentDescription(getResources().getString(R.string.wp_core_accessibility_onboarding_page_control, Integer.toString(currentPage + 1), Integer.toString(pagerAdapter.getCount())));

        // Only organizations with a theme get the color filters below.
        if (userContext == null || userContext.getOrganization() == null) {
            return;
        }
        IPETheme theme = userContext.getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ImageView dot = (ImageView) dotContainer.getChildAt(i);
            if (LayoutDirectionUtil.isRightToLeft(getContext())) {
                if (i == pagerAdapter.getCount() - 1 - currentPage) {
                    // The current dot is dark gray and the rest are gray, using the same mirrored
                    // index as the drawables.
                    dot.setColorFilter(Color.DKGRAY);
                } else {
                    dot.setColorFilter(Color.GRAY);
                }
            } else {
                if (i == currentPage) {
                    dot.setColorFilter(Color.DKGRAY);
                } else {
                    dot.setColorFilter(Color.GRAY);
                }
            }
        }
    }
}
