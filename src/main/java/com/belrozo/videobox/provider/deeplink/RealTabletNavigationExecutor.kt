/*
 * Carries out deep-link navigation requests. Simple-activity requests go straight to a proxy. Tab
 * requests build a route to the chat home activity that carries the mapped tab code, flags and
 * extras, then report the outcome through the request's own optional success and failure
 * callbacks.
 */
package com.belrozo.videobox.provider.deeplink

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.provider.deeplink2.DeepLinkNavigator
import com.belrozo.videobox.provider.utils.TabCodeMapper
import com.belrozo.videobox.service.proxy.SimpleActivityNavProxy
import us.zoom.bridge.core.Fiche
import us.zoom.bridge.core.ServiceLocator
import us.zoom.bridge.core.interfaces.SimpleNavigationCallback
import us.zoom.module.data.model.navigation.SimpleActivityNavParam
import us.zoom.module.data.model.navigation.TabNavParam

class RealTabletNavigationExecutor : DeepLinkNavigator {

    override fun gotoSimpleActivity(param: SimpleActivityNavParam) {
        SimpleActivityNavProxy.navigate(param)
    }

    override fun gotoTabInHome(param: TabNavParam) {
        // Only a FragmentActivity or Application context is accepted. Any other context returns
        // silently, without calling onSuccess or onFailure.
        if (param.context !is FragmentActivity && param.context !is Application) {
            return
        }
        val context = param.context
        // The tab code read from extras goes through TabCodeMapper before it is sent, and the
        // whole extras bundle, which may be null, travels alongside it.
        ServiceLocator.build("/videobox/activity/mmChatInIM")
            .withString(
                "mInitTabCodeInHome",
                TabCodeMapper.mapTabCode(param.extras?.getString("mInitTabCodeInHome") ?: "")
            )
            .withFlags(param.flags)
            .withBundle("mInitTabExtraInHome", param.extras)
            .navigation(context, param.requestCode, object : SimpleNavigationCallback() {
                override fun onFound(fiche: Fiche) {
                    param.onSuccess?.invoke()
                }

                // Interception and loss both end in onFailure, with a fixed fallback text when the
                // error has no message. A null handler drops the result.
                override fun onIntercept(fiche: Fiche, throwable: Throwable) {
                    param.onFailure?.invoke(throwable.message ?: "route intercepted.")
                }

                override fun onLost(fiche: Fiche) {
                    param.onFailure?.invoke(fiche.error.message ?: "route loss.")
                }
            })
    }
}
