/*
 * Wraps the validation result that Gson reads from the "RemoteUnverifiedProxyValidation" key of a
 * response.
 */
package epic.mychart.android.library.telemedicine

import com.google.gson.annotations.SerializedName

internal data class GetUnverifiedProxyUrlResponse(
    @SerializedName("RemoteUnverifiedProxyValidation")
    var remoteUnverifiedProxyValidation: RemoteUnverifiedProxyValidation
)
