/*
 * Holds a proxy validation outcome as Gson maps it from JSON: three boolean flags and a jump URL
 * that may be null.
 */
package epic.mychart.android.library.telemedicine

import com.google.gson.annotations.SerializedName

internal data class RemoteUnverifiedProxyValidation(
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("HasAccess")
    val hasAccess: Boolean,
    @SerializedName("JumpUrl")
    val jumpUrl: String?,
    @SerializedName("TokenExpired")
    val tokenExpired: Boolean
)
