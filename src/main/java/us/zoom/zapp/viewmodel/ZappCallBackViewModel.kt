package us.zoom.zapp.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappOpenAppResult
import us.zoom.zapp.protos.ZappProtos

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

    /** The engine asks the launcher to show an app's detail page (the app's context). */
    val detailPageFlow = MutableSharedFlow<ZappProtos.ZappContext>(extraBufferCapacity = 1)

    /** The engine asks the launcher to open an app's home page (the app's context). */
    val homePageFlow = MutableSharedFlow<ZappProtos.ZappContext>(extraBufferCapacity = 1)

    /** The end of an app's authorization. */
    val authResultFlow = MutableSharedFlow<ZappProtos.ZappAuthorizeResult>(extraBufferCapacity = 1)
}
