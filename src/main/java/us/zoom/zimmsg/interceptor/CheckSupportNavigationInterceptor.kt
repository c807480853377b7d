/*
 * Gates navigation to the thread page. Only requests whose originalPath is "imThreads" are
 * checked. A session id is read from the top-level arguments, or else from the nested
 * "navigateArgument" bundle. NavigationLimits then decides whether the request may go on. Any
 * request that is not checked, or that has no session id, is passed on unchanged through
 * callback.onContinued.
 */
package us.zoom.zimmsg.interceptor

import us.zoom.annotation.ZmInterceptor
import us.zoom.bridge.core.Fiche
import us.zoom.bridge.core.interfaces.InterceptorCallback
import us.zoom.bridge.template.IZmInterceptor
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.zimmsg.navigation.NavigationLimits

/**
 * Check the navigation path.
 */
@ZmInterceptor(priority = 65537)
class CheckSupportNavigationInterceptor : IZmInterceptor {
    override fun proceed(fiche: Fiche, callback: InterceptorCallback) {
        val originalPath = fiche.getArguments().getString("originalPath")
        // A missing originalPath is null and so also counts as not the thread page.
        if (originalPath != "imThreads") {
            Logger2.e(TAG, "[proceed] This does not navigate to the thread page.")
            callback.onContinued(fiche)
            return
        }

        var sessionId = fiche.getArguments().getString("sessionID")
        // Some callers put the session id inside a nested bundle, so a blank top-level value falls
        // back to that bundle.
        if (sessionId.isNullOrBlank()) {
            val bundle = fiche.getArguments().getBundle("navigateArgument")
            sessionId = bundle?.getString("sessionID")
        }

        if (sessionId.isNullOrBlank()) {
            Logger2.e(TAG, "[proceed] session id is null.")
            callback.onContinued(fiche)
            return
        }

        // Returning without calling onContinued is what stops the navigation. The toast appears
        // only when NavigationLimits supplies a non-empty reason, but the log line is written
        // either way.
        if (!NavigationLimits.isNavigationSupported(sessionId)) {
            val errorMsg = NavigationLimits.getLimitReason(sessionId)
            if (!StringUtils2.isEmpty(errorMsg)) {
                ToastHelper.show(errorMsg, 1)
            }
            Logger2.e(TAG, "[proceed] The cur navigation action was intercepted.")
            return
        }

        callback.onContinued(fiche)
    }

    companion object {
        private const val TAG = "CheckSupportNavigationInterceptor"
    }
}
