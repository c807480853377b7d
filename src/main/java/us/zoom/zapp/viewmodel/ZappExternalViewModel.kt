package us.zoom.zapp.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import us.zoom.zapp.ZappAppFactory
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.protos.ZappProtos

/**
 * An apps engine instance's contexts, shared by its pages: the launcher app's context, and a
 * context handed to the next page that opens.
 */
class ZappExternalViewModel : ViewModel() {

    /** The launcher app's context; null before the launcher opened. */
    var currentZappContext: ZappProtos.ZappContext? = null

    /** A context the next opened page shows in place of the app it was opened with. */
    var pendingZappContext: ZappProtos.ZappContext? = null

    /** True when an app page in [activity] may open [zappContext]: not while the activity closes. */
    fun canOpenZappContext(activity: Activity, zappContext: ZappProtos.ZappContext): Boolean =
        !activity.isFinishing

    /** Requests to open the launcher page, from outside the launcher. */
    val openLauncherFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** True once the launcher app's context is known. */
    fun isLauncherReady(): Boolean = currentZappContext != null

    /** The launcher showed a detail page: no page opens the pending context after it. */
    fun onDetailPageShown() {
        pendingZappContext = null
    }

    companion object {
        @JvmStatic
        fun getInstance(appInst: ZappAppInst): ZappExternalViewModel =
            ZappAppFactory.getViewModel(appInst, ZappExternalViewModel::class.java)
    }
}
