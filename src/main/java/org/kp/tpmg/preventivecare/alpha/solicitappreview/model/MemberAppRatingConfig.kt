/*
 * Member's rating eligibility flag plus an optional list of per-feature settings.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview.model

data class MemberAppRatingConfig(
    val appRatingConfig: List<AppRatingConfig>?,
    val eligibleFlag: Int
)
