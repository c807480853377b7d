package org.kp.mdk.kpconsumerauth.util

import java.util.Locale

/**
 * Resolves the app language from the default locale: Spanish if the device uses it,
 * English otherwise.
 */
internal object LocaleUtils {
    fun getAppLanguage(): String {
        // Spanish returns the locale's own code. Every other language maps to "en".
        return if (Locale.getDefault()
                .getLanguage().equals("es", ignoreCase = true)
        ) Locale.getDefault().getLanguage()!! else "en"
    }
}
