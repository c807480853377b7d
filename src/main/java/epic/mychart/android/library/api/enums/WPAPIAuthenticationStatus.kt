package epic.mychart.android.library.api.enums

/**
 * Whether a MyChart user is signed in to the library.
 */
enum class WPAPIAuthenticationStatus {
    NOT_AUTHENTICATED,
    FULLY_AUTHENTICATED
}
