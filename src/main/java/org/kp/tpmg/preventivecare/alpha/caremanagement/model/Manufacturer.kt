/*
 * Gson maps this Serializable manufacturer entry from JSON: a name, a description and a nested
 * Navigation, each read from the JSON key of the same name.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Manufacturer(

    @SerializedName("name")
    var name: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("navigation")
    var navigation: Navigation

) : Serializable
