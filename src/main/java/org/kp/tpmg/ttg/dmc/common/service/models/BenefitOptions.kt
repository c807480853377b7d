/*
 * Wraps a list of benefit entries, which is empty when none is given.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class BenefitOptions(
        var benefitOption: List<BenefitOptionDetails> = emptyList()
) : Serializable
