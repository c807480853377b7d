/*
 * Resolves a token request error to a constant, but the two lookups accept different inputs.
 */
package org.kp.mdk.kpconsumerauth.model.error

/**
 * Different token request error codes used by the backend when validation fails
 */
enum class TokenRequestErrorCode(val value: String) {
    INVALID_REQUEST_TOKEN("2000"),
    INVALID_CLIENT("2001"),
    INVALID_GRANT("2002"),
    UNAUTHORIZED_CLIENT("2003"),
    UNSUPPORTED_GRANT_TYPE("2004"),
    INVALID_SCOPE_TOKEN("2005"),
    CLIENT_ERROR_TOKEN("2006"),
    OTHER_TOKEN("2007"),
    ERROR_UNKNOWN_TOKEN("UNKNOWN"); //Not real error code, used in error factory

    companion object {
        /**
         * Matches either the numeric code or the constant name, ignoring case.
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
         * Matches the code only, so "2002" gives INVALID_GRANT, but "INVALID_GRANT" falls back to
         * ERROR_UNKNOWN_TOKEN even though enumContains returns true for it.
         */
        fun getEnum(value: String): TokenRequestErrorCode {
            for (v in values()) {
                if (v.value.equals(value, ignoreCase = true)) {
                    return v
                }
            }
            return ERROR_UNKNOWN_TOKEN
        }
    }
}
