/*
 * Holds a detail footer's title and optional navigation target; unlike the button, the footer's
 * title is declared non-null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppAlertsDeatilFooter(title: String, navigate: AppAlertsNavigate?) {
    @SerializedName("title")
    @Expose
    var title: String = title

    @SerializedName("navigate")
    @Expose
    var navigate: AppAlertsNavigate? = navigate
}
