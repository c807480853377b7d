package epic.mychart.android.library.custominterfaces;

/**
 * A screen that only launches a feature (another app, an address): it closes once the feature has
 * started, or falls back when it can't start.
 */
public interface FeatureLaunchHost {

    /**
     * The feature started: the screen closes when the user comes back to it.
     */
    void setFinishOnResume();

    /**
     * The feature could not start: the screen closes, with a message when showToast.
     */
    void finishWithFallback(boolean showToast);
}
