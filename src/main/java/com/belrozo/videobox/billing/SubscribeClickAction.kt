/*
 * Runs onSubscribeClicked and then records the click through SubscriptionTracker with the
 * isFreeTrial flag, so tracking is skipped if the callback throws.
 */
package com.belrozo.videobox.billing

class SubscribeClickAction(
    private val onSubscribeClicked: () -> Unit, private val isFreeTrial: Boolean
) : () -> Unit {

    override fun invoke() {
        onSubscribeClicked.invoke()
        SubscriptionTracker.trackSubscribeClick(isFreeTrial = isFreeTrial)
    }
}
