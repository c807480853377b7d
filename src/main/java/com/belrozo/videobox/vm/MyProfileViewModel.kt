/*
 * Fetches the user's one-to-one chat link from the messenger deep-link manager and puts it on the
 * system clipboard, reporting the outcome through two LiveData streams.
 * copyMyDirectChatLinkToClipboard runs in viewModelScope, registers a one-shot listener with
 * DeepLinkV2ManagerUI and then asks the manager to make the link. The listener's callback copies
 * the link and posts to clipboardCopiedLiveData. When there is no manager or IM is disabled,
 * directChatLinkResult receives false instead.
 */
package com.belrozo.videobox.vm

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.viewmodel.CustomStatusViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI

class MyProfileViewModel(
    application: Application,
    inst: MessengerInstance
) : CustomStatusViewModel(application, inst) {

    /**
     * Only false is ever posted here, and only when the link cannot be requested at all.
     */
    private val _directChatLinkResult = UiMutableLiveData<Boolean>()
    val directChatLinkResult: UiMutableLiveData<Boolean> get() = _directChatLinkResult

    private val _clipboardCopiedLiveData = UiMutableLiveData<Unit>()
    val clipboardCopiedLiveData: UiMutableLiveData<Unit> get() = _clipboardCopiedLiveData

    /**
     * Returns the launched Job so callers can cancel it; the listener keeps the context until its
     * callback fires and uses it only to reach the clipboard service.
     */
    fun copyMyDirectChatLinkToClipboard(context: Context): Job {
        return viewModelScope.launch {
            val deepLinkManager = MessengerModule.getInstance().getZoomMessenger()?.deepLinkManager
            if (deepLinkManager != null && !MessengerModule.getInstance().isIMDisabled) {
                val myListener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                    // The listener removes itself after the first callback whatever retCode is, so
                    // a null link means no clipboard write, no post and no further callbacks.
                    override fun onMake1to1LinkCallback(link: String?, retCode: Int) {
                        if (link != null) {
                            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(ClipData.newPlainText(link, link))
                            _clipboardCopiedLiveData.postValue(Unit)
                        }
                        DeepLinkV2ManagerUI.getInstance().removeListener(this)
                    }
                }

                // The listener is added before make1to1Link is called, so a callback that arrives
                // immediately is not missed.
                DeepLinkV2ManagerUI.getInstance().addListener(myListener)
                deepLinkManager.make1to1Link()
            } else {
                _directChatLinkResult.postValue(false)
            }
        }
    }

}
