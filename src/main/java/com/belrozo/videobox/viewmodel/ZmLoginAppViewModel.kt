/*
 * Reacts to an IM login result of 3 by clearing the stored login state and publishing whether an
 * automatic login should follow, based on how soon the result arrives after the previous one.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.sign.ZmLoginApp

class ZmLoginAppViewModel : ViewModel() {

    private val autoLoginMutable = MutableLiveData<Boolean>()
    private val autoLoginLiveData: LiveData<Boolean> = autoLoginMutable


    private var lastLoginTime: Long = 0
    /**
     * Resolved once, on first access; a null result stays null for the life of the instance.
     */
    private val loginAppLazy by lazy {
        ServiceBridge.getInstance().getService(IZmSignService::class.java)?.loginApp
    }

    fun getAutoLoginLiveData(): LiveData<Boolean> = autoLoginLiveData


    fun onIMLogin(result: Long) {
        Logger2.e(TAG, "onIMLogin, result=%d", result)
        if (result.toInt() == 3) {
            // A null loginApp falls back to 102, so only a login type of 97 skips the reset.
            if ((loginApp?.ptLoginType ?: 102) == 97) {
                return
            }
            loginApp?.setLoginAccount("")
            loginApp?.setLoginState(1)
            loginApp?.setWebSignedOn(false)
            // The first result, or one 3000 ms after the previous, posts true; one 6000 ms later
            // posts false.
            if (lastLoginTime != 0L && System.currentTimeMillis() - lastLoginTime >= 5000L) {
                postAutoLogin(false)
            } else {
                postAutoLogin(true)
            }
            lastLoginTime = System.currentTimeMillis()
        }
    }

    private fun postAutoLogin(status: Boolean) {
        if (loginApp != null) {
            loginApp!!.setLoginExpired(true)
        }
        // postValue allows the call from a background thread.
        autoLoginMutable.postValue(status)
    }

    private val loginApp: ZmLoginApp?
        private get() = loginAppLazy

    companion object {
        private const val TAG = "ZmLoginAppViewModel"
    }
}
