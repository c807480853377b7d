package com.brivitra.patientengagement.core.locales

import android.content.Context

/**
 * An organization's locale settings as the debug screens show them.
 */
interface LocaleSettings {

    /** The default, current and allowed locales; with [verbose], the device's locales too. */
    fun getDebugDescription(context: Context, verbose: Boolean): String
}
