package org.kp.mdk.kpconsumerauth.model.response

/**
 * The terms and conditions: the text shown in the app and its version.
 */
data class TermsAndConditionsResponse(
    val mobileTnC: String?,
    val mobileTermsVersion: String?
)
