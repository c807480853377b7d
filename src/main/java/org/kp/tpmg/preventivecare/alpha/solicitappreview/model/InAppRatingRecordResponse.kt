/*
 * Rating record reply, with the same shape as the eligibility reply.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview.model

data class InAppRatingRecordResponse(
    val memberAppRatingConfig: MemberAppRatingConfig,
    val responseStatus: ResponseStatus
)
