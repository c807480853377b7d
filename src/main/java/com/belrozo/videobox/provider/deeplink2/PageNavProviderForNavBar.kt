/*
 * Handles nav bar navigation requests: jump reads a fragment path from the request bundle, asks
 * PageNavPermissionChecker for the home tab code that hosts it, and routes to one fixed activity
 * path, passing that tab code and the original bundle. Results reach the caller only through the
 * param's onSuccess and onFailure callbacks, which fire from the routing callback. openNewActivity
 * hands its param straight to SimpleActivityNavProxy.
 */
package com.belrozo.videobox.provider.deeplink2

import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.service.proxy.SimpleActivityNavProxy

import us.zoom.bridge.core.Fiche
import us.zoom.bridge.core.ServiceLocator
import us.zoom.bridge.core.interfaces.SimpleNavigationCallback
import us.zoom.core.helper.Logger2
import us.zoom.module.api.navigation.INavBarRouterService
import us.zoom.module.data.model.navigation.NavBarParam
import us.zoom.module.data.model.navigation.SimpleActivityNavParam

/**
 * Routes nav bar jumps to the home activity, opening the tab that hosts the target fragment path.
 */
class PageNavProviderForNavBar : INavBarRouterService {
    companion object {
        private const val TAG = "PageNavProviderForNavBar"
    }

    override fun jump(param: NavBarParam) {
        val targetFragmentPath = param.bundle?.getString("bridgeCore/fragmentPath")
        // A null or empty path ends the jump with only a log line; neither onSuccess nor onFailure
        // is invoked.
        if (targetFragmentPath.isNullOrEmpty()) {
            Logger2.f(TAG, "[jump] path is empty, so exit navigation process.")
            return
        }

        Logger2.e(TAG, "[jump] target path[$targetFragmentPath]")

        val currentContext = param.context
        // Any context other than a FragmentActivity or Application returns silently, with no log
        // and no callbacks.
        if (!(currentContext is FragmentActivity || currentContext is Application)) {
            return
        }

        // an empty tab code means the target page may not be opened
        val initTabCode = PageNavPermissionChecker.getInitTabCode(targetFragmentPath)
        // A null tab code also stops here, again without calling onFailure.
        if (initTabCode == null || initTabCode.isNullOrEmpty()) {
            Logger2.f(TAG, "[jump] no permission to jump to $targetFragmentPath")
            return
        }

        val fiche = ServiceLocator.build("/videobox/activity/mmChatInIM")
        // Adding the interceptor before navigation puts the front check on this route, so a
        // rejection arrives through onIntercept.
        if (param.isFrontCheckNeeded) {
            fiche.addInterceptor("main_interface_front_check")
        }

        // The whole request bundle, fragment path included, is forwarded as the tab extra together
        // with the tab code.
        fiche
            .withString("mInitTabCodeInHome", initTabCode)
            .withBundle("mInitTabExtraInHome", param.bundle)
            .navigation(currentContext, param.requestCode, object : SimpleNavigationCallback() {
                override fun onFound(fiche: Fiche) {
                    param.onSuccess?.invoke()
                }

                override fun onIntercept(fiche: Fiche, t: Throwable) {
                    // Uses fixed text when the throwable carries no message, so onFailure always
                    // receives a string.
                    param.onFailure?.invoke(t.message ?: "route intercepted.")
                }

                override fun onLost(fiche: Fiche) {
                    // Uses the route error's message, or fixed text when that message is null.
                    param.onFailure?.invoke(fiche.error.message ?: "route loss.")
                }
            })
    }

    override fun openNewActivity(param: SimpleActivityNavParam) {
        SimpleActivityNavProxy.openNewActivity(param)
    }

}
