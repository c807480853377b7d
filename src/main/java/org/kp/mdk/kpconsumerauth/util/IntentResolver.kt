/*
 * Checks whether installed apps can handle a web view or a given intent, and either starts a call
 * intent or shows a short toast when nothing can.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import org.kp.mdk.kpconsumerauth.R

object IntentResolver {

    fun checkForBrowserAvailable(context: Context): Boolean {
        // Only whether some activity resolves this view intent matters, not the page itself.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))
        return browserIntent.resolveActivity(context.packageManager) != null
    }

    internal fun isCallingSupported(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        return packageManager.queryIntentActivities(intent, 0).size > 0
    }

    fun resolveCallIntents(context: Context, intent: Intent) {
        // Checking first keeps startActivity from throwing when no activity matches the intent.
        if (isCallingSupported(context, intent)) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, R.string.kpca_dialer_not_available, Toast.LENGTH_SHORT).show()
        }
    }
}
