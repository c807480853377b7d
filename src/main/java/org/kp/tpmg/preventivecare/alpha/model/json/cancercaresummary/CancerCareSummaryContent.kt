/*
 * Gson maps one JSON section object onto this class. Each property carries @Expose and a
 * @SerializedName matching its JSON key, so snake_case keys such as section_order keep their
 * names. Serializable only succeeds if the nested children and element types are serializable too.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable because Gson leaves a property null when its JSON key is absent.
 */
data class CancerCareSummaryContent(
        @Expose
        @SerializedName("children")
        var children: CancerCareSummeryChildren?,
        @Expose
        @SerializedName("elements")
        var elements: List<CancerCareSummeryElement>?,
        @Expose
        @SerializedName("id")
        var id: String?,
        @Expose
        @SerializedName("name")
        var name: String?,
        @Expose
        @SerializedName("section_order")
        var section_order: String?,
        @Expose
        @SerializedName("section_type")
        var section_type: String?
) : Serializable
