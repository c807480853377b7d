/*
 * Wraps contract option details, which Gson maps from the JSON key "contractOption"; defaults
 * empty.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContractOptionList(
        @SerializedName("contractOption")
        var contractOption: List<ContractOptionDetail> = emptyList()
) : Serializable
