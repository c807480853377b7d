/*
 * Holds one article record that Gson fills from JSON keys of the same names, with every field a
 * nullable String that defaults to empty.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArticleData(
        @Expose @SerializedName("name") var name: String? = "",
        @Expose @SerializedName("title") var title: String? = "",
        @Expose @SerializedName("abstract") var abstract: String? = "",
        @Expose @SerializedName("content") var content: String? = "",
        @Expose @SerializedName("link_path") var link_path: String? = "",
        @Expose @SerializedName("abstract_text") var abstract_text: String? = ""

): Serializable
