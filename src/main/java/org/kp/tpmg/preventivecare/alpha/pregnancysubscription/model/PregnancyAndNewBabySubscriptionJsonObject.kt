/*
 * Pairs a response status with a subscription payload under the JSON keys responseStatus and
 * subscription; either may be null, so check both before reading.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PregnancyAndNewBabySubscriptionJsonObject(
    @Expose
    @SerializedName("responseStatus")
    var responseStatus: ResponseStatusJsonObject?,
    @Expose
    @SerializedName("subscription")
    var subscriptionObject: SubscriptionJsonObject?
) : Serializable
