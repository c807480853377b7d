/*
 * Reasons a user ID is rejected: invalid, short, long or empty.
 */
package org.kp.mdk.kpconsumerauth.model

enum class UpdateUserIdErrorType {
    NOT_VALID_USER_ID,
    SHORT_LENGTH_USER_ID,
    LONG_LENGTH_USER_ID,
    EMPTY_USER_ID
}
