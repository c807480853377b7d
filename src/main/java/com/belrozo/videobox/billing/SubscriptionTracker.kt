package com.belrozo.videobox.billing

import us.zoom.core.helper.Logger2

/**
 * Records the subscription screens' usage events: a tap on subscribe and the plan messaging
 * screen shown. The telemetry numbers of these events are not known here, so each event goes to
 * the log with its details.
 */
object SubscriptionTracker {
    private const val TAG = "SubscriptionTracker"

    @JvmStatic
    fun trackSubscribeClick(isFreeTrial: Boolean) {
        Logger2.i(TAG, "subscribe clicked, freeTrial:%b", isFreeTrial)
    }

    @JvmStatic
    fun trackPlanMessagingScreen(fromLocation: Int, isFreeTrial: Boolean, source: String) {
        Logger2.i(TAG, "plan messaging screen shown, from:%d freeTrial:%b source:%s", fromLocation, isFreeTrial, source)
    }
}
