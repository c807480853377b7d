package com.brivitra.patientengagement.core.compat

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import java.io.Serializable

/**
 * Platform calls whose form depends on the Android version.
 */
object CompatUtils {
    @JvmStatic
    fun getColorCompat(resources: Resources, @ColorRes colorRes: Int): Int =
        ResourcesCompat.getColor(resources, colorRes, null)

    @JvmStatic
    fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, type: Class<T>): T? =
        IntentCompat.getSerializableExtra(intent, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableArrayListExtraCompat(intent: Intent, key: String, type: Class<T>): ArrayList<T>? =
        IntentCompat.getParcelableArrayListExtra(intent, key, type)
}
