// Stand-in for the phone apps' native calls (the native zApp engine is not available here): the
// engine's events for the phone app reach the bound screen's PhoneAppViewModel; with no screen bound
// they go nowhere. onAppEvent is where the engine would call in.
package us.zoom.zapp.internal.jni.phoneapp

import androidx.lifecycle.ViewModelProvider
import us.zoom.zapp.phoneapp.PhoneAppViewModel

class ZappPhoneAppNativeCall private constructor() {

    private var provider: ViewModelProvider? = null

    fun bindViewModelProvider(provider: ViewModelProvider) {
        this.provider = provider
    }

    fun unbindViewModelProvider() {
        provider = null
    }

    /** An event of the phone app, such as "closeModal". */
    fun onAppEvent(value: String?) {
        provider?.get(PhoneAppViewModel::class.java)?.onEvent(value)
    }

    companion object {
        private val instance = ZappPhoneAppNativeCall()

        @JvmStatic
        fun getInstance(): ZappPhoneAppNativeCall = instance
    }
}
