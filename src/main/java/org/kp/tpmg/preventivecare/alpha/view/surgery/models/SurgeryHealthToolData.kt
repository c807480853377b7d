/*
 * Holds one health tool record that Gson decodes from JSON, mapping each key to a property and
 * putting link groups, content levels, references, indexing data and metadata in their own model
 * types.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SurgeryHealthToolData(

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
    @SerializedName("type")
    var type: String? = "",
    @Expose
    @SerializedName("mediaGroup")
    var mediaGroup: String? = "",
    @Expose
    @SerializedName("abstract")
    var abstract: String? = "",
    @Expose
    @SerializedName("healthToolLocalizationLevel")
    var healthToolLocalizationLevel: String? = "",
    @Expose
    @SerializedName("linkGroup")
    var linkGroup: List<SurgeryLinkGroup> = emptyList(),
    @Expose
    @SerializedName("displayInHTSearch")
    var displayInHTSearch: String? = "",
    @Expose
    @SerializedName("displayInGlobalSearch")
    var displayInGlobalSearch: String? = "",
    @Expose
    @SerializedName("indexingMetadata")
    var indexingMetadata: IndexingMetaData = IndexingMetaData(),
    @Expose
    @SerializedName("contentLevels")
    var contentLevels: List<ContentLevels> = emptyList(),
    @Expose
    @SerializedName("contentLevel")
    var contentLevel: String? = "",
    @Expose
    @SerializedName("tridionId")
    var tridionId: String? = "",
    @Expose
    @SerializedName("url")
    var url: String? = "",
    @Expose
    @SerializedName("sourceFilePath")
    var sourceFilePath: String? = "",
    @Expose
    @SerializedName("contentType")
    var contentType: String? = "",
    @Expose
    @SerializedName("language")
    var language: String? = "",
    @Expose
    @SerializedName("additionalReferences")
    var additionalReferences: List<SurgeryAdditionalReferences> = emptyList(),
    @Expose
    @SerializedName("securityLevels")
    var securityLevels: List<String> = emptyList(),
    @Expose
    @SerializedName("belongsToSpecialties")
    var belongsToSpecialties: List<String> = emptyList(),
    @Expose
    @SerializedName("linkDisclaimer")
    var linkDisclaimer: String? = "",
    @Expose
    @SerializedName("softDisclaimer")
    var softDisclaimer: String? = "",
    @Expose
    @SerializedName("medicalConditionsKeywords")
    var medicalConditionsKeywords: String? = "",
    @Expose
    @SerializedName("metadata")
    var metadata: SurgeryMetaData = SurgeryMetaData()

)
