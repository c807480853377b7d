package org.kp.mdk.kpconsumerauth.util

/**
 * The member as the ID token's claims describe them (TokenHelper.decodeIDToken).
 */
data class User(
    val kpGuid: String,
    val firstName: String,
    val preferredName: String,
    val lastName: String,
    val regionId: String,
    val age: String,
    val termsAndCondAccepted: String,
    val kpEmail: String?,
    val epicEmail: String,
    val preferredLanguage: String,
    val existingMember: Boolean,
    val activationStatusCode: String,
    val memberShipPlanPurchaseId: String,
    val firstTimeSignonDate: String,
    val disabledReasonCode: String,
    val serviceArea: String,
    val onboardedDate: String,
    val mobilePhone: String,
    val newMemberEffectiveDate: String,
    val memberShipAccountEnrollmentUnit: String,
    val pznId: String,
    val mrn: String,
    val mrnPrefix: String,
    val gender: String,
    val registrationDate: String,
    val isPreEffectiveMember: Boolean,
    /** The member's account roles, in the token's order; null when the token has none. */
    val ebizAccountRoles: List<String>? = null
)
