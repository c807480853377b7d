package epic.mychart.android.library.general;

/**
 * Whether the current user may use a feature of the library (a deep link's target, appointment
 * arrival), or what stands in the way.
 */
public enum AccessResult {
    ACCESS_ALLOWED,
    /** The user has turned the feature off in the app's settings. */
    FEATURE_SETTING_DISABLED,
    /** The device has not given the app a permission that the feature needs. */
    MISSING_APP_PERMISSION
}
