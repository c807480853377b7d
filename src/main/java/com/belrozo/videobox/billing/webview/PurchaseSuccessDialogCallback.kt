package com.belrozo.videobox.billing.webview

/** Told when a purchase on the purchase page went through, to show the page's success dialog. */
interface PurchaseSuccessDialogCallback {
    fun onPurchaseSuccess()
}
