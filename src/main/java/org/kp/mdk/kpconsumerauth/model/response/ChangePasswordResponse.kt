/*
 * Holds a change-password reply: errors, warings and infos lists of ErrorChangePassword entries,
 * plus nullable HTTP status fields.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class ChangePasswordResponse(
    var errors: List<ErrorChangePassword>?,
    var warings: List<ErrorChangePassword>?,
    var infos: List<ErrorChangePassword>?,
    var httpCode: String?,
    var httpMessage: String?,
    var moreInformation: String?
)
