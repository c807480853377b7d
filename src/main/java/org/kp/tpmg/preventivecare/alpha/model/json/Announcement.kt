/*
 * Gson model of one announcement. Every field is nullable and defaults to null, so any key missing
 * from the JSON stays null. navigate is parsed as a nested object.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Announcement (
        @SerializedName("actionId")
        @Expose
        var actionId: String? = null,

        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("navigate")
        @Expose
        var navigate: Navigate? = null,

        @SerializedName("priority")
        @Expose
        var priority: String? = null,

        @SerializedName("sentDate")
        @Expose
        var sentDate: String? = null
)
