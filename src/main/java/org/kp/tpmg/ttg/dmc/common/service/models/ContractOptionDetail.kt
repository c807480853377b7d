/*
 * Describes one contract option by its program, carrier and label, with its benefit entries nested
 * inside.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class ContractOptionDetail(
        var programId: String?,
        var carrierId: String?,
        var contractOptionLabel: String?,
        var benefitOptions: BenefitOptions
) : Serializable
