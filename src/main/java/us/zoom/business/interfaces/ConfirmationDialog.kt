package us.zoom.business.interfaces

import com.belrozo.videobox.ptapp.PTAppProtos

/**
 * Listens to the account's in-app subscription as the client engine reports it: the subscription's
 * state after a change, and the billing pushes the store sends.
 */
interface ConfirmationDialog {
    fun onInAppSubscriptionUpdate(appBilling: PTAppProtos.InAppBilling)

    fun onInAppBillingPushNotification(appBillingPush: PTAppProtos.InAppBillingPush)
}
