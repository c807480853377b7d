package com.brivitra.patientengagement.onboarding.views

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the organization logo from the view's logo URL.
 */
internal class LogoLoader(private val view: OrgTermsConditionsView) {

    /**
     * Loads the logo bitmap on the IO dispatcher and applies it to view state.
     * Does nothing if no URL is set. Failures are logged, not thrown.
     */
    suspend fun load() {
        // Holds the bitmap produced inside the IO block so it can be applied after switching back
        // to the caller's context.
        val bitmapRef = Ref.ObjectRef<Bitmap?>()

        try {
            if (view.orgLogoURL.value == null) return
            withContext(Dispatchers.IO) {
                OrgLogoLoader(view, bitmapRef).load()
            }
        } catch (e: Exception) {
            logFailure(e)
            return
        }

        // Runs on the caller's context once the IO block returns. A null bitmap leaves the current
        // logo unchanged.
        try {
            bitmapRef.element?.let { view.orgLogo.value = it.asImageBitmap() }
        } catch (e: Exception) {
            logFailure(e)
        }
    }

    /**
     * Logs the URL with the message so the failing logo can be traced.
     */
    private fun logFailure(e: Exception) {
        Log.e("Org Terms and Conditions", "Could not find org logo.")
        Log.e("Org Terms and Conditions", "URL received was: ${view.orgLogoURL.value}")
        Log.e("Org Terms and Conditions", "Exception message was: ${e.message}")
    }
}
