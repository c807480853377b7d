package epic.mychart.android.library.api.interfaces

/**
 * Public deep link options for the WP API.
 */
enum class WPAPIDeepLinkOption {
    /**
     * Will swap to the patient specified in the deep link.
     */
    SwitchPersonContext
}
