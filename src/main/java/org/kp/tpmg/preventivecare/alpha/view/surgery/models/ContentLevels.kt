/*
 * Holds one name and value pair that Gson fills from the JSON keys name and value.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentLevels(
        @Expose @SerializedName("name") var name: String? = "",
        @Expose @SerializedName("value") var value: String? = ""
)
