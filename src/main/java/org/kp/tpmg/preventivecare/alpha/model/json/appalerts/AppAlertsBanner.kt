/*
 * Holds one banner entry of the app-alerts JSON, mapped by Gson through the @SerializedName keys,
 * and adds small readers over it: a boolean view of the dismissable string, null-tolerant access
 * to the navigate object's type and typeData, and the title as stored. Unlike
 * AppAlertsAnnouncement, the title, navigate, detail and demographic fields are nullable here.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger

class AppAlertsBanner(id: Long?, title: String?, icon: String, description: String, dismissable: String, actionId: String,
                      navigate: AppAlertsNavigate?, detail: AppAlertsDetail?, sentDate: String,
                      demographic: AppAlertsDemograpic?, isFromPreSignAPI: String) {
    @SerializedName("id")
    @Expose
    var id: Long? = id

    @SerializedName("title")
    @Expose
    var title: String? = title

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

    @SerializedName("navigate")
    @Expose
    var navigate: AppAlertsNavigate? = navigate

    @SerializedName("detail")
    @Expose
    var detail: AppAlertsDetail? = detail

    @SerializedName("sentDate")
    @Expose
    var sentDate: String = sentDate

    @SerializedName("demographic")
    @Expose
    var demographic: AppAlertsDemograpic? = demographic

    var isFromPreSignAPI: String = isFromPreSignAPI // flag for pre-signin api

    /**
     * Only "true" in any letter case gives true; "yes", "1", an empty string, null or any other
     * text gives false, and the exception branch logs and also returns false.
     */
    fun canBeDismissed(): Boolean {
        try {
            return java.lang.Boolean.parseBoolean(dismissable)
        }catch (e: Exception)
        {
            AppLogger.exception(e.message)
            return false
        }

    }
    /**
     * Returns null both when navigate is absent and when its type is null, so callers cannot tell
     * the two cases apart.
     */
    fun getNavigateType(): String?{
        if (navigate != null){
            return navigate?.type
        }
        return null
    }

    fun getNavigateTypeData(): String?{
        if (navigate != null){
            return navigate?.typeData
        }
        return null
    }


    /**
     * Returns title unchanged, so it still comes back null when the banner has no title.
     */
    fun getNullHandledTitle(): String?{
        return title
    }
}
