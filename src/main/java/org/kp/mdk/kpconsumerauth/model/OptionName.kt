/*
 * Names the menu options that drive option processing. The enum carries no data or behavior of its
 * own, so each constant is matched by name or identity elsewhere.
 */
package org.kp.mdk.kpconsumerauth.model

/**
 * Menu names are used for processing menu options
 *
 */
enum class OptionName {
    /**
     * Ordinals follow declaration order, so inserting or reordering entries changes ordinal() and
     * the order of values().
     */
    AUTHENTICATE_WITH_OAUTH_FRONT_DOOR,
    AUTHENTICATE_WITH_OAUTH_FRONT_DOOR_DELAY,
    AUTHENTICATE_WITH_OAUTH,
    AUTHENTICATE_WITH_OAUTH_WITH_BIOMETRICS,
    HELP_SCREENS,
    REGISTER,
    INTERRUPTS,
    EMAIL_MISMATCH,
    EMAIL_NEW,
    EMAIL_CONFIRM,
    VERIFY_EMAIL,
    TNCINTERRUPT,
    TNCVIEW,
    PRIVACY,
    ERRORS,
    ERROR_CODES,
    CRASH,
    CRASH_FORCE,
    OTHER_APIS,
    REMEMBER_ME,
    FIRST_TIME_SIGNIN,
    ENV_PICKER,
    REFRESH_AUTH,
    UPDATE_ALERT,
    HIDE_ALERT,
    SHOW_HIDDEN_ALERT,
    CLEAR_ALL_COOKIES,
    CHANGE_PASSWORD,
    TEMPORARY_PASSWORD,
    UPDATE_USER_ID,
    NATIVE_SIGN_IN,
    NATIVE_SIGN_IN_BIOMETRICS,
    UNKNOWN_INTERRUPT,
    NATIVE_MFA_1_OPTION,
    NATIVE_MFA_2_OPTIONS,
    MULTIPLE_ALERT_BANNERS,
    FORGOT_USER_ID_COMPOSE,
    FORGOT_USER_ID,
    RESET_REMEMBER_ME,
    /**
     * Appending new entries after this one keeps every existing ordinal unchanged.
     */
    DEACTIVATE_ACCOUNT_DISCLAIMER
}
