/*
 * One shared instance holds the screens' listeners and passes each sign-in, sign-out and
 * identity-expiry event from the meeting SDK to every listener in the list. addListener registers
 * the instance with the SDK on every call, and removeListener unregisters it once the list is
 * empty. Both of the SDK's expiry events end in the same onZoomIdentityExpired call.
 */
package org.kp.tpmg.ttg.mdozoomsdk.callbacks

import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKAuthenticationListener

/**
 * Hands the meeting SDK's sign-in events on to the screens that listen. It registers itself with
 * the SDK while anyone listens.
 */
class ZoomAuthCallbacks private constructor() : ZoomSDKAuthenticationListener {

    interface AuthCallbackListener {
        fun onZoomSDKLoginResult(result: Long)

        fun onZoomSDKLogoutResult(result: Long)

        fun onZoomIdentityExpired()
    }

    /**
     * Holds each listener at most once, because addListener skips a listener already in the list.
     */
    private val listeners = ArrayList<AuthCallbackListener>()

    fun addListener(listener: AuthCallbackListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        ZoomSDK.getInstance().addAuthenticationListener(this)
    }

    fun removeListener(listener: AuthCallbackListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            ZoomSDK.getInstance().removeAuthenticationListener(this)
        }
    }

    override fun onZoomSDKLoginResult(result: Long) {
        // Iterating a copy lets a listener add or remove listeners from inside its callback
        // without disturbing the loop.
        ArrayList(listeners).forEach { it.onZoomSDKLoginResult(result) }
    }

    override fun onZoomSDKLogoutResult(result: Long) {
        ArrayList(listeners).forEach { it.onZoomSDKLogoutResult(result) }
    }

    override fun onZoomIdentityExpired() {
        ArrayList(listeners).forEach { it.onZoomIdentityExpired() }
    }

    /**
     * Sends the SDK's second expiry event to the same listener call as onZoomIdentityExpired.
     */
    override fun onZoomAuthIdentityExpired() {
        ArrayList(listeners).forEach { it.onZoomIdentityExpired() }
    }

    companion object {
        private var instance: ZoomAuthCallbacks? = null

        /**
         * Synchronized, so two threads calling at once get the same instance. Nothing resets the
         * instance once it is made, so the result is never null.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ZoomAuthCallbacks? {
            if (instance == null) {
                instance = ZoomAuthCallbacks()
            }
            return instance
        }
    }
}
