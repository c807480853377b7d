// Stand-in for the chat apps' native calls (the native zApp engine is not available here): the
// engine's events for the chat app reach the bound screen's ChatAppViewModel, and its actions on an
// app the screen's ZappViewModel; with no screen bound they go nowhere. onAppEvent and onAppAction
// are where the engine would call in.
package us.zoom.zapp.internal.jni.chatapp

import androidx.lifecycle.ViewModelProvider
import us.zoom.zapp.chatapp.ChatAppViewModel
import us.zoom.zapp.data.ZappActionData
import us.zoom.zapp.viewmodel.ZappViewModel

class ZappChatAppNativeCall private constructor() {

    private var provider: ViewModelProvider? = null

    fun bindViewModelProvider(provider: ViewModelProvider) {
        this.provider = provider
    }

    fun unbindViewModelProvider() {
        provider = null
    }

    /** An event of the chat app, such as "closeModal". */
    fun onAppEvent(data: String?) {
        provider?.get(ChatAppViewModel::class.java)?.onEvent(data)
    }

    /** An action of the engine on an app, such as reloading it. */
    fun onAppAction(data: ZappActionData) {
        provider?.get(ZappViewModel::class.java)?.onAppAction(data)
    }

    companion object {
        private val instance = ZappChatAppNativeCall()

        @JvmStatic
        fun getInstance(): ZappChatAppNativeCall = instance
    }
}
