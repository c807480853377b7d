/*
 * Gives callers one form of platform calls whose form depends on the Android version: color
 * lookup, and typed reads of Serializable and Parcelable values from intents and bundles. The
 * Parcelable reads go through the AndroidX compat helpers, while the Serializable read checks the
 * type itself.
 */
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
    /**
     * The null theme means the color is resolved without theme attributes.
     */
    @JvmStatic
    fun getColorCompat(resources: Resources, @ColorRes colorRes: Int): Int =
        ResourcesCompat.getColor(resources, colorRes, null)

    /**
     * The extra under key when it is a type (callers ask for interfaces and Any too), else null.
     */
    @JvmStatic
    fun <T : Any> getSerializableExtraCompat(intent: Intent, key: String, type: Class<T>): T? =
        intent.extras?.let { getSerializableCompat(it, key, type) }

    /**
     * The untyped read is followed by a class check, so a value of another type yields null, not a
     * ClassCastException; for example, a String stored under the key, read as Integer, gives null.
     */
    @JvmStatic
    fun <T : Any> getSerializableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        @Suppress("DEPRECATION")
        bundle.getSerializable(key)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }

    @JvmStatic
    fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, key: String, type: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableArrayListExtraCompat(intent: Intent, key: String, type: Class<T>): ArrayList<T>? =
        IntentCompat.getParcelableArrayListExtra(intent, key, type)
}
