/*
 * Wraps the list that Gson fills from the JSON "imageDetails" array.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.SerializedName

data class PhotoServiceResponse(
    @SerializedName("imageDetails")
    val imageDetails: List<ImageDetailsItem>
)
