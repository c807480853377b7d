// Stand-in for the cookie-consent (OneTrust) service wrapper: the consent SDK and its remote
// configuration are not available here, so initialization reports failure and no banner is shown;
// the sign-in flow then goes on as it does when the consent service cannot be reached.
package org.kp.tpmg.ttg.oneTrust.handlers

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback

object OneTrustHandler {

    private val initializationSuccess = MutableLiveData<Boolean>()
    private var responseCallback: OneTrustCallback? = null

    fun initOneTrustSDK(activity: Activity, wsToken: String?, guid: String?) {
        initializationSuccess.value = false
    }

    fun isOneTrustInitializationSuccess(): LiveData<Boolean> = initializationSuccess

    fun setOneTrustResponseCallback(callback: OneTrustCallback?) {
        responseCallback = callback
    }

    fun shouldShowBanner(): Boolean = false

    fun showBanner() {
    }

    fun showPreferenceCenter(activity: Activity) {
    }
}
