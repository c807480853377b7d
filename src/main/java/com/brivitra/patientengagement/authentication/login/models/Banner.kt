package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.google.gson.annotations.SerializedName

/**
 * The banner that the login information asks the login screen to show; Gson fills it.
 */
class Banner {
    @SerializedName("ShortText")
    val shortText: String? = null

    @SerializedName("LongText")
    val longText: String? = null

    @SerializedName("Feature")
    val feature: LoginFeature? = null

    @SerializedName("Type")
    private val type: Int = 0

    internal val bannerType: BannerType
        get() = BannerType.fromInt(type)
}
