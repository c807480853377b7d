package us.zoom.zapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zapp.data.ZappActionData
import us.zoom.zapp.protos.ZappProtos

/**
 * An apps screen's data from the engine: the context of the app it opens, and its actions on apps.
 */
class ZappViewModel : ViewModel() {

    private val zappContextEvent = MutableLiveData<ZappProtos.ZappContext>()

    fun getZappContextEvent(): LiveData<ZappProtos.ZappContext> = zappContextEvent

    /** The engine's answer to an open request: the app's context. */
    fun onGetZappContext(zappContext: ZappProtos.ZappContext) {
        zappContextEvent.value = zappContext
    }

    private val appActionEvent = MutableLiveData<ZappActionData>()

    fun getAppActionEvent(): LiveData<ZappActionData> = appActionEvent

    /** The engine's action on an app, such as reloading it. */
    fun onAppAction(data: ZappActionData) {
        appActionEvent.value = data
    }
}
