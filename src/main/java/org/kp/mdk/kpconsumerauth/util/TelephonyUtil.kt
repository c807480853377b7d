/*
 * Opens the dialer prefilled with the client's sign-in help number, or a bundled fallback number,
 * through IntentResolver, then logs an analytics event. Any failure is logged instead of thrown.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class TelephonyUtil {

    fun callAction(context: Context) {
        try {
            val callInt = Intent(Intent.ACTION_DIAL)
            var clientPhoneNumber = DaggerWrapper.getComponent(context).getSessionController().mClientInfo.signInHelpContactNumber
            // A null client number falls back to the bundled string resource.
            if (clientPhoneNumber == null) {
                clientPhoneNumber = context.getString(R.string.kpca_help_call_assistance_phone_number)
            }
            // Trimming stops stray spaces from entering the tel: URI.
            callInt.data = Uri.parse("tel:${clientPhoneNumber.trim()}")
            IntentResolver.resolveCallIntents(context, callInt)
            DaggerWrapper.getComponent(context)
                .getLibUtil()
                .createAnalyticsEntry(context, "Called Help Desk", null, KPAnalytics.EventType.VIEW)
        } catch (ex: Exception) {
            DaggerWrapper.getComponent(context)
                .getKaiserDeviceLog()?.e("AuthErrorDialog", "Unable to make a phone call")
        }
    }
}
