package com.belrozo.videobox.billing.webview

/**
 * The purchase page's side of a purchase that went through: the page registers the success event
 * ([registerEvents]), which shows its success dialog once the page is in the foreground.
 */
interface PrismVariation : PurchaseSuccessDialogCallback {
    fun registerEvents()

    override fun onPurchaseSuccess() {
        registerEvents()
    }
}
