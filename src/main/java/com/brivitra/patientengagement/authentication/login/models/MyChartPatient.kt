package com.brivitra.patientengagement.authentication.login.models

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import com.brivitra.patientengagement.core.alerts.IPEAlert
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.IndexedPatient
import com.brivitra.patientengagement.core.session.SessionThemes
import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.alerts.AlertManager

/**
 * A patient the signed-in user may act for (the user themself, or a proxy subject). Its colors
 * are the current organization's person colors for its color index.
 */
open class MyChartPatient : MyChartPerson(), IndexedPatient {

    /**
     * The patient's place in the user's list of patients, as the server numbers it (the user
     * themself, when a patient, is 0).
     */
    @SerializedName("PatientIndex")
    private var patientIndex: Int = 0

    /**
     * Whether this is the patient whose context the redeemed OAuth token was issued for.
     */
    @SerializedName("IsContextForRedeemedOauthToken")
    private var contextForRedeemedOauthToken: Boolean = false

    /**
     * The MyChart Now context the patient is in, a NowContextID code ("1" in a hospital stay).
     */
    @SerializedName("NowContextID")
    private var nowContextId: String? = null

    override fun getPatientIndex(): Int = patientIndex

    override fun getNowContextId(): String? = nowContextId

    override fun setNowContextId(nowContextId: String?) {
        this.nowContextId = nowContextId
    }

    fun isContextForRedeemedOauthToken(): Boolean = contextForRedeemedOauthToken

    override fun getAlerts(): List<IPEAlert> = AlertManager.getInstance().getAlerts(this)

    @ColorInt
    override fun getColor(@NonNull context: Context): Int {
        val theme = SessionThemes.getCurrentPETheme() ?: return Color.parseColor("#258cdb")
        val identifier = when (colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_COLOR_1
        }
        return theme.getBrandedColor(context, identifier)
    }

    @ColorInt
    override fun getTextColor(@NonNull context: Context): Int {
        val theme = SessionThemes.getCurrentPETheme() ?: return Color.WHITE
        val identifier = when (colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_1
        }
        return theme.getBrandedColor(context, identifier)
    }
}
