package org.kp.tpmg.ttg.dmc.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the phone's dialer from the member card.
 */
object DialerUtilities {

    /**
     * Opens the dialer with the number filled in; the member places the call.
     */
    @JvmStatic
    fun showPhoneNumberDialer(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
