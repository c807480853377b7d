/*
 * Gson maps this Serializable navigation target from JSON as two strings, a type and its typeData.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Navigation(

    @SerializedName("type")
    var type: String,

    @SerializedName("typeData")
    var typeData: String

) : Serializable
