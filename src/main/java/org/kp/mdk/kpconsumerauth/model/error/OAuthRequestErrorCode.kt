/*
 * Resolves an OAuth authorization error to a constant by matching either its numeric code or its
 * constant name, ignoring case in both.
 */
package org.kp.mdk.kpconsumerauth.model.error

/**
 * Different oauth authorization request error codes used by the backend when validation fails
 */
enum class OAuthRequestErrorCode(val value: String) {
    INVALID_REQUEST_OAUTH("1000"),
    UNAUTHORIZED_CLIENT("1001"),
    ACCESS_DENIED("1002"),
    UNSUPPORTED_RESPONSE_TYPE("1003"),
    INVALID_SCOPE_OAUTH("1004"),
    SERVER_ERROR("1005"),
    TEMPORARILY_UNAVAILABLE("1006"),
    CLIENT_ERROR_OAUTH("1007"),
    OTHER_OAUTH("1008"),
    PASSWORD_CHANGED("1009"),
    ERROR_UNKNOWN_OAUTH("UNKNOWN");

    companion object {
        /**
         * Uses the same name-or-code test as getEnum, so it returns true exactly for the strings
         * that getEnum matches directly.
         */
        fun enumContains(name: String): Boolean {
            var found = false
            for (item in values()) {
                if (item.value.equals(name, ignoreCase = true) || item.name.equals(name, ignoreCase = true)) {
                    found = true
                    break
                }
            }
            return found
        }

        /**
         * Returns the first constant whose name or code matches, so "1002" and "access_denied"
         * both give ACCESS_DENIED. An unmatched string falls back to ERROR_UNKNOWN_OAUTH.
         */
        fun getEnum(value: String): OAuthRequestErrorCode {
            for (v in values()) {
                if (v.name.equals(value, ignoreCase = true) || v.value.equals(value, ignoreCase = true)) {
                    return v
                }
            }
            return ERROR_UNKNOWN_OAUTH
        }
    }
}
