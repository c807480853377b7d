// Stand-in for the Google Play store's billing (the store's billing service is not part of this
// build): no store is reachable, so the account is unpaid and every purchase fails.
package com.belrozo.videobox.billing.google

import android.content.Context
import com.belrozo.videobox.billing.BillingCallback

class GoogleBillingHelper(context: Context) : BillingController {

    override fun purchase(annual: Boolean, callback: BillingCallback) {
        callback.onError(BILLING_UNAVAILABLE)
    }

    override fun isSubscribed(): Boolean = false

    override fun release() {
        // No store connection was opened.
    }

    companion object {
        const val BILLING_UNAVAILABLE = "billing unavailable"
    }
}
