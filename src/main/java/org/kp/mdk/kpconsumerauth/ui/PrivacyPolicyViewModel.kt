/*
 * Loads the raw privacy statement through the application context and returns it Base64-encoded
 * without padding, the form PrivacyPolicyFragment passes to WebView.loadData as "base64".
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.util.Base64

import androidx.lifecycle.AndroidViewModel

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource

class PrivacyPolicyViewModel(application: Application) : AndroidViewModel(application) {

    fun getEncodedHtml(): String {
        val content = LoadRawHTMLResource.loadStaticContentFromFileID(
            getApplication(),
            R.raw.kpca_privacy_statement
        )
        return Base64.encodeToString(content.toByteArray(), Base64.NO_PADDING)
    }
}
