/*
 * Member eligibility reply for in-app rating: config plus status.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview.model

data class InAppRatingMemberEligibilityResponse(
    val memberAppRatingConfig: MemberAppRatingConfig,
    val responseStatus: ResponseStatus
)
