/*
 * Holds the detail object of an announcement or banner: title, icon and body strings, plus an
 * optional button and footer that each carry their own AppAlertsNavigate target. Every field is
 * nullable.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppAlertsDetail(title: String?, icon: String?, body: String?, button: AppAlertsDeatilButton?,
                      footer: AppAlertsDeatilFooter?) {
    @SerializedName("title")
    @Expose
    var title: String? = title

    @SerializedName("icon")
    @Expose
    var icon: String? = icon

    @SerializedName("body")
    @Expose
    var body: String? = body

    @SerializedName("button")
    @Expose
    var button: AppAlertsDeatilButton? = button

    @SerializedName("footer")
    @Expose
    var footer: AppAlertsDeatilFooter? = footer

}
