/*
 * Ranks password errors by priority, from EMPTY_PASSWORD at 3 down to
 * NEW_PASSWORD_AND_RETYPE_DONT_MATCH at 0.
 */
package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordErrorType(val priority: Int) {
    EMPTY_PASSWORD(3),
    NOT_VALID_PASSWORD(2),
    MATCHES_OLD_PASSWORD(1),
    NEW_PASSWORD_AND_RETYPE_DONT_MATCH(0),
}
