package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionThemes;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.LogoUtils;

/**
 * A view to display the onboarding header, with a logo, and a skip button.
 */
public class OnboardingHeaderView extends LinearLayout {
    /**
     * initViews fills the view fields in every constructor. userContext and listener stay null
     * until setUpContent.
     */
    public FrameLayout headerLayout;
    public ImageView logoView;
    public TextView skipButton;
    public OnboardingNavigation listener;
    public UserContext userContext;

    /**
     * Constructor for OnboardingHeaderView
     *
     * @param context the underlying Context used by the view to access system resources.
     */
    public OnboardingHeaderView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Constructor for OnboardingHeaderView
     *
     * @param context the underlying Context used by the view to access system resources.
     * @param attrs reference to a collection of XML attributes that can be applied to the View.
     */
    public OnboardingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Constructor for OnboardingHeaderView
     *
     * @param context the underlying Context used by the view to access system resources.
     * @param attrs reference to a collection of XML attributes that can be applied to the View.
     * @param defStyleAttr reference to a themable attribute that can be used by the View.
     */
    public OnboardingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Applies the theme colors to the header and skip button.
     * Background color: Default color is set to hexadecimal value #33000000. Set to the Branded Color BAR_TINT else.
     * Skip button text color: Default color is set to R.color.wp_White. Set to the Branded Color BAR_TEXT else.
     * Applies the provided OrganizationContext to provide a custom organization logo.
     */
    public final void applyTheme() {
        IPETheme theme = SessionThemes.getCurrentPETheme();
        // Fallback colors are used when no session theme exists. The alpha 0x33 is 51/255, about
        // 20% black.
        int backgroundColor = Color.parseColor("#33000000");
        int textColor = getResources().getColor(R.color.wp_White);

        // A theme replaces both colors together, never just one.
        if (theme != null) {
            backgroundColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BAR_TINT_COLOR);
            textColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BAR_TEXT_COLOR);
        }

        headerLayout.setBackgroundColor(backgroundColor);
        skipButton.setTextColor(textColor);
        skipButton.setBackgroundColor(Color.TRANSPARENT);

        // Colors are already applied before this point. The logo loads only with an organization,
        // and stays unchanged when the ref component is missing or hides the toolbar.
        if (userContext != null && userContext.getOrganization() != null) {
            IMyChartRefComponentAPI refComponentAPI =
                    ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (refComponentAPI == null || refComponentAPI.shouldHideToolBar()) {
                return;
            }

            userContext.getOrganization().getBrandLogo(getContext(), new ImageLoadListener() {
                @Override
                public void onImageLoaded(BitmapDrawable drawable, ImageSource source) {
                    // The callback may arrive later and reads userContext at that time, not when
                    // the load started.
                    logoView.setImageBitmap(LogoUtils.combineEpicLogoWithBrandLogo(drawable.getBitmap(), userContext.getOrganization().getTheme(), OnboardingHeaderView.this.getContext()));
                }

                @Override
                public void onImageLoadFailed(ImageSource source) {
                    // INVISIBLE keeps the logo's space, so the header height does not change on
                    // failure.
                    logoView.setVisibility(View.INVISIBLE);
                }
            }, false);
        }
    }

    /**
     * Notifies the Onboarding view that the skip button has been tapped.
     */
    public final void notifySkipTapped() {
        // Taps before setUpContent are ignored.
        if (listener == null) {
            return;
        }
        listener.skipTapped();
    }

    /**
     * Sets the text inside the skip button.
     */
    public final void setSkipButtonText() {
        skipButton.setText(R.string.wp_core_onboarding_skip);
    }

    /**
     * Sets the focus for accessibility reasons to the skip button.
     */
    public void focusSkip() {
        if (skipButton != null) {
            skipButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * The OnboardingHeaderView contains:
     * headerLayout - the layout to contain the logo and skip button.
     * logoView - an ImageView displaying the organization's brand logo.
     * skipButton - a TextView allowing the user to skip on boarding.
     */
    public final void initViews() {
        // Inflated with no parent, so the root's XML layout attributes are dropped. Full width and
        // wrapped height are given explicitly instead.
        headerLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.wp_core_onboarding_header, null);
        addView(headerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        skipButton = headerLayout.findViewById(R.id.wp_skip_button);
        logoView = headerLayout.findViewById(R.id.wp_logo_view);
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySkipTapped();
            }
        });
    }

    /**
     * Check whether the skip button is hidden.
     * True if the button exists and is not visible, false otherwise.
     */
    public boolean isSkipHidden() {
        // Returns false, not hidden, when the button was never found.
        return skipButton != null && skipButton.getVisibility() != VISIBLE;
    }

    /**
     * Sets the padding on the header layout.
     */
    public void setHeaderPadding(int left, int top, int right, int bottom) {
        headerLayout.setPadding(left, top, right, bottom);
    }

    /**
     * Sets up the OnboardingHeaderView to display the organization's custom color.
     *
     * @param context Holds all organization information.
     * @param n Notified when the skip button is tapped.
     */
    public void setUpContent(UserContext context, OnboardingNavigation n) {
        userContext = context;
        listener = n;

        // The theme is applied before the text; both rely on initViews having run in the
        // constructor.
        applyTheme();

        setSkipButtonText();
    }
}
