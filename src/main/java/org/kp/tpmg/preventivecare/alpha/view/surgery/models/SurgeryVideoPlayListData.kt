/*
 * Holds one surgery video playlist entry read from JSON by Gson, with each field's @SerializedName
 * giving its JSON key and @Expose keeping it in or out when Gson honours only exposed fields;
 * nested objects and lists map into their own model types.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can use, so keys missing from the JSON keep these defaults; a key sent as JSON null still sets a
 * String? field to null.
 */
data class SurgeryVideoPlayListData(
    @Expose
    @SerializedName("name")
    var name: String? = "",

    @Expose
    @SerializedName("title")
    var title: String? = "",

    @Expose
    @SerializedName("topic")
    var topic: String? = "",

    @Expose
    @SerializedName("mediaGroup")
    var mediaGroup: String? = "",

    @Expose
    @SerializedName("abstract")
    var abstract: String? = "",

    @Expose
    @SerializedName("descriptionTitle")
    var descriptionTitle: String? = "",

    @Expose
    @SerializedName("description")
    var description: String? = "",

    @Expose
    @SerializedName("contentLevel")
    var contentLevel: String? = "",

    @Expose
    @SerializedName("tridionId")
    var tridionId: String? = "",

    @Expose
    @SerializedName("sourceFilePath")
    var sourceFilePath: String? = "",

    @Expose
    @SerializedName("metadata")
    var metadata: SurgeryMetaData = SurgeryMetaData(),

    @Expose
    @SerializedName("contentLevels")
    var contentLevels: List<ContentLevels> = listOf(),

    @Expose
    @SerializedName("additionalReferences")
    var additionalReferences: List<SurgeryAdditionalReferences> = listOf(),

    @Expose
    @SerializedName("slug")
    var slug: String? = "",

    @Expose
    @SerializedName("url")
    var url: String? = "",

    @Expose
    @SerializedName("additionalInfo")
    var additionalInfo: String? = "",

    @Expose
    @SerializedName("videoGroup")
    var videoGroup: List<SurgeryVideoGroup> = listOf()
)
