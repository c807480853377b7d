/*
 * Wraps Bundle and PackageManager lookups that gained typed or flag-object overloads on Android
 * 13, picking the call by SDK level.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import java.io.Serializable

/**
 * extension methods
 */



inline fun <reified T : Serializable> Bundle.KPCAGetSerializable(key: String): T? {

    return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // The safe cast gives null, not an exception, when the stored value has another type.
        @Suppress("DEPRECATION") getSerializable(key) as? T
    }
}

fun PackageManager.libGetPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =

    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))!! else getPackageInfo(packageName, flags)!!
