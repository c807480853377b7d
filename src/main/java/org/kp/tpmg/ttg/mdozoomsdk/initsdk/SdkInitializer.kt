package org.kp.tpmg.ttg.mdozoomsdk.initsdk

import android.content.Context
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams

/**
 * Starts the meeting SDK for one visit with the visit's web domain and token. Only one start runs
 * at a time; reset allows the next.
 */
class SdkInitializer private constructor() {

    private var initializing = false

    fun initSDK(context: Context, callback: SdkInitCallback, domain: String, token: String) {
        if (initializing) {
            return
        }
        initializing = true
        val params = ZoomSDKInitParams()
        params.jwtToken = token
        params.domain = domain
        params.enableLog = true
        ZoomSDK.getInstance().initialize(context, object : SdkInitCallback {
            override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
                initializing = false
                callback.onZoomSDKInitializeResult(errorCode, internalErrorCode)
            }

            override fun onZoomAuthIdentityExpired() {
                callback.onZoomAuthIdentityExpired()
            }
        }, params)
    }

    fun reset() {
        initializing = false
    }

    companion object {
        private var instance: SdkInitializer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SdkInitializer? {
            if (instance == null) {
                instance = SdkInitializer()
            }
            return instance
        }
    }
}
