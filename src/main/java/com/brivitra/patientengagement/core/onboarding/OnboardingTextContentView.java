package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.ui.MyChartTextView;

/**
 * A view to hold the title and description of the Onboarding page.
 */
public class OnboardingTextContentView extends ScrollView {
    public MyChartTextView descriptionTextView;
    public ScrollView contentScrollView;
    public MyChartTextView titleTextView;

    /**
     * Constructs a new OnboardingTextContentView.
     * @param context the underlying Context used by the view to access system resources.
     */
    public OnboardingTextContentView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Constructs a new OnboardingTextContentView.
     * @param context the underlying Context used by the view to access system resources.
     * @param attrs reference to a collection of XML attributes that can be applied to the View.
     */
    public OnboardingTextContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Constructs a new OnboardingTextContentView.
     * @param context the underlying Context used by the view to access system resources.
     * @param attrs reference to a collection of XML attributes that can be applied to the View.
     * @param defStyleAttr reference to a themable attribute that can be used by the View.
     */
    public OnboardingTextContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The inflated ScrollView sits inside this ScrollView; -1 is MATCH_PARENT for width and
     * height.
     */
    public final void initViews() {
        contentScrollView = (ScrollView) LayoutInflater.from(getContext()).inflate(R.layout.wp_core_onboarding_text_content, null);
        addView(contentScrollView, new FrameLayout.LayoutParams(-1, -1));
        titleTextView = contentScrollView.findViewById(R.id.wp_title_text_view);
        descriptionTextView = contentScrollView.findViewById(R.id.wp_description_text_view);
    }

    /**
     * Moves the screen reader's focus to the title; the action takes no arguments.
     */
    public final void requestTitleAccessibilityFocus() {
        AccessibilityNodeInfo.AccessibilityAction focusAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS;
        titleTextView.performAccessibilityAction(focusAction.getId(), null);
    }

    /**
     * Set focus to the title after 500 ms.
     */
    public void focusTitle() {
        // Posted on the title's queue, so it runs 500 ms later on the UI thread. Each call queues
        // another focus request.
        titleTextView.postDelayed(this::requestTitleAccessibilityFocus,500);
    }

    /**
     * Sets the View's Strings to a title and description.
     *
     * @param title the title String.
     * @param description the description String.
     */
    public void setViewStrings(String title, String description) {
        titleTextView.setText(title);
        descriptionTextView.setText(description);
    }
}
