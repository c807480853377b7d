// Stand-in for the app store's billing layer (the store's billing service is not part of this
// build): what the subscription pages ask of the store.
package com.belrozo.videobox.billing.google

import com.belrozo.videobox.billing.BillingCallback

interface BillingController {
    /** Buys the annual plan, or the monthly one, for the signed-in account; [callback] hears how it ended. */
    fun purchase(annual: Boolean, callback: BillingCallback)

    /** Whether the account holds a subscription bought through the store. */
    fun isSubscribed(): Boolean

    /** Lets go of the store's connection. */
    fun release()
}
