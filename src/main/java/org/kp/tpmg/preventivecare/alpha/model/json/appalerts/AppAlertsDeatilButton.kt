/*
 * Holds a detail button's label and its optional navigation target; Gson maps both from the title
 * and navigate keys, and both are nullable.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppAlertsDeatilButton(title: String?, navigate: AppAlertsNavigate?) {
    @SerializedName("title")
    @Expose
    var title: String? = title

    @SerializedName("navigate")
    @Expose
    var navigate: AppAlertsNavigate? = navigate
}
