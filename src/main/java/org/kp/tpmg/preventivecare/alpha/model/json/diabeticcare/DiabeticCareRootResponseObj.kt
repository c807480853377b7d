/*
 * Outer JSON envelope whose only field holds the response body under the "response" key, possibly
 * null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiabeticCareRootResponseObj (
        @Expose @SerializedName( "response" ) var response: DiabeticCareResponseObj ?
)
