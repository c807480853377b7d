package org.kp.mdk.kpconsumerauth.util

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * implementing the interface Serializable - to serializing the object of this class
 * property value : to represent Email Id
 * property updatedDate : indicates last Updated Date
 * property sourceSystem : value indicates source
 * property type : to represent type(preferredEmail etc)
 */
data class KpEmail(
    @SerializedName("value") val value: String,
    @SerializedName("updatedDate") val updatedDate: String,
    @SerializedName("sourceSystem") val sourceSystem: String,
    @SerializedName("type") val type: String
) : Serializable
