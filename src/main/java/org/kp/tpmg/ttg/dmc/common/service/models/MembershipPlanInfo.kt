package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/*
* POJO class for membership plan info details
*  */
data class MembershipPlanInfo(
    var baseBenefitId: String,
    var coverageEndDate: String,
    var coverageStartDate: String?,
    var dmcConsumerPlanType: String,
    var dmcId: String,
    var exchangeType: String,
    var governmentProgramInfo: GovernmentProgramInfo?,
    var groupId: String,
    var purchaserName: String,
    var selfFunded: Boolean,
    var subGroupId: String) : Serializable
