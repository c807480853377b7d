/*
 * Item type of all three ChangePasswordResponse lists; every field, system included, may be null.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class ErrorChangePassword(
    var code: String?,
    var message: String?,
    var system: String?
)
