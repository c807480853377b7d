/*
 * Holds one benefit entry as nullable strings for its id, label, display sequence and value.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class BenefitOptionDetails(
        var benefitId: String?,
        var benefitLabel: String?,
        var displaySeqNo: String?,
        var value: String?
) : Serializable
