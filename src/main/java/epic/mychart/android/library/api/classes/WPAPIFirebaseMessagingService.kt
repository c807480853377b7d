/*
 * Turns each incoming push message into a call to the two-argument onMessageReceived overload,
 * with a deep link when one can be built and null otherwise. The final one-argument override is
 * the entry point: it guards against runaway recursion, skips the lookup unless the user is fully
 * authenticated, then parses the "payload" data entry and asks DeepLinkDataLoader for the
 * notification details. The companion's handlers turn the success or error callback into that
 * overload call. Parsing failures and missing data fall back to forwarding with a null link.
 */
package epic.mychart.android.library.api.classes

import android.util.Log
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.webservice.WebServiceError
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.deeplink.DeepLinkDataLoader
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.pushnotifications.CustomFcmListenerService
import epic.mychart.android.library.pushnotifications.GetPushNotificationDetailsResponse
import epic.mychart.android.library.utilities.NotificationHelper
import org.json.JSONObject

/**
 * A FirebaseMessagingService designed to integrate into the WPAPI, for apps using that package.
 */
abstract class WPAPIFirebaseMessagingService : CustomFcmListenerService() {
    /**
     * Fires when a message is received from Firebase, such as a push notification.
     * @param remoteMessage   The associated [RemoteMessage]
     * @param deepLinkIfAvailable   The contained deep link, if one is present and it's possible to fetch.
     */
    open fun onMessageReceived(remoteMessage: RemoteMessage, deepLinkIfAvailable: IWPDeepLink?) {
        super.onMessageReceived(remoteMessage)
    }

    /**
     * Final, so subclasses can only hook in through the two-argument overload.
     */
    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Counts stack frames whose class name contains the runtime class's simple name. A
        // subclass whose two-argument override calls this one-argument method re-enters here
        // through forwardWithoutDeepLink, so the count grows with every cycle.
        val depth =
            Thread.currentThread().stackTrace.count { it.className.contains(this.javaClass.simpleName) }
        if (depth > 100) {
            Log.e(
                "MyChart",
                "The system short-circuited an infinite loop caused by your code invoking WPAPIFirebaseMessagingService.onMessageReceived(RemoteMessage). Call super on the overload that takes the deepLinkIfAvailable parameter as well to avoid this warning."
            )
            // Past 100 matching frames, it goes straight to the parent handler and skips the deep
            // link path, which breaks the cycle.
            super.onMessageReceived(remoteMessage)
            return
        }
        // Without full authentication, no details request is made and the message is forwarded
        // with a null link.
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
            forwardWithoutDeepLink(this, remoteMessage)
            return
        }
        // Any exception, such as a missing or unparsable "payload" entry or a missing
        // "notificationID" key, lands in the catch block and forwards the message without a link.
        try {
            val payload: JSONObject = getJsonObjectPayload(remoteMessage.data["payload"])
            DeepLinkDataLoader.fetchPushNotificationDetails(
                payload.getString("notificationID"), NotificationHelper.parseNotificationJson(payload),
                { data: GetPushNotificationDetailsResponse? ->
                    handleDetailsResponse(
                        remoteMessage,
                        this,
                        data
                    )
                },
                { error: WebServiceError ->
                    handleDetailsError(
                        this,
                        remoteMessage,
                        error
                    )
                }
            )
        } catch (ex: Exception) {
            forwardWithoutDeepLink(this, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    companion object {
        private fun handleDetailsResponse(
            remoteMessage: RemoteMessage,
            instance: WPAPIFirebaseMessagingService,
            response: GetPushNotificationDetailsResponse?
        ) {
            if (response != null) {
                // Every failure along this chain falls through to the forward below: a null
                // response, a null notification or URL, or no deep link in the message.
                val urlStr = response.notification?.url
                if (urlStr != null) {
                    val originalLink = DeepLinkDataLoader.getDeepLinkFromMessage(remoteMessage)
                    val newLink = originalLink?.copyWithNewUrl(urlStr)
                    // The copy's URL already comes from the fetched details, so the
                    // server-retrieval option is removed from its launch options.
                    newLink?.launchOptions?.remove(DeepLinkOption.RetrieveExtraDataFromServer)
                    if (newLink != null) {
                        instance.onMessageReceived(remoteMessage, DeepLink(newLink))
                        return
                    }
                }
            }
            // If there is invalid data, allow the message to be sent, and continue to fail deep linking
            forwardWithoutDeepLink(instance, remoteMessage)
        }

        private fun handleDetailsError(
            instance: WPAPIFirebaseMessagingService,
            remoteMessage: RemoteMessage,
            error: WebServiceError?
        ) {
            // The error's contents are not used. Failures are forwarded the same way as invalid
            // data.
            forwardWithoutDeepLink(instance, remoteMessage)
        }

        private fun forwardWithoutDeepLink(
            instance: WPAPIFirebaseMessagingService,
            remoteMessage: RemoteMessage
        ) {
            instance.onMessageReceived(remoteMessage, null)
        }
    }
}
