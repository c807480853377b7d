/*
 * Navigation interceptor keyed on the same "imThreads" originalPath check as the support-check
 * interceptor. Requests for any other page are logged and continued at once. For thread-page
 * requests it looks up the PageWindowManager service from ServiceLocator.
 */
package us.zoom.zimmsg.interceptor

import us.zoom.annotation.ZmInterceptor
import us.zoom.bridge.core.Fiche
import us.zoom.bridge.core.ServiceLocator
import us.zoom.bridge.core.interfaces.InterceptorCallback
import us.zoom.bridge.core.interfaces.service.PageWindowManager
import us.zoom.bridge.template.IZmInterceptor
import us.zoom.core.helper.Logger2

@ZmInterceptor(priority = 65552)
class NavigationActivityStackCheckInterceptor : IZmInterceptor {
    override fun proceed(fiche: Fiche, callback: InterceptorCallback) {
        val originalPath = fiche.getArguments().getString("originalPath")
        if (originalPath != "imThreads") {
            Logger2.e(TAG, "[proceed] This does not navigate to the thread page.")
            callback.onContinued(fiche)
            return
        }

        val pageWindowManager = ServiceLocator.getService(PageWindowManager::class.java)
    }

    companion object {
        private const val TAG = "NavigationActivityStackCheckInterceptor"
    }
}
