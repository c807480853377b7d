/*
 * Carries out navigation on mobile devices: simple-activity requests pass straight to
 * SimpleActivityNavProxy, and home-tab requests become a ServiceLocator route to the chat-in-IM
 * activity path. The route carries the caller's route args, the mapped initial tab code and the
 * whole extras bundle, and reports back through the param's onSuccess or onError callback.
 */
package com.belrozo.videobox.provider.deeplink

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.provider.utils.TabCodeMapper
import com.belrozo.videobox.service.proxy.SimpleActivityNavProxy
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.Fiche
import us.zoom.bridge.core.ServiceLocator
import us.zoom.bridge.core.interfaces.SimpleNavigationCallback
import us.zoom.module.data.model.navigation.SimpleActivityNavParam
import us.zoom.module.data.model.navigation.TabNavParam
import us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile

@ZmRoute(path = "/zmsg/service/navigationExecutorForMobile")
class NavigationExecutorForMobile : INavigationExecutorForMobile {

    override fun gotoSimpleActivity(param: SimpleActivityNavParam) {
        SimpleActivityNavProxy.navigate(param)
    }

    override fun gotoTabInHome(param: TabNavParam) {
        // Only an activity or the Application can start the route; any other context type yields
        // null, and the request is then dropped without calling either callback.
        val fiche = when (param.context) {
            is FragmentActivity,
            is Application,
            -> param.context
            else -> null
        }
        if (fiche != null) {
            ServiceLocator.build("/videobox/activity/mmChatInIM")
                .withRouteArgs(param.routeArgs)
                .also {
                    if (param.frontCheck) {
                        it.addCheck("main_interface_front_check")
                    }
                }
                .withExtra(
                    "mInitTabCodeInHome",
                    TabCodeMapper.map(param.extras?.getString("mInitTabCodeInHome") ?: "")
                )
                .withBundle("mInitTabExtraInHome", param.extras)
                .navigate(fiche, param.transitionOptions, object : SimpleNavigationCallback() {
                    override fun onFound(fiche: Fiche) {
                        param.onSuccess?.invoke()
                    }

                    // Both error paths fall back to a fixed message when the throwable or the
                    // fiche error has none.
                    override fun onIntercept(fiche: Fiche, t: Throwable) {
                        param.onError?.invoke(t.message ?: "route intercepted.")
                    }

                    override fun onLost(fiche: Fiche) {
                        param.onError?.invoke(fiche.error.message ?: "route loss.")
                    }
                })
        }
    }
}
