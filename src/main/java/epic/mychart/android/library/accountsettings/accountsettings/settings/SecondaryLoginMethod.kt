package epic.mychart.android.library.accountsettings.accountsettings.settings

/**
 * Enum for the secondary login methods the user can choose.
 */
enum class SecondaryLoginMethod {
    /**
     * Exactly two choices, so a `when` over this enum must handle both PASSCODE and BIOMETRIC.
     */
    PASSCODE,
    BIOMETRIC
}
