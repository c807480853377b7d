package com.belrozo.videobox.billing

/** How a purchase through the store ended: bought, failed with the store's [onError] message, or cancelled. */
interface BillingCallback {
    fun onSuccess()

    fun onError(error: String)

    fun onCancel()
}
