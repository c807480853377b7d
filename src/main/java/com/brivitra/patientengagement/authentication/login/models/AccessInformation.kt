/*
 * Holds account feature flags mapped by Gson and lets callers look them up by name without regard
 * to case.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

class AccessInformation {
    @SerializedName("EnabledFeatures")
    var enabledFeatures = listOf<String>()


    @SerializedName("AllowRxRefill")
    var isAllowRxRefill = false
        private set

    @SerializedName("DisabledFeatures")
    val disabledFeatures: List<String> = listOf()

    fun featureEnabled(featureString: String): Boolean {
        // The match ignores case, so "rxrefill" finds "RxRefill"; an empty list gives false.
        return enabledFeatures.any { it.equals(featureString, true) }
    }

    fun featureDisabled(featureString: String): Boolean {
        return disabledFeatures.any { it.equals(featureString, true) }
    }
}
