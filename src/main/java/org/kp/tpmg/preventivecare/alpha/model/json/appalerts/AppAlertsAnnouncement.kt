/*
 * Holds one announcement entry of the app-alerts JSON, read and written by Gson through the
 * @SerializedName keys, with nested AppAlertsNavigate and AppAlertsDetail objects for its
 * navigation target and detail content. Every value here, including dismissable, priority and
 * sentDate, stays a raw string, and nothing in this class parses them.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppAlertsAnnouncement(title: String, icon: String, description: String, dismissable: String, actionId: String,
                            priority: String, sentDate: String, healthLibrary: String, navigate: AppAlertsNavigate,
                            detail: AppAlertsDetail, isFromPreSignAPI: String) {

    @SerializedName("title")
    @Expose
    var title: String = title

    @SerializedName("icon")
    @Expose
    var icon: String = icon

    @SerializedName("description")
    @Expose
    var description: String = description

    @SerializedName("dismissable")
    @Expose
    var dismissable: String = dismissable

    @SerializedName("actionId")
    @Expose
    var actionId: String = actionId

    @SerializedName("priority")
    @Expose
    var priority: String = priority

    @SerializedName("sentDate")
    @Expose
    var sentDate: String = sentDate

    @SerializedName("healthLibrary")
    @Expose
    var healthLibrary: String = healthLibrary

    @SerializedName("navigate")
    @Expose
    var navigate: AppAlertsNavigate = navigate

    @SerializedName("detail")
    @Expose
    var detail: AppAlertsDetail = detail

    var isFromPreSignAPI: String = isFromPreSignAPI // flag for pre-signin api
}
