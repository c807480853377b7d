/*
 * Hosts the Today fragment, created through show or getInstance with a fixed module_type argument,
 * and registers a path interceptor that maps the exported Today page to its route. It also handles
 * runtime permission results. The main-looper handler runs the handling 500 ms later. Any denied
 * permission ends processing, showing a dialog when no rationale can be shown. A fully granted
 * REQUEST_PERMISSION_START_CHANNEL request starts a PTT channel through IPBXService and then opens
 * it 500 ms later.
 */
package us.zoom.frontline.fragment.today

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.core.app.ActivityCompat
import com.belrozo.videobox.SimpleActivity
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.interfaces.PathReplaceInterceptor
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService
import us.zoom.frontline.fragment.FragmentUniteLogic
import us.zoom.frontline.fragment.ZmFrontLineBaseFragment
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.module.api.pbx.IPBXService
import us.zoom.module.api.zapp.internal.IZmZappInternalPtService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.PermissionUnableAccessDialog
import us.zoom.videomeetings.R

@ZmRoute(path = "/frontline/fragment/flwToday")
class ZmFrontLineTodayFragment : ZmFrontLineBaseFragment() {

    /**
     * Main-looper handler that runs both the delayed permission handling and the delayed
     * openChannel call, so both run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        // Request code that handleRequestPermissionResult matches; a request made with it leads to
        // the channel start only when every permission in it is granted.
        const val REQUEST_PERMISSION_START_CHANNEL = 77

        fun show(activity: ZMActivity) {
            val bundle = Bundle()
            bundle.putInt("module_type", 35)
            SimpleActivity.show(
                activity, ZmFrontLineTodayFragment::class.java.name,
                bundle, 0, 1, false, 1
            )
        }

        @JvmStatic
        fun getInstance(): ZmFrontLineTodayFragment {
            return ZmFrontLineTodayFragment().apply {
                arguments = Bundle().apply {
                    putInt("module_type", 35)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Handling is deferred by 500 ms instead of running inline; it receives the same arrays
        // the system passed in.
        mHandler.postDelayed({
            handleRequestPermissionResult(requestCode, permissions, grantResults)
        }, 500)
    }

    override fun initUniteLogic(): FragmentUniteLogic {
        return TodayUniteLogic(this, R.string.zm_tab_today_782822)
    }

    override fun getModule(): String {
        return "flwtoday"
    }

    private fun handleRequestPermissionResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Walks permissions and grantResults in parallel by index. The first non-granted entry
        // stops everything, so with two permissions where only the second is denied, the channel
        // is never started. Empty arrays skip the loop and go straight to the request-code check.
        for (i in permissions.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Denied without a rationale to show: tell the user the permission is unavailable
                val activity = this.activity ?: return
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    PermissionUnableAccessDialog.show(
                        activity.supportFragmentManager,
                        permissions[i]
                    )
                }
                // Returns whether or not the dialog was shown, so after any denial the request
                // code is never acted on.
                return
            }
        }

        when (requestCode) {
            REQUEST_PERMISSION_START_CHANNEL -> {
                val pbxService: IPBXService? =
                    ServiceBridge.getInstance().getService(IPBXService::class.java)
                val zmZappInternalPTService: IZmZappInternalPtService? =
                    ServiceBridge.getInstance().getService(IZmZappInternalPtService::class.java)
                // First is the current JS request id and second is the channel id, both taken from
                // the zapp service. If that service, the pair or the PBX service is missing,
                // nothing happens.
                val pttIds: Pair<String, String>? =
                    zmZappInternalPTService?.currentJsReqIdAndChannelId
                if (pttIds != null && pbxService != null) {
                    // The channel is started first; openChannel then runs 500 ms later on the
                    // handler with the same ids captured here.
                    pbxService.startPttChannel(pttIds.first, pttIds.second)
                    mHandler.postDelayed({
                        pbxService.openChannel(pttIds.first, pttIds.second)
                    }, 500)
                }
            }
        }
    }

    @ZmRoute(path = "/frontline/service/pathReplaceForToday")
    class ZmTodayPathReplaceService : PathReplaceInterceptorRegisterService {
        override fun registerPathReplaceInterceptor(pathReplaceInterceptorMap: MutableMap<String, PathReplaceInterceptor>) {
            // Uses the same pattern as the Shifts interceptor: keyed by the exported Today value,
            // matching only that exact path and rewriting it to this fragment's route.
            pathReplaceInterceptorMap[ExportablePageEnum.TODAY.uiVal] =
                object : PathReplaceInterceptor() {
                    override fun replace(path: String) =
                        "/frontline/fragment/flwToday"

                    override fun watch(path: String) =
                        ExportablePageEnum.TODAY.uiVal == path
                }
        }
    }
}
