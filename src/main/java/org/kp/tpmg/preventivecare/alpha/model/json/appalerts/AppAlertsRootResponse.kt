/*
 * Top-level app-alerts response that Gson fills from the responseStatus, announcement and banner
 * keys. Both lists are declared MutableList, so code holding the response can add or remove
 * entries in place.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.ResponseStatus

class AppAlertsRootResponse(responseStatus: ResponseStatus, announcement: MutableList<AppAlertsAnnouncement>,
                            banner: MutableList<AppAlertsBanner>) {
    @SerializedName("responseStatus")
    @Expose
    var responseStatus: ResponseStatus = responseStatus

    @SerializedName("announcement")
    @Expose
    var announcement: MutableList<AppAlertsAnnouncement> = announcement

    @SerializedName("banner")
    @Expose
    var banner: MutableList<AppAlertsBanner> = banner
}
