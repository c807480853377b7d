package com.brivitra.patientengagement.core.extensions

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.brivitra.patientengagement.core.locales.PELocale

/**
 * Small text helpers for the texts the library builds for support (issue reports, help links).
 */
object TextFormatting {

    /** The text with the prefix before it. */
    @JvmStatic
    fun prepending(text: String, prefix: String): String = prefix + text

    /** The label (a string resource that takes the text as its argument) in the given locale. */
    @JvmStatic
    fun labeledWith(text: String, context: Context, @StringRes labelRes: Int, locale: PELocale): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale.toLocale())
        return context.createConfigurationContext(configuration).resources.getString(labelRes, text)
    }
}
