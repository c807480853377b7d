/*
 * Gson maps this Serializable page content from JSON: a title, a description, three footer strings
 * and a list of manufacturers. Every property has a default, so building it without arguments
 * gives empty strings and an empty mutable list.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VaccineOptions(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",

    @SerializedName("footerTitle")
    var footerTitle: String = "",
    @SerializedName("footerSubtitle")
    var footerSubtitle: String = "",
    @SerializedName("footerUrl")
    var footerUrl: String = "",
    @SerializedName("manufacturers")
    var manufacturers: MutableList<Manufacturer> = arrayListOf()
) : Serializable
