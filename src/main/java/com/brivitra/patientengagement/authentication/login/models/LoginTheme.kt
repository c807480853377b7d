package com.brivitra.patientengagement.authentication.login.models

import android.content.Context
import com.brivitra.patientengagement.core.component.util.ComponentUtils
import com.brivitra.patientengagement.core.session.IPETheme
import java.io.Serializable

/**
 * The theme of an organization's sign-in pages: a copy of the organization's branded colors, its
 * to-do theme setting and background image, that can travel in an intent to the sign-in screens.
 * Made empty, it answers the library's default theme.
 */
class LoginTheme() : IPETheme, Serializable {

    private val brandedColors = HashMap<IPETheme.BrandedColor, Int>()
    private var turnOffToDoTheme: Boolean? = null

    override var backgroundImageUrl: String = ""
        private set

    constructor(context: Context, theme: IPETheme) : this() {
        IPETheme.BrandedColor.values().forEach { brandedColors[it] = theme.getBrandedColor(context, it) }
        turnOffToDoTheme = theme.shouldTurnOffToDoTheme(context)
        backgroundImageUrl = theme.backgroundImageUrl
    }

    override fun getBrandedColor(context: Context?, color: IPETheme.BrandedColor): Int {
        return brandedColors[color] ?: defaultTheme()?.getBrandedColor(context, color) ?: 0
    }

    override fun shouldTurnOffToDoTheme(context: Context): Boolean {
        return turnOffToDoTheme ?: defaultTheme()?.shouldTurnOffToDoTheme(context) ?: false
    }

    private fun defaultTheme(): IPETheme? = ComponentUtils.getApplicationApi()?.defaultTheme
}
