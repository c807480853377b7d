/*
 * Gson model for a single pre-sign-in alert entry with its id, type, message, navigate target and
 * action ids. It also carries display and filtering fields such as title, locale, booking code,
 * minimum app version and age bounds.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class also gets a no-arg constructor. Version, age and
 * activeFlag values are kept as raw strings, so any numeric or flag check must parse them first.
 */
data class PreSignInAlertOld(

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("msg")
    var msg: String? = null,

    @Expose
    @SerializedName("navigate")
    var navigate: PreSignInAlertNavigateJsonObj? = null,

    @Expose
    @SerializedName("actionIds")
    var actionIds: List<String>? = null,

    @Expose
    @SerializedName("minAppVersion")
    var minAppVersion: String? = null,

    @Expose
    @SerializedName("activeFlag")
    var activeFlag: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("locale")
    var locale: String? = null,

    @Expose
    @SerializedName("bookingCode")
    var bookingCode: String? = null,

    @Expose
    @SerializedName("minAge")
    var minAge: String? = null,

    @Expose
    @SerializedName("maxAge")
    var maxAge: String? = null
)
