/*
 * Declares the routable Shifts fragment. The fragment can be created in two ways, and both set the
 * same "module_type" argument. It also supplies its unite logic and its module key. A nested
 * service adds a path interceptor that redirects the exported Shifts page value to this fragment's
 * route.
 */
package us.zoom.frontline.fragment.shifts

import android.os.Bundle
import com.belrozo.videobox.SimpleActivity
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.interfaces.PathReplaceInterceptor
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService
import us.zoom.frontline.fragment.FragmentUniteLogic
import us.zoom.frontline.fragment.ZmFrontLineBaseFragment
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@ZmRoute(path = "/frontline/fragment/flwShifts")
class ZmFrontLineShiftsFragment : ZmFrontLineBaseFragment() {

    companion object {
        /**
         * Opens the fragment inside a SimpleActivity hosted by the given activity, passing the
         * same module_type argument that getInstance sets.
         */
        fun show(activity: ZMActivity) {
            val bundle = Bundle()
            bundle.putInt("module_type", 36)
            SimpleActivity.show(
                activity, ZmFrontLineShiftsFragment::class.java.name,
                bundle, 0, 1, false, 1
            )
        }
        @JvmStatic
        fun getInstance(): ZmFrontLineShiftsFragment {
            return ZmFrontLineShiftsFragment().apply {
                arguments = Bundle().apply {
                    putInt("module_type", 36)
                }
            }
        }
    }

    override fun initUniteLogic(): FragmentUniteLogic {
        return ShiftsUniteLogic(this, R.string.zm_tab_shifts_782825)
    }

    override fun getModule(): String {
        return "flwshifts"
    }

    @ZmRoute(path = "/frontline/service/pathReplaceForShifts")
    class ZmShiftsPathReplaceService : PathReplaceInterceptorRegisterService {
        override fun registerPathReplaceInterceptor(pathReplaceInterceptorMap: MutableMap<String, PathReplaceInterceptor>) {

            // The interceptor is keyed by the exported Shifts page value. watch matches only that
            // exact path, and replace always returns the route string declared in this class's
            // ZmRoute.
            pathReplaceInterceptorMap[ExportablePageEnum.SHIFTS.uiVal] =
                object : PathReplaceInterceptor() {
                    override fun replace(path: String) =
                        "/frontline/fragment/flwShifts"

                    override fun watch(path: String) =
                        ExportablePageEnum.SHIFTS.uiVal == path
                }
        }
    }
}
