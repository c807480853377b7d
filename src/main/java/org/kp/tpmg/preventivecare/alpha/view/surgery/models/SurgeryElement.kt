/*
 * Gson model of one surgery content item, with its title, abstract, ordering, schema, link path,
 * nested ArticleData, description and a string "is_external" flag. Snake_case JSON keys map
 * directly to the properties.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SurgeryElement(

        @SerializedName("title")
        @Expose
        var title: String? = "",

        @SerializedName("abstract_text")
        @Expose
        var abstract_text: String? = "",

        @SerializedName("id")
        @Expose
        var id: String?,

        @SerializedName("order")
        @Expose
        var order: String? = "",

        @SerializedName("schema")
        @Expose
        var schema: String? = "",

        @SerializedName("link_path")
        @Expose
        var link_path: String? = "",

        @SerializedName("articleData")
        @Expose
        var articleData: ArticleData = ArticleData(),

        @SerializedName("description")
        @Expose
        var description: String? = "",

        @SerializedName("is_external")
        @Expose
        var isExternal : String? = ""

        ):Serializable
