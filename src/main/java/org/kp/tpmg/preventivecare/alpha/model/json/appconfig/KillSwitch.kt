/*
 * Gson model of a module's kill switch: its type, a message, flags for showing the feature on the
 * home screen or in the menu, and a navigation target.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.NavigationJsonObject

data class KillSwitch(
    @SerializedName("type")
    @Expose
    var type: String?,

    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("showFeatureHomeScreen")
    @Expose
    var showFeatureHomeScreen: Boolean?,

    @SerializedName("showFeatureMenu")
    @Expose
    var showFeatureMenu: Boolean?,

    @SerializedName("navigate")
    @Expose
    var navigate: NavigationJsonObject?,

    var moduleCode: String
)
