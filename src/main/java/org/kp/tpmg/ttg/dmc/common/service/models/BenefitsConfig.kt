/*
 * Holds the contract option list, which Gson reads from the JSON key contractOptionList.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BenefitsConfig(
        @SerializedName("contractOptionList")
        var contractOptionList: ContractOptionList
) : Serializable
