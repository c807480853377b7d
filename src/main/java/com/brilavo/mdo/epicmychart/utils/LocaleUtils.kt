package com.brilavo.mdo.epicmychart.utils

import android.content.Context
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The MyChart screens' texts in the app's language: the app's localized content, else the string
 * resource of the same name.
 */
object LocaleUtils {

    @JvmStatic
    fun initializeLocale(context: Context): Map<String, String> = Utils.initializeLocale(context)

    @JvmStatic
    fun getStringOnKey(context: Context, key: String): String =
        Utils.getStringOnKey(context, initializeLocale(context), key)
}
