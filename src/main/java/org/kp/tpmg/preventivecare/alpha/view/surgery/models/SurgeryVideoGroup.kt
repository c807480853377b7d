/*
 * Carries one video's id, title, URL, abstract and transcript as read by Gson, with the id coming
 * from the JSON key _id.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five properties are nullable strings defaulting to empty. A video missing its URL or
 * transcript key gets an empty string, but one given as JSON null gets null.
 */
data class SurgeryVideoGroup(@Expose
                             @SerializedName("_id")
                             var _id: String? = "",
                             @Expose
                             @SerializedName("videoTitle")
                             var videoTitle: String? = "",
                             @Expose
                             @SerializedName("videoUrl")
                             var videoUrl: String? = "",
                             @Expose
                             @SerializedName("videoAbstract")
                             var videoAbstract: String? = "",
                             @Expose
                             @SerializedName("videoTranscript")
                             var videoTranscript: String? = "")
