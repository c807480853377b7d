/*
 * Holds what loginToMyChart receives: instance, organization and deployment identifiers, an access
 * token, per-member message counts, a screenshot flag (false unless set) and an optional,
 * reassignable phone-number callback.
 */
package com.brilavo.mdo.epicmychart.model

import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback

data class MDOMyChartConfig(
    val instanceUrl: String,
    val guid: String,
    val accessToken: String,
    val organizationId: String,
    val deploymentId: String,
    val enableScreenShot: Boolean = false,
    val memberMessageCountDataList: List<MDOMyChartMemberMessageCountData>,
    var mdoMyChartPhoneNumberClickListener : EpicFeatureCallback? = null //Requied for phone number click handling
)
