package com.brivitra.patientengagement.core.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

/**
 * A view to display the onboarding navigation.
 * It sets localized button labels and notifies the listener when buttons are tapped.
 */
public class OnboardingNavigationControlView extends LinearLayout{
    /**
     * setPrimaryButton promotes BACK or ACTION by name; NEXT and anything else promote the next
     * button.
     */
    public enum OnboardingNavButtonType {
        BACK,
        NEXT,
        ACTION
    }

    public UserContext userContext;
    /**
     * Null until setUpContent; every notify method then drops taps.
     */
    public NavigationControlListener listener;

    public CoreButton actionButton;
    public CoreButton backButton;
    public CoreButton nextButton;
    public CoreButton playButton;

    /**
     * Constructor for the OnboardingNavigationControlView.
     *
     * @param context the underlying Context used by the view to access system resources.
     */
    public OnboardingNavigationControlView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Constructor for the OnboardingNavigationControlView.
     *
     * @param context the underlying Context used by the view to access system resources.
     * @param attrs reference to a collection of XML attributes that can be applied to the View.
     */
    public OnboardingNavigationControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Constructor for the OnboardingNavigationControlView.
     *
     * @param context the underlying Context used by the view to access system resources.
     * @param attrs reference to a collection of XML attributes that can be applied to the View.
     * @param defStyleAttr reference to a themable attribute that can be used by the View.
     */
    public OnboardingNavigationControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Set the back and play button styles to secondary and sets a neutral tone.
     */
    public final void applySecondaryStyle() {
        // Only back and play are restyled; next and action keep whatever style they had.
        backButton.setPriority(ButtonPriority.SECONDARY);
        backButton.setTone(ButtonTone.NEUTRAL);

        playButton.setPriority(ButtonPriority.SECONDARY);
        playButton.setTone(ButtonTone.NEUTRAL);
    }

    /**
     * Handles an action button being clicked.
     */
    public final void onActionButtonClicked(View view) {
        notifyActionTapped();
    }

    /**
     * Handles a back button being clicked.
     */
    public final void onBackClicked(View view) {
        notifyBackTapped();
    }

    /**
     * Handles a next button being clicked.
     */
    public final void onNextClicked(View view) {
        notifyNextTapped();
    }

    /**
     * Handles a play button being clicked.
     */
    public final void onPlayClicked(View view) {
        notifyPlayTapped();
    }

    /**
     * Hides the back button and sets it to not be enabled in the view hierarchy.
     */
    public void hideBack() {
        // Disabled as well as GONE, so it takes no space and ignores clicks. Nothing in this class
        // shows it again.
        backButton.setEnabled(false);
        backButton.setVisibility(GONE);
    }

    /**
     * Notifies the Onboarding view that the action button has been tapped.
     */
    public final void notifyActionTapped() {
        // A tap without a listener is dropped silently.
        if (listener == null) {
            return;
        }
        listener.actionTapped();
    }

    /**
     * Notifies the Onboarding view that the back button has been tapped.
     */
    public final void notifyBackTapped() {
        if (listener == null) {
            return;
        }
        listener.backTapped();
    }

    /**
     * Notifies the Onboarding view that the next button has been tapped.
     */
    public final void notifyNextTapped() {
        if (listener == null) {
            return;
        }
        listener.nextTapped();
    }

    /**
     * Notifies the Onboarding view that the play button has been tapped.
     */
    public final void notifyPlayTapped() {
        if (listener == null) {
            return;
        }
        listener.playTapped();
    }

    /**
     * Sets the labels inside the back, next, and play buttons.
     */
    public final void setButtonLabels() {
        backButton.setText(R.string.wp_core_onboarding_back);
        nextButton.setText(R.string.wp_core_onboarding_next);
        playButton.setText(R.string.wp_core_onboarding_how_to_video);
    }

    /**
     * The OnboardingNavigationControlView contains:
     * actionButton - a CoreButton for the action
     * backButton - a CoreButton to go back
     * nextButton - a CoreButton to go next
     * playButton - a CoreButton to play a video
     */
    public final void initViews() {
        // Inflated with no parent, so the root's XML layout attributes are dropped; this fills the
        // view in both directions.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.wp_core_onboarding_navigation_control, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        actionButton = layout.findViewById(R.id.wp_action_button);
        backButton = layout.findViewById(R.id.wp_back_button);
        nextButton = layout.findViewById(R.id.wp_next_button);
        playButton = layout.findViewById(R.id.wp_play_button);

        // Each button goes through its final on*Clicked method and then notify*, which checks for
        // a listener.
        actionButton.setOnClickListener(view -> onActionButtonClicked(view));
        backButton.setOnClickListener(view -> onBackClicked(view));
        nextButton.setOnClickListener(view -> onNextClicked(view));
        playButton.setOnClickListener(view -> onPlayClicked(view));
    }

    /**
     * Sets the action button's title.
     *
     * @param title the String title for the action button.
     */
    public void setActionTitle(String title) {
        actionButton.setText(title);
    }

    /**
     * Sets the style for the next button.
     *
     * @param priority The button priority.
     * @param tone The tone of the button.
     */
    public void setNextButtonStyle(ButtonPriority priority, ButtonTone tone) {
        nextButton.setPriority(priority);
        nextButton.setTone(tone);
    }

    /**
     * Sets the next button's title.
     *
     * @param title the String title for the next button.
     */
    public void setNextTitle(String title) {
        nextButton.setText(title);
    }

    /**
     * Sets the primary button based on whether the back is being set, or the action button, and defaults to the next button if needed.
     *
     * @param type The button to make primary.
     */
    public void setPrimaryButton(OnboardingNavButtonType type) {
        // A null type throws here. Promotion never demotes, so two calls can leave two primary
        // buttons.
        switch (type) {
            case BACK:
                backButton.setPriority(ButtonPriority.PRIMARY);
                break;
            case ACTION:
                actionButton.setPriority(ButtonPriority.PRIMARY);
                break;
            default:
                nextButton.setPriority(ButtonPriority.PRIMARY);
                break;
        }
    }

    /**
     * Sets up the OnboardingNavigationControlView. Styles the back and play buttons as secondary with a neutral tone
     * and sets the back, next and how to video labels.
     *
     * @param context Holds all the organization's information.
     * @param l Notified when the action, back, next, or play button is tapped.
     */
    public void setUpContent(UserContext context, NavigationControlListener l) {
        userContext = context;
        listener = l;

        // Resets back and play to secondary, overriding an earlier setPrimaryButton(BACK).
        applySecondaryStyle();

        setButtonLabels();
    }

    /**
     * Sets the action button as enabled and visible in the view hierarchy.
     */
    public void showAction() {
        actionButton.setEnabled(true);
        actionButton.setVisibility(VISIBLE);
    }

    /**
     * Sets the play button as enabled and visible in the view hierarchy.
     */
    public void showPlay() {
        playButton.setEnabled(true);
        playButton.setVisibility(VISIBLE);
    }
}
