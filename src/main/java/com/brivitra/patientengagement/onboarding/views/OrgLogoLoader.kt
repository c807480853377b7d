/*
 * Fetches the logo at the view's orgLogoURL over HTTP and writes the decoded bitmap into the
 * passed-in reference cell.
 */
package com.brivitra.patientengagement.onboarding.views

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

class OrgLogoLoader(private val view: OrgTermsConditionsView, private val bitmapRef: Ref.ObjectRef<Bitmap?>) {
    suspend fun load() {
        val url = URL(view.orgLogoURL.value)
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.setDoInput(true)
            connection.connect()
            val inputStream = connection.getInputStream()
            // decodeStream yields null for undecodable data, so the cell may end up null; use
            // closes the stream before disconnect.
            bitmapRef.element = inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }
    }
}
