/*
 * Shows a full-screen picker where a proxy user chooses a person, then animates the chosen entry
 * into the header's patient image before reporting the choice. bind stores the user context and
 * listener and calls refreshContent, which binds the child views the first time and then themes
 * and wires the header, selection list, remember container and switch. The selection list calls
 * back into onSelected. That optionally records the active person, lays a fresh copy of the tapped
 * item over it, and starts the move animation while the remember container fades and the header
 * collapses. When the move animation ends, the listener gets onProxySelected and then
 * onSelectionFinished.
 */
package com.brivitra.patientengagement.homepage.splashscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.LayoutUtils;
import com.brivitra.patientengagement.homepage.ActivePersonResolver;
import com.brivitra.patientengagement.homepage.header.HeaderView;

/**
 * Splash screen to use when a user with proxies enters the app;
 * this view is intended to take up the full screen and require the proxy to select someone before moving on.
 */
public class ProxySplashScreenView extends FrameLayout implements ProxySplashScreenSelectionView.SelectionListener {

    public ProxySplashScreenListener m_listener;
    public UserContext m_userContext;
    public HeaderView m_header;
    public ProxySplashScreenSelectionView m_selection;
    public View m_rememberContainer;
    public Switch m_rememberSwitch;
    public MyChartTextView m_rememberDescription;
    /**
     * Content description the switch had when the views were bound; refreshContent appends to this
     * base rather than to the current description, so repeated refreshes don't keep lengthening
     * it.
     */
    private CharSequence m_rememberSwitchBaseDescription;

    public ProxySplashScreenView(@NonNull Context context) {
        super(context);
    }

    public ProxySplashScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProxySplashScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing is shown until this is called, because refreshContent returns early while the user
     * context is null.
     */
    public void bind(UserContext userContext, ProxySplashScreenListener listener) {
        m_userContext = userContext;
        m_listener = listener;
        refreshContent();
    }

    /**
     * This method is called when the user has initiated the selection of a person.
     * The person is added as the currently Active Person if the Remember Me switch is selected.
     * A view is added to this ProxySPlashScreen view to perform the animation. The view is animated
     * from its previous location, to the user's profile in the header.
     *
     * The alpha level of the Remember Me container and the header collapse are animated as well.
     *
     * @param person
     * @param viewClickedOn The View the user just tapped on
     */
    @Override
    public void onSelected(final Person person, View viewClickedOn) {
        // When Remember Me is off, the selection and animation still run but setActivePerson is
        // not called.
        if (m_rememberSwitch.isChecked()) {
            ActivePersonResolver.setActivePerson(m_userContext, person);
        }

        // create an animator
        // animate from existing person to the end which will be the header profile picture
        // create the item to animate
        View selectionItemView = LayoutInflater.from(getContext()).inflate(R.layout.wp_hmp_proxy_splash_screen_selection_item_view, null, false);
        final ProxySplashScreenSelectionView.SelectionItemHolder itemHolder = new ProxySplashScreenSelectionView.SelectionItemHolder(selectionItemView);
        itemHolder.bind(person);
        itemHolder.prepareForAnimation();

        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int[] relativeLocation = getRelativeLocation(this, viewClickedOn);

        // A start margin is used because getRelativeLocation measures from the right edge in
        // right-to-left layouts, so the copy lands exactly over the tapped view in either
        // direction.
        containerParams.setMarginStart(relativeLocation[0]);
        containerParams.topMargin = relativeLocation[1];

        addView(selectionItemView, containerParams);

        // start animation
        final View imageView = itemHolder.getImageView();
        animateSelectionIn(person, viewClickedOn, selectionItemView, imageView);

        // The container's click listener checks isEnabled, so disabling the switch stops taps from
        // toggling it during the animation.
        m_rememberSwitch.setEnabled(false);
        ObjectAnimator rememberBoxAlpha = ObjectAnimator.ofFloat(m_rememberContainer, "alpha", 1f, 0f);
        rememberBoxAlpha.setDuration(250);
        rememberBoxAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the container's layout space, so nothing shifts while the
                // selected item is still moving.
                m_rememberContainer.setVisibility(INVISIBLE);
            }
        });

        // ObjectAnimator drives the header through its "collapse" property; refreshContent has
        // already applied 1.0, so this starts from the current state.
        ObjectAnimator headerCollapseAnimator = ObjectAnimator.ofFloat(m_header, "collapse", 1f, 0f);
        headerCollapseAnimator.setInterpolator(new DecelerateInterpolator());
        headerCollapseAnimator.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        // These two animations run in parallel with the move animation. Only the move animation's
        // end triggers the listener.
        animatorSet.playTogether(
                rememberBoxAlpha,
                headerCollapseAnimator
        );
        animatorSet.start();
    }

    public void updateSelectionOffset() {
        m_selection.setTopOffset(getTopOffset());
    }

    /**
     * Header top bar height plus the top inset, which the selection list uses as its top offset.
     */
    public final int getTopOffset() {
        return m_header.getTopBarHeight() + LayoutUtils.getTopInset(getContext());
    }

    /**
     * Moves selectedView from selectedFrame's position to the header image over 300 ms. During the
     * first 30% of the (accelerated) time, x covers the horizontal distance in three equal thirds.
     * Meanwhile y holds still for the first 10%, then reaches 1/8 by 20% and 2/8 by 30%. The
     * remaining 70% keeps x at the destination, moves y from 2/8 to the full distance and scales
     * the item from the frame's width to the header image's width.
     */
    public final void animateSelectionIn(final Person person, final View selectedFrame, final View selectedView, final View selectedImage) {
        final int[] startRelLocation = getRelativeLocation(this, selectedFrame);

        final int[] destRelLocation = getRelativeLocation(this, m_header.getPatientImage());

        // The start size comes from the tapped frame, and the end size from the header image's
        // measured width.
        final int startImageSize = selectedFrame.getWidth();
        final int endImageSize = m_header.getPatientImage().getMeasuredWidth();

        Animation _animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {

                // The cast to this frame's LayoutParams holds because onSelected added
                // selectedView to this view with those params.
                LayoutParams params = (LayoutParams) selectedView.getLayoutParams();

                if (interpolatedTime < 0.1f) {
                    float adjustedInterpolation = interpolatedTime / 0.1f;
                    // x linear, y fixed
                    params.setMarginStart(interpolate(adjustedInterpolation / 3f, startRelLocation[0], destRelLocation[0]));
                    params.topMargin = startRelLocation[1];
                } else if (interpolatedTime < 0.2f) {
                    float adjustedInterpolation = (interpolatedTime - .1f) / 0.1f;
                    // x linear, y linear
                    params.setMarginStart(interpolate((adjustedInterpolation / 3f) + (1f / 3f), startRelLocation[0], destRelLocation[0]));
                    params.topMargin = interpolate(adjustedInterpolation * (1f / 8f), startRelLocation[1], destRelLocation[1]);
                } else if (interpolatedTime < 0.3f) {
                    float adjustedInterpolation = (interpolatedTime - .2f) / 0.1f;
                    // x linear, y linear
                    params.setMarginStart(interpolate((adjustedInterpolation / 3f) + (2f / 3f), startRelLocation[0], destRelLocation[0]));
                    params.topMargin = interpolate((adjustedInterpolation * (1f / 8f)) + (1f / 8f), startRelLocation[1], destRelLocation[1]);
                } else {
                    // x at destination, y linear
                    float adjustedInterpolation = (interpolatedTime - .3f) / 0.7f;

                    params.setMarginStart(destRelLocation[0]);
                    // At adjusted 0 this gives 2/8, matching the end of the previous step; at
                    // adjusted 1 it gives 6/8+2/8 = 1, the destination.
                    params.topMargin = interpolate((6 * adjustedInterpolation * (1f / 8f)) + (2f / 8f), startRelLocation[1], destRelLocation[1]);

                    // Resize
                    params.width = interpolate((adjustedInterpolation), startImageSize, endImageSize);

                    // resize the image
                    RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) selectedImage.getLayoutParams();
                    imageParams.width = interpolate((adjustedInterpolation), startImageSize, endImageSize);
                    imageParams.height = interpolate((adjustedInterpolation), startImageSize, endImageSize);
                    selectedImage.setLayoutParams(imageParams);
                }
                // Setting the params each frame requests a new layout, which is what makes the
                // changed margins and size visible.
                selectedView.setLayoutParams(params);
            }
        };


        _animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is read when the animation ends, so a listener set through a later
                // bind still receives the callbacks; with no listener, neither call is made.
                ProxySplashScreenListener listener = getListener();
                if (listener != null) {
                    listener.onProxySelected(person);
                    getListener().onSelectionFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        _animation.setInterpolator(new AccelerateInterpolator());
        _animation.setDuration(300);

        selectedView.startAnimation(_animation);
    }

    /**
     * Linear interpolation truncated toward zero, e.g. (0.5, 10, 15) gives 12.5, which becomes 12.
     * Fractions outside 0 to 1 extrapolate past the endpoints.
     */
    public static int interpolate(float timeElapsed, int start, int dest) {
        return (int) (start + (dest - start) * timeElapsed);
    }

    /**
     * Returns the subject's offset inside referenceFrame, based on screen coordinates. In
     * right-to-left mode x is the distance between the two right edges: a reference at 0 with
     * width 1000 and a subject at 700 with width 100 gives 1000-(700+100) = 200.
     */
    public final int[] getRelativeLocation(View referenceFrame, View subject) {
        int[] referenceLocation = new int[2];
        referenceFrame.getLocationOnScreen(referenceLocation);
        int[] subjectLocation = new int[2];
        subject.getLocationOnScreen(subjectLocation);

        Resources r = getContext().getResources();

        // The direction comes from a boolean resource, not from the view's layout direction.
        if (r.getBoolean(R.bool.wp_is_right_to_left)){
            return new int[] { referenceFrame.getWidth() - ((subjectLocation[0] - referenceLocation[0]) + subject.getWidth()), subjectLocation[1] - referenceLocation[1]};
        }
        return new int[] {subjectLocation[0] - referenceLocation[0], subjectLocation[1] - referenceLocation[1]};
    }

    /**
     * Requires the child views to be inflated already. refreshContent calls this lazily when
     * m_header is still null.
     */
    public final void bindViews() {
        m_header = findViewById(R.id.wp_plain_header);
        m_selection = findViewById(R.id.wp_splash_screen_selection);
        m_rememberContainer = findViewById(R.id.wp_remember_container);
        m_rememberSwitch = findViewById(R.id.wp_remember_switch);
        m_rememberDescription = findViewById(R.id.wp_remember_description);
        m_rememberSwitchBaseDescription = m_rememberSwitch.getContentDescription();

        // Returning true consumes any touch that no child handles, so touches don't fall through
        // to views behind the full-screen splash.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Refresh the content of this view with the given information
     */
    public final void refreshContent() {
        if (m_userContext == null) {
            return;
        }
        if (m_header == null) {
            // views haven't been bound
            bindViews();
        }
        // colors
        IPETheme theme = m_userContext.getOrganization().getTheme();
        setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

        // header
        m_header.bind(m_userContext, null);
        // The header is shown with collapse 1.0 so that onSelected can animate it from 1 to 0.
        m_header.setBackgroundCollapseHeightOverride(0);
        m_header.updateVisibility(true, false);
        m_header.applyCollapse(1.0f);

        // content
        m_selection.bind(m_userContext, this);
        // Computed after the header has been bound and updated, because the offset depends on the
        // header's top bar height.
        updateSelectionOffset();

        // remember container
        int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
        m_rememberContainer.setBackgroundColor(Color.argb(37, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor))); // 37 = 0.15alpha,
        m_rememberContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the container toggles the switch, unless onSelected has
                // disabled it.
                if (m_rememberSwitch.isEnabled()) {
                    m_rememberSwitch.setChecked(!m_rememberSwitch.isChecked());
                }
            }
        });

        // remember switch
        Drawable thumbToTint = m_rememberSwitch.getThumbDrawable();
        // A ColorStateList uses the first matching state set, and the empty set matches every
        // state, so the checked entry must come first: checked shows the tint color, anything else
        // grey.
        DrawableCompat.setTintList(thumbToTint, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{tintColor, getContext().getResources().getColor(R.color.wp_Grey)}
        ));
        Drawable trackToTint = m_rememberSwitch.getTrackDrawable();
        DrawableCompat.setTintList(trackToTint, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Color.argb(204, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)), getContext().getResources().getColor(R.color.wp_Grey)} // 204 = .8alpha
        ));

        // make it so lastTitleLabel in the body is the anchor for a11y traversal in the remember container.
        // this way, the remember container is read after the body label and before any selection items
        ViewCompat.setAccessibilityDelegate(m_rememberSwitch, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Runs whenever node info is built, so it anchors to whichever last title label
                // the selection view currently returns.
                info.setTraversalAfter(m_selection.getLastTitleLabel());
            }
        });

        // An empty or missing base gives just the description text; otherwise the result is base +
        // "," + description, e.g. "A" and "B" give "A,B".
        String oldContentDescription = m_rememberSwitchBaseDescription == null ? "" : m_rememberSwitchBaseDescription.toString();
        String newContentDescription = oldContentDescription.isEmpty() ? m_rememberDescription.getText().toString()
                : oldContentDescription + "," + m_rememberDescription.getText().toString();
        m_rememberSwitch.setContentDescription(newContentDescription);
    }

    private ProxySplashScreenListener getListener() {
        return m_listener;
    }

    /**
     * Interface for listening to actions that occur on this SplashScreenView
     */
    public interface ProxySplashScreenListener {
        /**
         * This method is called when a proxy is selected and animation is finished.
         *
         * @param selectedPerson
         */
        void onProxySelected(Person selectedPerson);

        /**
         * This method is called when the selection animation is finished.
         */
        void onSelectionFinished();
    }
}
