/*
 * Holds one image's validation status, approval details, image data and size and format values,
 * all as strings.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.SerializedName

/**
 * Only the four Gson-named values default to empty strings, so callers may omit them; every caller
 * must pass the five size and format values.
 */
data class ImageDetailsItem(@SerializedName("imageValidationStatus") val imageValidationStatus: String = "",
                            @SerializedName("approvalDate") val approvalDate: String = "",
                            @SerializedName("imageData") val imageData: String = "",
                            @SerializedName("approvalApp") val approvalApp: String = "",
                            val photoWidth: String,
                            val photoHeight: String,
                            val originalFileSize: String,
                            val fileSize: String,
                            val fileExtension: String)
