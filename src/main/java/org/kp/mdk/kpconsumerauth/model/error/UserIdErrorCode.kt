/*
 * Pairs each user-id or registration error constant with the string the backend sends. It also
 * resolves such strings back to constants for UserIdErrorFactory.
 */
package org.kp.mdk.kpconsumerauth.model.error

/**
 * Different Business login and registration error codes used by the backend when validation fails
 */
enum class UserIdErrorCode(val value: String) {
    ERROR_ACCOUNT_LOCKED("ACCOUNT_LOCKED"),
    ERROR_USER_NOT_FOUND("forgotuserid.usernotfound"),
    ERROR_REGION_INVALID("region.invalid.format"),
    ERROR_MRN_INVALID("mrn.invalid"),
    ERROR_DOB_INVALID("dob.invalid"),
    ERROR_NAME_INVALID("name.invalid.format"),
    ERROR_IDENTIFYING_ACCOUNT_INFORMATION("TROUBLE_IDENTIFYING_ACCOUNT_INFORMATION"),
    ERROR_PASSWORD_EASY_TO_GUESS("password.easyToGuess"),
    ERROR_PASSWORD_LENTH_FAILURE("password.lengthfailure"),
    ERROR_PASSWORD_CONTAIN_REPEATED_CHARS("password.contain.repeatedchars"),
    ERROR_PASSWORD_INVALID_CHARS("password.invalidchars"),
    ERROR_PASSWORD_CONTAIN_SEQUENCE("password.contain.sequence"),
    ERROR_EMAIL_ADDRESS_INVALID_CHARS("emailaddress.invalidchars"),
    ERROR_UNKNOWN("USER_ERROR_UNKNOWN"); //Not real error code, used in error factory

    /**
     * Because this returns the backend string, string templates and other toString() callers show
     * "mrn.invalid" rather than ERROR_MRN_INVALID.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Compares constant names only, so "ERROR_MRN_INVALID" gives true but the backend string
         * "mrn.invalid" gives false.
         */
        fun enumContains(name: String): Boolean {
            var found = false
            for (item in values()) {
                if (item.name.equals(name, ignoreCase = true)) {
                    found = true
                    break
                }
            }
            return found
        }

        /**
         * Compares backend strings ignoring case, so "MRN.INVALID" gives ERROR_MRN_INVALID. Any
         * unmatched string, including a constant name such as "ERROR_MRN_INVALID", gives
         * ERROR_UNKNOWN.
         */
        fun getEnum(value: String): UserIdErrorCode {
            for (v in values()) {
                if (v.value.equals(value, ignoreCase = true)) {
                    return v
                }
            }
            return ERROR_UNKNOWN
        }
    }
}
