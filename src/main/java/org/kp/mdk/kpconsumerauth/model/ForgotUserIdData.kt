package org.kp.mdk.kpconsumerauth.model

/**
 * The body of the forgot-user-ID request, sent as JSON under these field names: either the
 * medical record number with its region, or email, date of birth and names.
 */
data class ForgotUserIdData(
    val mrn: String? = null,
    val format: String? = null,
    val Email: String? = null,
    val DOB: String? = null,
    val FName: String? = null,
    val LName: String? = null
)
