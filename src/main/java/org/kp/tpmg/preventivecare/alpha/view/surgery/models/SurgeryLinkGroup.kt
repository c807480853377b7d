/*
 * Describes one link that Gson reads from JSON: its id, title, URL, media type and tooltip, all
 * nullable strings that default to empty.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SurgeryLinkGroup(
    @Expose
    @SerializedName("_id")
    var _id: String? = "",

    @Expose
    @SerializedName("linkTitle")
    var linkTitle: String? = "",

    @Expose
    @SerializedName("linkUrl")
    var linkUrl: String? = "",

    @Expose
    @SerializedName("mediaType")
    var mediaType: String? = "",

    @Expose
    @SerializedName("linkToolTip")
    var linkToolTip: String? = ""
)
