/*
 * Holds a phonebook reply that Gson maps by the serialized key names; every property has a
 * default, so a missing key leaves false or null instead of failing.
 */
package epic.mychart.android.library.prelogin.phonebook

import com.google.gson.annotations.SerializedName

data class GetPhonebookResponse(
        @SerializedName("CacheValid")
        val cacheValid: Boolean = false,
        @SerializedName("ClearCache")
        val clearCache: Boolean = false,
        @SerializedName("DateUpdated")
        val dateUpdated: String? = null,
        @SerializedName("ArrayOfWebserver")
        val arrayOfWebserverXml: String? = null,
        @SerializedName("ExtraElements")
        val extraElements: Map<String, String>? = null
)
