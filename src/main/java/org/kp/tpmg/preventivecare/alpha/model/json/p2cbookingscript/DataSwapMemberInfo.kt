/*
 * Serializable Gson model of a member's mychartid, mrn and mychartType, each nullable and null by
 * default.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.p2cbookingscript

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataSwapMemberInfo(
        @SerializedName("mychartid")
        val mychartid: String? = null,
        @SerializedName("mrn")
        val mrn: String? = null,
        @SerializedName("mychartType")
        val mychartType: String? = null
): Serializable
