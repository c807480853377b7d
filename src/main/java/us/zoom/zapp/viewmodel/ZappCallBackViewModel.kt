package us.zoom.zapp.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappOpenAppResult

/**
 * The apps engine's requests to an apps page: open an app, close an app, an app page's request
 * (focus, open, exit), and an app's new name (app id, name).
 */
class ZappCallBackViewModel : ViewModel() {

    val openAppFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val closeAppFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val openRequestFlow = MutableSharedFlow<ZappOpenAppResult>(extraBufferCapacity = 1)

    val appInfoFlow = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)

    /** The user asked app [appId] to act (its call-back action); the engine tells the app. */
    fun onAppActionCallBack(appInst: ZappAppInst, appId: String) {
        ZappImplProvider.forInstance(appInst).commonZapp?.triggerJsEventAppAction(appId)
    }
}
