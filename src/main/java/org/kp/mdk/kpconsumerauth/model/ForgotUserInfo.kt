package org.kp.mdk.kpconsumerauth.model

/**
 * What the member gives to look up a forgotten user ID (sent as headers of the lookup request).
 */
data class ForgotUserInfo(
    val dateOfBirth: String,
    val medicalRecordNumber: String,
    val regionCode: String,
    val lastName: String
)
