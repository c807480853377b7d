/*
 * Starts UI navigation from a NavigationRequest in one of two ways. A path alias is resolved into
 * a route and sent through the UI navigation proxy. A built URI is wrapped into a request for the
 * located URI navigation service. In both cases the caller's optional listener is adapted to the
 * service's callback type, so arrival and failure reach it unchanged apart from a default failure
 * text.
 */
package com.belrozo.videobox.provider.deeplink

import android.content.Intent
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.ServiceLocator
import us.zoom.bridge.core.interfaces.service.navigation.NavigationResultListener
import us.zoom.bridge.core.interfaces.service.navigation.NavigationUriBuilder
import us.zoom.bridge.core.interfaces.service.navigation.NavigationUriRequest
import us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService
import us.zoom.bridge.routes.proxy.RoutesProxy
import us.zoom.libtools.ZmBaseApplication
import us.zoom.module.api.navigation.IUiRouterService
import us.zoom.module.api.navigation.proxy.UiNavigationServiceProxy
import us.zoom.module.data.model.NavigationData
import us.zoom.module.data.model.NavigationListener
import us.zoom.module.data.model.NavigationRequest

@ZmRoute(path = "/exportApi/service/uiRouter")
class UiRouterServiceImpl : IUiRouterService {
    override fun go(pathAlias: String, param: NavigationRequest) {
        // The alias must resolve. An unresolved alias throws a NullPointerException here, before
        // any listener is told.
        val route = RoutesProxy.resolvePath(pathAlias)!!
        // Without a request context the application context is used, and it must also be present
        // or the call throws.
        UiNavigationServiceProxy.navigate(
            route, NavigationData(
                param.context ?: ZmBaseApplication.getAppContext()!!,
                param.isNewTask,
                param.requestCode,
                param.flags,
                object : NavigationListener {
                    override fun onError(errMsg: String) {
                        param.listener?.onFailure(errMsg)
                    }

                    override fun onArrival() {
                        param.listener?.onArrival()
                    }
                }).also {
                // The request intent is copied rather than attached as is, and a fragment is
                // attached only when the request carries one.
                it.attachIntent(Intent(param.intent))
                if (param.fragment != null) {
                    it.attachFragment(param.fragment!!)
                }
            }
        )
    }

    override fun go(navigationUri: NavigationUriBuilder, param: NavigationRequest) {
        // When no URI navigation service is registered, the request is dropped silently and the
        // listener is never called.
        val service = ServiceLocator.getService(UriNavigationService::class.java)
        if (service != null) {
            val request = NavigationUriRequest(
                param.context,
                param.fragment,
                param.launchOptions,
                navigationUri.build(),
                param.action,
                param.intent.extras,
                param.requestCode,
                param.flags,
                object : NavigationResultListener {
                    override fun onLoss(errorMsg: String?) {
                        // A null loss message becomes a fixed default, so the listener always
                        // receives text.
                        param.listener?.onFailure(errorMsg ?: "navigation failed.")
                    }

                    override fun onArrival() {
                        param.listener?.onArrival()
                    }
                }
            )
            // Extra data is put on the request after it is built, just before it is handed to the
            // service.
            request.putExtraData(param.extraData)
            service.navigate(request)
        }
    }

}
