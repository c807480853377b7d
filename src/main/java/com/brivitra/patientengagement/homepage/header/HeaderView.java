/*
 * Builds and runs the collapsible home-page header. init inflates the layout, applies the
 * organization's colors and sets up click and layout listeners. bind and bindPerson then fill in
 * the logo, either the search bar or the menu button, the welcome text and the accessibility
 * labels. setCollapse and applyCollapse shrink the background between headerHeight and the
 * collapsed height and fade the gradient and welcome text. The menu and fun-facts panels are
 * overlays hosted by HeaderListener; menuView and funFactsView are non-null exactly while their
 * panel is open and are cleared in the hide-animation callbacks. Choosing a person hides the menu
 * with a PersonSwitchListener, which cross-fades the new person in.
 */
package com.brivitra.patientengagement.homepage.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.color.ColorUtil;
import com.brivitra.patientengagement.homepage.HomePageComponentAPI;
import com.brivitra.patientengagement.homepage.HomeMenuFeatures;
import com.brivitra.patientengagement.homepage.LayoutUtils;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.brivitra.patientengagement.homepage.menu.quicklink.QuickLinksListener;
import com.brivitra.patientengagement.homepage.menu.webservice.MenusLiveModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

 public class HeaderView
        extends FrameLayout
        implements HeaderNavigationListener,
        HeaderPersonSwitchListener {

    /**
     * Avatar of the current person; tapping it opens or closes the menu through
     * onMenuButtonPressed.
     */
    public CollapsiblePersonImageView patientImage;
    public HeaderBackgroundView headerBackground;
    public ImageView poweredByEpicView;
    public View proxyWelcomeHolder;
    public MyChartTextView proxyWelcomeMessage;
    /**
     * Set in init to true when the header's contrasting text color is not white, and passed to
     * getBrandLogo in bind. It therefore depends on init having run, which every constructor does.
     */
    public boolean useDarkBrandLogo;
    public ConstraintLayout proxySwitcher;
    public CoreButton settingsButton;
    public CoreButton menuButton;
    public SearchBarView searchBar;
    public ImageView logoView;
    public ConstraintLayout topBar;
    public HeaderListener headerListener;
    /**
     * Full, uncollapsed background height in pixels, taken from LayoutUtils in init and replaced
     * by setHeaderHeight.
     */
    public int headerHeight;
    /**
     * Background fade started by setBackgroundVisible; cancelled by applyCollapse and by the next
     * fade, and set back to null when it ends.
     */
    public AnimatorSet currentAnimator;
    /**
     * Last range given to applyCollapse: 0 is fully expanded and 1 fully collapsed. Nothing clamps
     * the value.
     */
    public float collapseProgress;
    public Person person;
    public UserContext user;
    public MenusLiveModel menuLiveModel;

    public FrameLayout searchBarContainer;
    public FrameLayout wideSearchBarContainer;
    /**
     * True while searchBar sits in searchBarContainer and false while it sits in
     * wideSearchBarContainer; updateSearchBarPlacement flips it when the available width changes.
     */
    public boolean searchBarInTopRow = false;
    /**
     * When null, getBackgroundCollapsedHeight falls back to the LayoutUtils default collapsed
     * height.
     */
    public Integer collapsedHeightOverride = null;

    public SearchBarListener searchBarListener;
    /**
     * Non-null only while the menu overlay is open; isMenuShowing and handleBackPress rely on
     * this.
     */
    public HeaderMenuView menuView;
    /**
     * Non-null only while the fun-facts overlay is open; closeFunFacts clears it at the end of the
     * hide animation.
     */
    public ComposeView funFactsView;
    /**
     * Created in init only when the app is not a branded app, and null otherwise.
     */
    public HeaderViewModel viewModel;
    public QuickLinksListener quickLinksListener;

    /**
     * Every constructor runs init, so all child views are found before any other method touches
     * them.
     */
    public HeaderView(Context context) {
        super(context);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context);
    }

    @Keep
    public void setCollapse(float range) {
        applyCollapse(range);
    }

    /**
     * Sets the background height and fades for a collapse range. Example: headerHeight 600 and
     * collapsed height 200 give a difference of 400; range 0.5 gives a height of 600 - 200 = 400
     * and a gradient alpha of 1 - 0.5 * 1.3333 = 0.33. The gradient reaches 0 at range 0.75 and
     * the welcome text at range 0.2.
     */
    public void applyCollapse(float range) {
        // Cancelling the running fade first means its callbacks cannot later overwrite the alpha
        // values set here.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        collapseProgress = range;

        int backgroundHeightDiff = headerHeight - getBackgroundCollapsedHeight();
        // The cast requires headerBackground's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams headerBackgroundParams = (RelativeLayout.LayoutParams) headerBackground.getLayoutParams();

        headerBackgroundParams.height = headerHeight - (int) (range * (float) backgroundHeightDiff);
        // The background is told its new height as well as given new layout params.
        headerBackground.setCollapseHeight(headerBackgroundParams.height);
        headerBackground.setLayoutParams(headerBackgroundParams);
        applyTopMargin(proxySwitcher);

        float alphaPercent = range * 1.3333334f;
        headerBackground.setGradientAlpha(1f - alphaPercent);

        // While the menu is open, or the search is active, the welcome text alpha is left alone so
        // collapsing does not change it.
        if (!isMenuShowing()) {
            SearchBarListener listener = searchBarListener;
            if (listener == null || !listener.isSearchActive()) {
                proxyWelcomeHolder.setAlpha(1f - range*5f);
            }
        }
    }

    /**
     * true gives the plain logo description and false the spin description. The menu close path
     * passes areFunFactsAvailable(); showMenu passes false.
     */
    public void setEpicLogoAltTextForFunFacts(boolean isEnable){
        if(isEnable){
            poweredByEpicView.setContentDescription(this.getContext().getResources().getString(R.string.wp_header_accessibility_mychart_epic_logo));
        } else {
            poweredByEpicView.setContentDescription(this.getContext().getResources().getString(R.string.wp_header_accessibility_mychart_epic_logo_spin));
        }
    }

    public void setHeaderHeight(int height, boolean animated) {
        // The height is scaled by LayoutUtils. Returning early when the pixel value is unchanged
        // avoids restarting the height animation.
        int heightPx = LayoutUtils.scaleHeaderHeight(getContext(), height);
        if (headerHeight == heightPx) {
            return;
        }

        headerHeight = heightPx;

        headerBackground.animateHeight(heightPx, animated);
    }

    /**
     * measure(0, 0) uses unspecified specs, so the result is the top bar's natural height. The
     * proxySwitcher margin is reapplied first so the measurement includes the current value.
     */
    public int getTopBarHeight() {
        applyTopMargin(proxySwitcher);
        topBar.measure(0, 0);

        int height = topBar.getMeasuredHeight();
        // With the menu open and the search bar in searchBarContainer, the welcome margin plus the
        // search-bar height are added (getBottomRowSearchBarAddedHeight).
        if (isMenuShowing() && searchBarInTopRow) {
            return height + getBottomRowSearchBarAddedHeight();
        }
        return height;
    }

    public int getExpandedHeight() {
        return headerHeight + getTopBarHeight();
    }

    public int getHeaderLabelBottom() {
        // Measures the welcome holder at most as wide as this view with no height limit, then adds
        // two general margins. The result is used to place the background gradient's center.
        proxyWelcomeHolder.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST), 0);
        return proxyWelcomeHolder.getMeasuredHeight() + 2 * getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
    }

    public void setBackgroundCollapseHeightOverride(int height) {
        this.collapsedHeightOverride = height;
        // Re-running the collapse at the current progress applies the new collapsed height at
        // once.
        applyCollapse(collapseProgress);
    }

    /**
     * Shows or hides the top-bar controls, the welcome text and the background, either immediately
     * or with a 500 ms fade. It also re-anchors the logo, centring it when hidden.
     */
    public void setTopBarHidden(boolean isHidden, boolean isAnimated) {
        final View[] views = {   menuButton,
                                wideSearchBarContainer,
                                poweredByEpicView,
                                proxySwitcher,
                                proxyWelcomeHolder,
                                headerBackground};

        if (!isAnimated) {

            for (View view : views) {
                // INVISIBLE keeps these views' layout space. The search container uses GONE, so
                // its row drops out of the measured top-bar height.
                view.setVisibility(isHidden ? INVISIBLE : VISIBLE);
            }

            searchBarContainer.setVisibility((isHidden || !searchBarInTopRow) ? GONE : VISIBLE);

            HeaderListener listener = headerListener;
            if (listener != null) {
                listener.onTopBarHeightChanged(getTopBarHeight());
            }
        }
        else {
            HeaderListener listener2 = headerListener;
            if (listener2 != null) {
                // The listener is told an animation is running until onAnimationEnd below turns
                // the flag off.
                listener2.setTopBarAnimating(true);
            }

            float startAlpha = isHidden ? 1 : 0;
            float endAlpha = isHidden ? 0 : 1;

            ArrayList<Animator> animatorList = new ArrayList<>();
            for (View view : views) {
                // Each view is made visible at the start alpha so the fade can be seen; its final
                // visibility is only set when the animation ends.
                view.setVisibility(VISIBLE);
                view.setAlpha(startAlpha);
                animatorList.add(ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha));
            }

            if (searchBarInTopRow) {
                searchBarContainer.setVisibility(VISIBLE);
                searchBarContainer.setAlpha(startAlpha);
                animatorList.add(ObjectAnimator.ofFloat(searchBarContainer, "alpha", startAlpha, endAlpha));
            }

            HeaderListener listener = headerListener;
            if (listener != null) {
                // The height is reported both before the fade and again at its end, once the final
                // visibility has been applied.
                listener.onTopBarHeightChanged(getTopBarHeight());
            }

            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(animatorList);
            animSet.setDuration(500L);
            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    for (View view : views) {
                        view.setVisibility(isHidden ? INVISIBLE : VISIBLE);
                    }

                    searchBarContainer.setVisibility((isHidden || !searchBarInTopRow) ? GONE : VISIBLE);


                    HeaderListener listener = headerListener;
                    if (listener != null) {
                        listener.onTopBarHeightChanged(getTopBarHeight());
                    }

                    HeaderListener headerListener2 = headerListener;
                    if (headerListener2 != null) {
                        headerListener2.setTopBarAnimating(false);
                    }
                }
            });
            animSet.start();
        }

        // Rebuilds the logo constraints from scratch: centred between both parent edges when
        // hidden; otherwise start-aligned to the parent when there is a search bar, or placed
        // after the menu spacer.
        ConstraintSet set = new ConstraintSet();
        set.clone(topBar);
        set.clear(R.id.wp_actionbar_logo, ConstraintSet.START);
        set.clear(R.id.wp_actionbar_logo, ConstraintSet.END);
        if (!isHidden) {
            if (searchBar != null) {
                set.connect(R.id.wp_actionbar_logo, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            } else {
                set.connect(R.id.wp_actionbar_logo, ConstraintSet.START, R.id.wp_menu_spacer, ConstraintSet.END);
            }
        } else {
            set.connect(R.id.wp_actionbar_logo, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.wp_actionbar_logo, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }

        if (isAnimated) {
            AutoTransition transition = new AutoTransition();
            transition.setDuration(300L);
            transition.setInterpolator(new AccelerateDecelerateInterpolator());
            // beginDelayedTransition has to be called before applyTo so the 300 ms AutoTransition
            // captures the constraint change.
            TransitionManager.beginDelayedTransition(topBar, transition);
        }

        set.applyTo(topBar);
    }

    /**
     * Stores the user and person, starts loading the brand logo, and builds either the search bar
     * or the menu layout. It must run after setSearchBarListener, because the new SearchBarView
     * receives the listener's current value.
     */
    public void bind(UserContext user, Person person)
    {
        this.user = user;
        this.person = person;

        // The logo stays invisible until the brand image loads; a failed load leaves it hidden.
        logoView.setVisibility(INVISIBLE);
        if (user != null && user.getOrganization() != null) {
            IPEOrganization org = user.getOrganization();
            logoView.setContentDescription(org.getMyChartBrandName());
            org.getBrandLogo(getContext(), new ImageLoadListener() {
                @Override
                public void onImageLoaded(BitmapDrawable imageResult, ImageSource imageSource) {
                    logoView.setVisibility(VISIBLE);
                    logoView.setImageDrawable(imageResult);
                }

                @Override
                public void onImageLoadFailed(ImageSource imageSource) { }
            }, useDarkBrandLogo);

            if (org.isFeatureAvailable(SupportedFeature.MYCHART_SEARCH)) {
                // With search available the menu button is removed and the search bar starts in
                // the wide container, which matches the initial searchBarInTopRow value of false.
                topBar.removeView(menuButton);
                searchBar = new SearchBarView(getContext());
                searchBar.setSearchBarListener(searchBarListener);
                wideSearchBarContainer.addView(searchBar);
            } else {
                // Without search, both search containers are removed and the logo is anchored
                // after the menu spacer instead.
                topBar.removeView(searchBarContainer);
                topBar.removeView(wideSearchBarContainer);
                ConstraintSet set = new ConstraintSet();
                set.clone(topBar);
                set.clear(R.id.wp_actionbar_logo, ConstraintSet.START);
                set.connect(R.id.wp_actionbar_logo, ConstraintSet.START, R.id.wp_menu_spacer, ConstraintSet.END);
                set.applyTo(topBar);
            }
        }

        // searchBar is already decided at this point, so bindPerson can choose between updating
        // the search bar and updating the menu button.
        if (this.person != null) {
            bindPerson(person);
        } else {
            updateWelcomeText(null);
        }
    }

    /**
     * Fades the background, and the welcome text unless the header is fully collapsed, in or out
     * over duration ms. It replaces any fade already running.
     */
    public void setBackgroundVisible(boolean visible, int duration) {
        int endVisibility = visible ? VISIBLE : INVISIBLE;
        float startAlpha = visible ? 0f : 1f;
        float endAlpha = visible ? 1f : 0f;
        // The welcome message is only animated while the header is not fully collapsed
        boolean animateWelcome = collapseProgress < 1f;

        // Cancelling delivers the old set's onAnimationCancel and onAnimationEnd, so the old fade
        // finishes at its end alpha and visibility before the new one begins.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        currentAnimator = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        animatorList.add(ObjectAnimator.ofFloat(headerBackground, "alpha", startAlpha, endAlpha));
        if (animateWelcome) {
            animatorList.add(ObjectAnimator.ofFloat(proxyWelcomeHolder, "alpha", startAlpha, endAlpha));
        }
        currentAnimator.playTogether(animatorList);
        currentAnimator.setDuration(duration);
        // Views are made VISIBLE on start so a fade-in can be seen; on end they take their final
        // visibility and currentAnimator is cleared.
        currentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                headerBackground.setVisibility(VISIBLE);
                if (animateWelcome) {
                    proxyWelcomeHolder.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                headerBackground.setVisibility(endVisibility);
                if (animateWelcome) {
                    proxyWelcomeHolder.setVisibility(endVisibility);
                }
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                headerBackground.setAlpha(endAlpha);
                if (animateWelcome) {
                    proxyWelcomeHolder.setAlpha(endAlpha);
                }
            }
        });
        currentAnimator.start();
    }

    /**
     * Refreshes every person-dependent part of the header. It is called from bind and, after a
     * person switch, from ViewRemovalListener once the cross-fade ends.
     */
    public void bindPerson(Person person) {
        this.person = person;
        patientImage.setPerson(this.person);

        setPersonName(this.person);

        updateSettingsButton(this.person);
        updateWelcomeText(this.person);
        if (searchBar != null) {
            searchBar.setPerson(this.person);
        } else {
            updateMenuButton(this.person);
        }
    }

    /**
     * Does nothing while the listener is animating or when no fun facts are open. Otherwise it
     * asks the listener to hide the overlay (350 ms when animated, else 0), restores the search
     * bar and margins as the hide starts, and clears funFactsView when it ends.
     */
    private void closeFunFacts(boolean shouldAnimate) {
        if (headerListener != null && headerListener.isAnimating()) {
            return;
        }

        if (funFactsView == null) {
            return;
        }

        // Puts back the normal logo description and makes the other header controls visible to
        // accessibility services again.
        setAccessibilityState(false);

        Animation.AnimationListener onClose = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (headerListener == null) {
                    return;
                }

                updateSearchBarVisibility(true);

                // This runs before funFactsView is cleared in onAnimationEnd; animateFunFacts
                // returns early when the field is null.
                animateFunFacts(false);
                headerListener.onFunFactsToggled(false, LayoutUtils.getFunFactsHeight());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                funFactsView = null;
                HeaderListener l = headerListener;
                if (l != null) {
                    l.onFunFactsClosed();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        };

        HeaderListener l = headerListener;
        if (l != null) {
            l.hideOverlay(shouldAnimate ? 350 : 0, onClose, 200);
        }
    }

    /**
     * The menu takes precedence over fun facts; returns true only when one of them was closed.
     */
    public boolean handleBackPress() {
        if (menuView != null) {
            hideMenu(null, true);
            return true;
        }

        if (funFactsView != null) {
            closeFunFacts(true);
            return true;
        }

        return false;
    }

    /**
     * An active search is switched off even when the listener then refuses the menu. In that case
     * the keyboard flag passed to showOverlay is false. Returns true only when the menu was shown.
     */
    public boolean showMenuIfAllowed() {
        if (menuView == null) {
            boolean shouldKeyboardBeHidden;
            SearchBarListener l = searchBarListener;
            if (l != null && l.isSearchActive()) {
                searchBarListener.setSearchActive(false);
                shouldKeyboardBeHidden = false;
            } else {
                shouldKeyboardBeHidden = true;
            }

            HeaderListener listener = headerListener;
            if (listener != null && listener.canShowMenu()) {
                showMenu(shouldKeyboardBeHidden);
                return true;
            }
        }
        return false;
    }

    /**
     * Jumps straight to the fully collapsed state and hides the welcome text and background
     * without animation.
     */
    public void collapseAndHideBackground() {
        applyCollapse(1f);
        View[] views = {proxyWelcomeHolder, headerBackground};
        for (View view : views) {
            view.setVisibility(INVISIBLE);
        }

        HeaderListener listener = headerListener;
        if (listener != null) {
            listener.onTopBarHeightChanged(getTopBarHeight());
        }
    }

    /**
     * With a search bar the menu button was removed in bind, so focus goes to the logo; otherwise
     * it goes to the menu button.
     */
    public void focusLogo() {
        if (searchBar != null) {
            AccessibilityUtil.setAccessibilityFocusAndSelect(logoView);
        } else {
            AccessibilityUtil.setAccessibilityFocusAndSelect(menuButton);
        }
    }

    public final void hideMenu(Animation.AnimationListener listener, boolean isBackAction) {
        closeMenu(listener, false, isBackAction);
    }

    /**
     * Hides the menu overlay. It returns without calling the listener at all while the header
     * listener is animating. With no menu open, the listener's onAnimationEnd is called at once
     * with null.
     */
    public final void closeMenu(Animation.AnimationListener listener, boolean skipAccessCheck, boolean isBackAction) {
        HeaderListener l1 = headerListener;
        if (l1 != null && l1.isAnimating()) {
            return;
        }

        if (menuView == null) {
            if(listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        boolean originalUserSelected = skipAccessCheck;
        // Unless skipAccessCheck is set, the menu stays open with a toast when the current person
        // is missing from the user's list (lost-access message) or their features failed to load
        // (connection-error message). A null user or person list counts as missing. The check
        // requires person to be non-null.
        if (!originalUserSelected) {
            // Check that the current person is still in the person list
            boolean isStillAMenuOption = false;
            if (user != null) {
                List<Person> personList = user.getPersonList();
                if (personList != null) {
                    String personIdentifier = person.getIdentifier();
                    for (Person availablePerson : personList) {
                        if (availablePerson.getIdentifier().equals(personIdentifier)) {
                            isStillAMenuOption = true;
                            break;
                        }
                    }
                }
            }
            if (!isStillAMenuOption || person.getFeatureLoadStatus() == IAuthenticationComponentAPI.FeatureLoadStatus.FAILED) {
                int remoteProxyMessageId = isStillAMenuOption ? R.string.wp_home_remote_proxies_connection_error :
                        R.string.wp_home_remote_proxies_lost_access_toast;
                ToastUtil.makeText(
                        getContext(),
                        getResources().getString(remoteProxyMessageId, person.getNickname()),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
        }


        HeaderListener l2 = headerListener;
        if (l2 != null) {
            l2.onMenuClosing();
        }

        // menuView is cleared only once the hide animation ends, so isMenuShowing stays true
        // during the transition. The caller's listener runs last, after onMenuHidden.
        Animation.AnimationListener onClose = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menuView = null;
                updateSearchBar(true);
                HeaderListener listener1 = headerListener;
                if (listener1 != null) {
                    setEpicLogoAltTextForFunFacts(listener1.areFunFactsAvailable());
                }

                HeaderListener l1 = headerListener;
                if (l1 != null) {
                    l1.onMenuHidden(isBackAction);
                }

                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };

        HeaderListener l = headerListener;
        if (l != null) {
            // 300 ms for a back action, otherwise 0.
            l.hideOverlay(isBackAction ? 300 : 0, onClose, 200);
        }
    }

    public void dismissMenu(boolean isBackAction) {
        if (menuView != null) {
            hideMenu(null, isBackAction);
        }
    }

    public boolean dismissFunFacts(boolean animated) {
        if(funFactsView != null) {
            closeFunFacts(animated);
            return true;
        }
        return false;
    }

    public boolean isMenuShowing() {
        return menuView != null;
    }

    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setSearchBarListener(SearchBarListener listener) {
        this.searchBarListener = listener;
    }

    public void setQuickLinksListener(QuickLinksListener quickLinksListener) {
        this.quickLinksListener = quickLinksListener;
    }

    public void setMenu(MenusLiveModel menuLiveModel) {
        this.menuLiveModel = menuLiveModel;
    }

    public void showFunFacts() {
        funFactsView = new ComposeView(getContext());
        viewModel.setListener(this);

        // Hide the rest of the header from accessibility services while fun facts are shown
        setAccessibilityState(true);
        AuditUtil.logFeatureUse(AuditUtil.FeatureTrackingMetric.EPIC_FUN_FACTS);
        OrganizationContext context = SessionManager.get().getContext();
        if (context != null) {
            if (context.getOrganization() != null) {
                IPETheme theme = context.getOrganization().getTheme();
                int backgroundColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR);
                int textColor = ColorUtil.getContrastingTextColor(getContext(), backgroundColor);
                boolean talkBackIsEnabled = AccessibilityUtil.isTalkBackEnabled(getContext());
                viewModel.bindFunFacts(funFactsView, viewModel, backgroundColor, textColor, person, talkBackIsEnabled);
            }
        }

        HeaderListener listener = headerListener;
        if (listener != null) {
            FrameLayout.LayoutParams topBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            listener.addOverlayView(funFactsView, topBarParams, 0);
        }

        int transparentBackgroundColor = Color.argb(0, 0, 0, 0);
        HeaderListener l3 = headerListener;
        if (l3 != null) {
            l3.showOverlayBackground(this::onFunFactsClick, transparentBackgroundColor);
        }
        Animation.AnimationListener onOpen = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                updateSearchBarVisibility(false);
                float density = HeaderView.this.getContext().getResources().getDisplayMetrics().density;
                LayoutUtils.setFunFactsHeight((int)viewModel.getContentHeight(density));

                if (headerListener == null) {
                    return;
                }

                animateFunFacts(true);
                headerListener.onFunFactsToggled(true, LayoutUtils.getFunFactsHeight());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!LayoutUtils.hasFunFactsHeight()) {
                    closeFunFacts(false);
                } else {
                    funFactsView.requestFocus();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        };

        HeaderListener l2 = headerListener;
        if (l2 != null) {
            l2.showOverlay(300, onOpen, false);
        }
    }

    @Override
    public void dismissMenuForAccessibility() {
        hideMenu(null, true);
    }

    @Override
    public void onMenuFeatureSelected(Context context, Person person, MenuFeature menuFeature) {
        // Choosing the home feature (launch URI equal, ignoring case) skips the access check, so
        // the menu can close even when the current person has lost access. The call to
        // headerListener that follows requires a listener to be set.
        closeMenu(
                null,
                menuFeature.getLaunchUri().equalsIgnoreCase(HomeMenuFeatures.getHomeFeature(getContext()).getLaunchUri()),
                true
        );
        headerListener.onMenuFeatureSelected(context, person, menuFeature);
    }

    @Override
    public void onMenuLinkSelected(Context context, Person person, String featureType, String launchUri) {
        hideMenu(null, true);
        headerListener.onMenuLinkSelected(context, person, featureType, launchUri);
    }

    /**
     * Ignored while the listener is animating. A person missing from the user's list gets a
     * lost-access toast, and one whose features failed to load gets a connection-error toast; in
     * both cases the menu stays open.
     */
    @Override
    public void onPersonSelected(Person selectedPerson) {
        HeaderListener headerListener = this.headerListener;
        if (headerListener == null || !headerListener.isAnimating()) {
            // Check if this user is no longer in the person list
            boolean selectedPersonIsNotAnOption = false;
            if (user != null) {
                List<Person> personList = user.getPersonList();
                if (personList != null) {
                    String personIdentifier = selectedPerson.getIdentifier();
                    boolean selectedPersonNotInList = true;
                    for (Person availablePerson : personList) {
                        if (availablePerson.getIdentifier().equals(personIdentifier)) {
                            selectedPersonNotInList = false;
                            break;
                        }
                    }

                    if (selectedPersonNotInList) {
                        Toast.makeText(
                                getContext(),
                                getContext().getString(R.string.wp_home_remote_proxies_lost_access_toast, selectedPerson.getNickname()),
                                Toast.LENGTH_SHORT
                        ).show();
                        selectedPersonIsNotAnOption = true;
                    }
                }
            }

            if (!selectedPersonIsNotAnOption) {
                if (selectedPerson.getFeatureLoadStatus() == IAuthenticationComponentAPI.FeatureLoadStatus.FAILED) {
                    ToastUtil.makeText(
                            getContext(),
                            getResources().getString(R.string.wp_home_remote_proxies_connection_error,
                                    selectedPerson.getNickname()),
                            Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // Compared before person is overwritten, so re-selecting the current person yields
                // false and PersonSwitchListener will not report a switch.
                boolean personWasSwitched = !selectedPerson.equals(person);
                person = selectedPerson;
                setPersonName(person);
                headerListener.onPersonSelected(selectedPerson);
                updateWelcomeText(person);
                // The avatar and button cross-fade waits until the menu hide animation ends,
                // through the listener passed to hideMenu.
                hideMenu(new PersonSwitchListener(this, selectedPerson, personWasSwitched), true);
            }
        }
    }

    public View getPatientImage() {
        return patientImage;
    }

    @Override
    public void onDeepLinkSelected(String launchUri) {
        // Launch the desired feature.
        DeepLinkComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        if (api != null) {
            api.execute(getContext(), launchUri);
        }

        // The deep link runs first; the fun facts then close without animation.
        closeFunFacts(false);
    }

    /**
     * Chooses a translucent white overlay when backgroundColor contrasts with white by more than
     * 3.3, otherwise translucent black. Example: lightAlpha 0.1 becomes alpha round(25.5) = 26,
     * and darkAlpha 0.45 becomes round(114.75) = 115.
     */
    public static int getOverlayColor(Context context, int backgroundColor, float lightAlpha, float darkAlpha) {
        int whiteColor = context.getResources().getColor(com.brivitra.patientengagement.core.R.color.wp_White, null);
        int blackColor = context.getResources().getColor(com.brivitra.patientengagement.core.R.color.wp_Black, null);
        if (ColorUtils.calculateContrast(backgroundColor, whiteColor) > 3.3d) {
            int alpha = Math.round(lightAlpha * 255f);
            return ColorUtils.setAlphaComponent(whiteColor, alpha);
        }
        else {
            int alpha = Math.round(darkAlpha * 255f);
            return ColorUtils.setAlphaComponent(blackColor, alpha);
        }
    }

    private void init(Context context) {
        headerHeight = LayoutUtils.getHeaderHeight(getContext());

        // Inflating with a null root ignores the root's XML layout params, so MATCH_PARENT params
        // are supplied explicitly to addView.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.wp_hmp_header_view, null);
        addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        headerBackground = layout.findViewById(R.id.wp_header_background);
        patientImage = layout.findViewById(R.id.wp_profile_image);
        poweredByEpicView = layout.findViewById(R.id.wp_powered_by_epic);
        logoView = layout.findViewById(R.id.wp_actionbar_logo);
        proxySwitcher = layout.findViewById(R.id.wp_proxy_switcher);
        topBar = layout.findViewById(R.id.wp_header_top_bar);
        settingsButton = layout.findViewById(R.id.wp_shortcut_settings_button);
        menuButton = layout.findViewById(R.id.wp_menu_button);

        proxyWelcomeHolder = layout.findViewById(R.id.wp_header_proxy_welcome_message_holder);
        proxyWelcomeMessage = layout.findViewById(R.id.wp_header_proxy_welcome_message);
        searchBarContainer = layout.findViewById(R.id.wp_search_bar_container);
        wideSearchBarContainer = layout.findViewById(R.id.wp_wide_search_bar_container);

        //Set the settings Icon
        Resources res = getResources();
        Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.wp_pencil, null);
        settingsButton.setIcon(drawable);
        settingsButton.setTextViewVisibility(GONE);
        settingsButton.setTag("ACCESSIBILITY_HEADER_LAST_ITEM_EXPANDED");
        proxyWelcomeMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                LayoutUtils.getWelcomeTextSize(context));

        // The proxy switcher and the avatar both route to onMenuButtonPressed, so tapping either
        // one toggles the menu.
        proxySwitcher.setOnClickListener(this::onSearchClick);
        proxySwitcher.setTag("ACCESSIBILITY_HEADER_LAST_ITEM_COLLAPSED");
        patientImage.setOnClickListener(this::onProxyClick);

        AccessibilityUtil.setAccessibilityRole(proxySwitcher, AccessibilityUtil.Role.BUTTON);

        // Hides the action bar and lays the content out behind the system bars. setWindowInsets
        // then adds padding so content clears them.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            ActionBar actionBar;
            actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }

            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        // With collapseProgress still 0, this sets the background to the full headerHeight.
        applyCollapse(collapseProgress);
        addOnLayoutChangeListener(this::onLayoutChange);
        topBar.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            // Starts at 0, so the first layout with a non-zero height is reported, and later
            // layouts only when the height changes.
            int lastHeight = 0;

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = bottom - top;
                if (lastHeight != height) {
                    lastHeight = height;
                    HeaderListener listener = headerListener;
                    if (listener != null) {
                        listener.onTopBarHeightChanged(height);
                    }
                }
            }
        });

        final OrganizationContext currentContext = SessionManager.get().getContext();
        if (currentContext != null && currentContext.getOrganization() != null) {

            IPETheme theme = currentContext.getOrganization().getTheme();
            int brandedColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR);

            //Build color state list for background tint;
            int enableAlpha = getOverlayColor(getContext(), brandedColor, 0.1f, 0.45f);
            int pressedAlpha = getOverlayColor(getContext(), brandedColor, 0.2f, 0.35f);
            int textColor = ColorUtil.getContrastingTextColor(getContext(), brandedColor);

            // ColorStateList uses the first matching state. Pressed is listed before enabled; a
            // pressed button is also enabled and would otherwise take the enabled color.
            int[] colors = new int[]{
                    pressedAlpha,
                    enableAlpha
            };

            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled}
            };

            ColorStateList tintList = new ColorStateList(states, colors);
            proxySwitcher.setBackgroundTintList(tintList);
            topBar.setBackgroundColor(brandedColor);

            int resId;

            int whiteColor = context.getResources().getColor(com.brivitra.patientengagement.core.R.color.wp_White, null);
            // White contrasting text selects the white logo; anything else selects the black one
            // and the dark brand logo. Without an organization the layout's defaults stay.
            if (textColor == whiteColor) {
                resId = R.drawable.mychart_epiclogowhite;
            } else {
                resId = R.drawable.mychart_epiclogoblack;
            }

            useDarkBrandLogo = (textColor != whiteColor);

            poweredByEpicView.setImageResource(resId);
        }

        poweredByEpicView.setOnClickListener(this::onPoweredByClick);
        logoView.setOnClickListener(this::onLogoClick);

        ApplicationComponent application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (application != null && !application.isBrandedApp()) {
            // The cast requires the context to be an AppCompatActivity.
            viewModel = new ViewModelProvider((AppCompatActivity) getContext()).get(HeaderViewModel.class);
            viewModel.loadFunFacts();
        }
    }

    /**
     * Resets the view's top margin to the LayoutUtils value; the view's params must be
     * MarginLayoutParams.
     */
    private void applyTopMargin(View v) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        params.topMargin = LayoutUtils.getProxySwitcherTopMargin(getContext());

        v.setLayoutParams(params);
    }

    private void onProxyClick(View v) {
        onMenuButtonPressed();
    }

    /**
     * Reacts only to width changes, such as a rotation. It re-places the search bar, recenters the
     * gradient under the welcome text, notifies the listener and reapplies the current collapse.
     */
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oL, int oT, int oR, int oB) {
        if (r - l != oR - oL) {
            updateSearchBarPlacement();
            headerBackground.setGradientLocationCenter(
                    getHeaderLabelBottom() + LayoutUtils.getWelcomeTopMargin(getContext())
            );

            HeaderListener listener = headerListener;
            if (listener != null) {
                listener.onHeaderLayoutChanged();
            }

            applyCollapse(collapseProgress);
        }
    }

    private void onSearchClick(View v) {
        onMenuButtonPressed();
    }

    /**
     * Spins the logo once around its centre over 300 ms unless the listener is missing or
     * animating. It then closes open fun facts, or asks the listener to open them when they are
     * available.
     */
    private void onPoweredByClick(View v) {
        HeaderListener l4 = headerListener;
        if (l4 != null && !l4.isAnimating()) {
            RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setInterpolator(new androidx.interpolator.view.animation.b());
            anim.setDuration(300L);
            poweredByEpicView.startAnimation(anim);
        }

        if (funFactsView != null) {
            closeFunFacts(true);
        } else {
            if (headerListener != null && headerListener.areFunFactsAvailable()) {
                headerListener.openFunFacts();
            }
        }
    }

    /**
     * The empty handler still makes the logo clickable.
     */
    private void onLogoClick(View v) {
    }

    private void onFunFactsClick(View view) {
        closeFunFacts(true);
    }

    /**
     * A width of -1 means there is no room beside the logo, so the bar moves into
     * searchBarContainer. Otherwise the wide container is sized to the width and the bar moves
     * back there. Each removeView comes before addView because a view can have only one parent.
     */
    private void updateSearchBarPlacement() {
        if (searchBar == null) {
            return;
        }

        int width = (int) getTopRowSearchBarWidth();
        boolean changedRow;
        if (width != -1) {
            wideSearchBarContainer.getLayoutParams().width = width;
            if (searchBarInTopRow) {
                changedRow = true;
                searchBarInTopRow = false;
                searchBarContainer.removeView(searchBar);
                wideSearchBarContainer.addView(searchBar);
            } else {
                changedRow = false;
            }
        } else {
            if (!searchBarInTopRow) {
                changedRow = true;
                searchBarInTopRow = true;
                wideSearchBarContainer.removeView(searchBar);
                searchBarContainer.addView(searchBar);
            } else {
                changedRow = false;
            }
        }

        // Visibility and the height report are updated only while the top bar is showing and the
        // menu is closed. The height is reported only when the bar actually changed containers.
        if (poweredByEpicView.getVisibility() == VISIBLE && menuView == null) {
            searchBarContainer.setVisibility(searchBarInTopRow ? VISIBLE : GONE);
            wideSearchBarContainer.setVisibility(searchBarInTopRow ? INVISIBLE : VISIBLE);

            if (changedRow && headerListener != null) {
                headerListener.onTopBarHeightChanged(getTopBarHeight());
            }
        }
    }

    /**
     * Uses collapsedHeightOverride when one is set, otherwise LayoutUtils' collapsed height.
     */
    private int getBackgroundCollapsedHeight() {
        return (Integer) Strings.valueOrDefault(collapsedHeightOverride, LayoutUtils.getCollapsedBackgroundHeight(getContext()));
    }

    /**
     * The extra top-bar height taken by the search-bar row: the welcome top margin plus the
     * search-bar height.
     */
    private int getBottomRowSearchBarAddedHeight() {
        return LayoutUtils.getWelcomeTopMargin(getContext()) +
            getContext().getResources().getDimensionPixelSize(R.dimen.wp_header_search_bar_height);
    }

    /**
     * The limit point is four general margins inside the powered-by view's near edge (its left
     * edge in LTR, its right edge in RTL). The largest width is twice the distance from the wide
     * container's centre to that point. A width under the minimum returns -1.
     */
    private float getTopRowSearchBarWidth() {
        int center = getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL ?
                poweredByEpicView.getRight() + getResources().getDimensionPixelSize(R.dimen.wp_general_margin) * 4 :
                poweredByEpicView.getLeft() - getResources().getDimensionPixelSize(R.dimen.wp_general_margin) * 4;
        int searchBarCenter = wideSearchBarContainer.getLeft() + wideSearchBarContainer.getWidth() / 2;

        float maxCurrentWidth = 2 * Math.abs(center - searchBarCenter);
        float minWidth = getResources().getDimensionPixelSize(R.dimen.wp_header_min_search_bar_width);
        if (maxCurrentWidth < minWidth) {
            return -1;
        }

        // Snaps to a six-column grid, ignoring the outer lines. For each line right of the centre
        // it tries twice the distance to the line's far edge, or to its middle if that is too
        // wide. It keeps growing widths that stay above the minimum and below the limit. Example:
        // centre 300, limit 500, min 200, line width 20, lines at 400 and 600 give 240 and 640,
        // then 620; 240 is returned.
        LayoutUtils.Grid result = LayoutUtils.getGrid(getContext(), getMeasuredWidth(), 6);
        float gridLineWidth = result.getGridLineWidth();
        float[] gridLineOffsets = result.getGridLineOffsets();

        gridLineOffsets = Arrays.copyOfRange(gridLineOffsets, 1, gridLineOffsets.length - 1);
        float selectedWidth = maxCurrentWidth;
        boolean selectedLargerWidth = false;
        for (float gridLineOffset : gridLineOffsets) {
            if (gridLineOffset > searchBarCenter) {
                float gridLineWidthDistanceOffset = gridLineWidth / 2f;
                gridLineOffset += gridLineWidthDistanceOffset;
                float distanceToRight = Math.abs(gridLineOffset + gridLineWidthDistanceOffset - searchBarCenter);
                float option = 2 * distanceToRight;
                if (option > maxCurrentWidth) {
                    option = 2 * Math.abs(gridLineOffset - searchBarCenter);
                }
                if (option > minWidth && option < maxCurrentWidth) {
                    selectedWidth = option;
                    // Raising minWidth means each later option is accepted only if it is larger
                    // than the one already chosen.
                    minWidth = option;
                    selectedLargerWidth = true;
                }
            }
        }

        if (selectedLargerWidth) {
            return selectedWidth;
        } else {
            return maxCurrentWidth;
        }
    }

    private void onMenuButtonPressed() {
        // Gives a 50 ms haptic tick when the device has a vibrator.
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            v.vibrate(VibrationEffect.createOneShot(50L,
                    VibrationEffect.DEFAULT_AMPLITUDE));
        }

        if (menuView == null) {
            boolean shouldKeyboardBeHidden = true;
            SearchBarListener l = searchBarListener;
            if (l != null && l.isSearchActive()) {
                searchBarListener.setSearchActive(false);
                shouldKeyboardBeHidden = false;
            }

            HeaderListener listener = headerListener;
            if (listener != null && listener.canShowMenu()) {
                showMenu(shouldKeyboardBeHidden);
            }
        } else if(menuView.getAnimation() == null || menuView.getAnimation().hasEnded()){
            hideMenu(null, true);
        }
    }

    /**
     * menuView is set before the overlay is shown, so isMenuShowing is true for the whole
     * transition. Open fun facts close without animation and the search bar fades out.
     */
    private void showMenu(boolean shouldKeyboardBeHidden) {
        menuView = new HeaderMenuView(getContext(), user, person, menuLiveModel, this);
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        dismissFunFacts(false);
        setEpicLogoAltTextForFunFacts(false);
        updateSearchBar(false);
        // A light backdrop at alpha 175 of 255, about 69 percent opacity; tapping it hides the
        // menu through onMenuClick.
        int backgroundColor = Color.argb(175, 250, 250, 250);
        final int bottomMargin = LayoutUtils.getMenuBottomMargin(getContext());

        HeaderListener l = headerListener;
        if (l != null) {
            l.addOverlayView(menuView, menuParams, bottomMargin);
        }

        ViewCompat.setAccessibilityDelegate(menuView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                // Traverse the menu after the proxy switcher.
                info.setTraversalAfter(proxySwitcher);
            }
        });

        HeaderListener l2 = headerListener;
        if (l2 != null) {
            l2.showBlurredBackground(l2.getBlurSource(),
                    20f,
                    backgroundColor,
                    this::onMenuClick);
        }

        Animation.AnimationListener onOpen = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // menuView.onShown and the listener's onMenuShown run only after the open
                // animation finishes.
                menuView.onShown();
                HeaderListener listener2 = headerListener;
                if (listener2 != null) {
                    listener2.onMenuShown();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };

        HeaderListener l3 = headerListener;
        if (l3 != null) {
            l3.showOverlay(300, onOpen, shouldKeyboardBeHidden);
        }
    }

    /**
     * While fun facts are open the logo description becomes the close text. NO_HIDE_DESCENDANTS
     * also hides the other header controls' children from accessibility services.
     */
    private void setAccessibilityState(boolean isAccessibilityActive) {
        Resources resources = getContext().getResources();
        if(isAccessibilityActive) {
            poweredByEpicView.setContentDescription(resources.getString(R.string.wp_header_accessibility_mychart_epic_logo_close));
        } else {
            poweredByEpicView.setContentDescription(resources.getString(R.string.wp_header_accessibility_mychart_epic_logo));
        }

        int accessibilityImportant = (isAccessibilityActive) ?
                IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : IMPORTANT_FOR_ACCESSIBILITY_YES;

        proxyWelcomeHolder.setImportantForAccessibility(accessibilityImportant);
        settingsButton.setImportantForAccessibility(accessibilityImportant);
        menuButton.setImportantForAccessibility(accessibilityImportant);
        proxySwitcher.setImportantForAccessibility(accessibilityImportant);
        logoView.setImportantForAccessibility(accessibilityImportant);
    }

    private void onMenuClick(View v) {
        hideMenu(null, true);
    }

    /**
     * Fades the search bar from its current alpha. When hiding while the bar is in
     * searchBarContainer, it also pushes the welcome holder and background down by the search-row
     * height. At the end the wide container becomes INVISIBLE when hiding, or when the bar lives
     * in the other container.
     */
    private void updateSearchBar(final boolean becomeVisible) {
        if (searchBar != null && searchBarListener != null) {
            searchBarContainer.setVisibility(becomeVisible && searchBarInTopRow ? VISIBLE : GONE);
            wideSearchBarContainer.setVisibility(VISIBLE);
            MarginLayoutParams marginParams = (MarginLayoutParams) proxyWelcomeHolder.getLayoutParams();
            marginParams.topMargin = LayoutUtils.getWelcomeTopMargin(getContext());
            MarginLayoutParams params = (MarginLayoutParams) headerBackground.getLayoutParams();
            params.topMargin = 0;

            if (!becomeVisible && searchBarInTopRow) {
                marginParams.topMargin += getBottomRowSearchBarAddedHeight();
                params.topMargin += getBottomRowSearchBarAddedHeight();
            }

            ObjectAnimator a = ObjectAnimator.ofFloat(
                    searchBar,
                    "alpha",
                    searchBar.getAlpha(),
                    becomeVisible ? 1 : 0
            );
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!becomeVisible || searchBarInTopRow) {
                        wideSearchBarContainer.setVisibility(INVISIBLE);
                    }
                }
            });
            a.start();
        }
    }

    /**
     * Same fade as updateSearchBar but leaves the margins alone; it is used for the fun-facts
     * overlay, where animateFunFacts moves the margins itself.
     */
    private void updateSearchBarVisibility(final boolean becomeVisible) {
        if (searchBar != null && searchBarListener != null) {
            searchBarContainer.setVisibility(becomeVisible && searchBarInTopRow ? VISIBLE : GONE);
            wideSearchBarContainer.setVisibility(VISIBLE);
            ObjectAnimator a = ObjectAnimator.ofFloat(searchBar, "alpha", searchBar.getAlpha(), becomeVisible ? 1 : 0);
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!becomeVisible || searchBarInTopRow) {
                        wideSearchBarContainer.setVisibility(INVISIBLE);
                    }
                }
            });
            a.start();
        }
    }

    /**
     * Moves the welcome text and background down by the fun-facts height over 300 ms when opening,
     * and back when closing.
     */
    private void animateFunFacts(boolean animateIn) {
        if (funFactsView == null) {
            return;
        }

        int margin = LayoutUtils.getFunFactsHeight();
        final MarginLayoutParams proxyWelcomeHolderParams = (MarginLayoutParams)proxyWelcomeHolder.getLayoutParams();
        final MarginLayoutParams params = (MarginLayoutParams)headerBackground.getLayoutParams();

        ValueAnimator animator = ValueAnimator.ofFloat(
                animateIn ? 0f : 1f,
                animateIn ? 1f : 0f);
        animator.addUpdateListener(animation -> applyHeaderMargins(proxyWelcomeHolderParams, margin, params, 120, animation));
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Example: a range of 400 at v = 0.5 gives an offset of 200, so the welcome margin becomes its
     * base plus 200 and the background margin 200 - 60 = 140. At v = 1 it is 400 - 120 = 280, so
     * the background rises 120 px relative to the text.
     */
    public final void applyHeaderMargins(
        MarginLayoutParams proxyWelcomeHolderParams,
        int marginAnimationRange,
        MarginLayoutParams headerViewParams,
        int headerAnimationOverlap,
        ValueAnimator animation
    ) {
        float v = (float)animation.getAnimatedValue();
        int offset = (int)(marginAnimationRange * v);

        proxyWelcomeHolderParams.topMargin = (LayoutUtils.getWelcomeTopMargin(getContext())) + offset;
        headerViewParams.topMargin = (offset - (int) (v * headerAnimationOverlap));

        proxyWelcomeHolder.setLayoutParams(proxyWelcomeHolderParams);
        headerBackground.setLayoutParams(headerViewParams);
    }

    /**
     * Adds a fully transparent avatar for forPerson with patientImage's layout params to the same
     * parent, appended after the existing children. PersonSwitchListener fades it in and
     * ViewRemovalListener removes it.
     */
    public final CollapsiblePersonImageView addPersonImage(Person forPerson) {
        CollapsiblePersonImageView view = new CollapsiblePersonImageView(getContext());
        view.setPerson(forPerson);
        view.setAlpha(0);

        ViewGroup.LayoutParams params = patientImage.getLayoutParams();
        ((ViewGroup) patientImage.getParent()).addView(view, params);

        return view;
    }

    /**
     * The content description prefers the proxy patient's nickname, then a variant for users with
     * more than one person, then the plain text. When forPerson is a Patient, user must be set.
     */
    public final void updateMenuButton(Person forPerson) {
        if (menuButton == null) {
            return;
        }

        PatientContext context = null;
        if(forPerson instanceof Patient) {
            context = SessionManager.get().getContext(user.getOrganization(), user.getUser(), (Patient)forPerson);
        }

        String nickname = null;
        if (context != null && context.isPatientProxy() && context.getPatient() != null) {
            nickname = context.getPatient().getNickname(getContext(), true);
        }

        if (!StringUtils2.isNullOrWhiteSpace(nickname)) {
            menuButton.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_view_all_menu_options_proxy, nickname));
        } else if (user.getPersonList() != null && user.getPersonList().size() > 1) {
            menuButton.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_view_all_menu_options_self_with_proxies));
        } else {
            menuButton.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_view_all_menu_options));
        }

        menuButton.setToneColorOverride(forPerson.getColor(getContext()));

        MenuFeature feature = HomeMenuFeatures.getMenuFeature(getContext());
        ImageSource icon = feature.getIcon(getContext());
        if (icon != null) {
            menuButton.setIcon(icon, true, null);
        }

        // The click target is captured per call, so a later call with another person replaces it.
        menuButton.setOnClickListener(v -> onMenuItemClick(forPerson, feature, v));
    }

    public final void updateSettingsButton(Person newPerson) {
        PatientContext context = null;
        if (newPerson instanceof Patient) {
            context = SessionManager.get().getContext(user.getOrganization(), user.getUser(), (Patient)newPerson);
        }

        HomePageComponentAPI homeComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, HomePageComponentAPI.class);
        if (homeComponentAPI != null) {
            settingsButton.setContentDescription(homeComponentAPI.getPersonalizeShortcutsActivityTitle(context, getContext()));
        }
        // The icon takes the person's color; tapping opens the personalize-shortcuts quick link
        // for this person.
        settingsButton.setIconColorOverride(newPerson.getColor(getContext()));
        settingsButton.setOnClickListener((v) -> onPersonQuickLink(newPerson, v));
    }

    /**
     * When a Patient context is a proxy, it greets with the patient's nickname; otherwise it
     * greets with the signed-in user's nickname. A blank nickname falls back to the plain welcome.
     */
    public final void updateWelcomeText(Person newPerson) {
        String nickname = null;
        PatientContext context = null;
        if(newPerson instanceof Patient) {
            context = SessionManager.get().getContext(user.getOrganization(), user.getUser(), (Patient)newPerson);
        }

        if (context != null && context.isPatientProxy()) {
            if (context.getPatient() != null) {
                nickname = context.getPatient().getNickname(getContext(), true);
            }
            if (StringUtils2.isNullOrWhiteSpace(nickname)) {
                proxyWelcomeMessage.setText(R.string.wp_home_header_welcome);
            } else {
                proxyWelcomeMessage.setText(getResources().getString(R.string.wp_home_header_welcome_with_proxy, nickname));
            }
        } else {
            if (user != null && user.getUser() != null) {
                nickname = user.getUser().getNickname(getContext(), true);
            }
            if (StringUtils2.isNullOrWhiteSpace(nickname)) {
                proxyWelcomeMessage.setText(R.string.wp_home_header_welcome);
            }
            else {
                proxyWelcomeMessage.setText(getResources().getString(R.string.wp_home_header_welcome_with_name, nickname));
            }
        }

        // The new text can change the label height, so the gradient centre is recomputed and the
        // listener told that the layout changed.
        headerBackground.setGradientLocationCenter(
                getHeaderLabelBottom() + LayoutUtils.getWelcomeTopMargin(getContext())
        );

        if (headerListener != null) {
            headerListener.onHeaderLayoutChanged();
        }
    }

    public final void onMenuItemClick(Person forPerson, MenuFeature feature, View v) {
        // Requires setQuickLinksListener to have been called.
        quickLinksListener.onQuickLinkSelected(getContext(), forPerson, feature);
    }

    public final void onPersonQuickLink(Person forPerson, View v) {
        quickLinksListener.onQuickLinkSelected(getContext(), forPerson, HomeMenuFeatures.getPersonalizeShortcutsFeature());
    }

    private void setPersonName(Person selectPerson) {
        // Exactly one person in the list uses the single-chart wording; any other list, or a null
        // one, uses the general wording.
        if(user.getPersonList() != null && user.getPersonList().size() == 1) {
            proxySwitcher.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_viewing_chart_single, selectPerson.getNickname(getContext(), true)));
        }
        else {
            proxySwitcher.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_viewing_chart, selectPerson.getNickname(getContext(), true)));
        }
    }

    public void setTalkBackEnabled(boolean enabled) {
        // Only forwarded while fun facts are open.
        if (funFactsView != null) {
            viewModel.setTalkBackEnabled(enabled);
        }
    }

    public void setWindowInsets(WindowInsetsCompat windowInsets) {
        // Uses the union of system-bar and display-cutout insets. The welcome holder gets the side
        // insets, and the top bar gets 8 dp of padding plus the side insets.
        Insets safeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        proxyWelcomeHolder.setPadding(safeInsets.left, proxyWelcomeHolder.getPaddingTop(), safeInsets.right, 0);
        int padding = (int)DrawableUtil.convertDPtoPX(getContext(), 8f);
        topBar.setPadding(
            safeInsets.left + padding,
            padding,
            safeInsets.right + padding,
            padding
        );

        HeaderListener listener = headerListener;
        if (listener != null) {
            listener.onWindowInsetsChanged(
                safeInsets.left,
                0,
                safeInsets.right,
                safeInsets.bottom
            );
        }
    }
}
