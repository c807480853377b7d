/*
 * Turns a generic path-plus-NavigationData request into one of three typed calls on a delegate
 * IUiPageNavigationService. navigate asks IUiPageTabStatusService whether the path is a home tab,
 * then whether it belongs in a simple activity, and otherwise hands it to go2. Each branch copies
 * the context, request code, flags and front-check flag, and wraps the data's listener so that
 * arrival and error messages reach it.
 */
package com.belrozo.videobox.provider.deeplink

import android.os.Bundle
import us.zoom.bridge.core.ServiceLocator
import us.zoom.module.api.navigation.IUiNavigationService
import us.zoom.module.api.navigation.IUiPageNavigationService
import us.zoom.module.api.navigation.IUiPageTabStatusService
import us.zoom.module.data.model.NavigationData
import us.zoom.module.data.model.navigation.GotoNavParam
import us.zoom.module.data.model.navigation.SimpleActivityNavParam
import us.zoom.module.data.model.navigation.TabNavParam

class NavigationServiceProcessor(private val delegate: IUiPageNavigationService) :
    IUiNavigationService,
    IUiPageNavigationService {

    override fun gotoSimpleActivity(param: SimpleActivityNavParam) {
        delegate.gotoSimpleActivity(param)
    }

    override fun gotoTabInHome(param: TabNavParam) {
        delegate.gotoTabInHome(param)
    }

    override fun navigate(path: String, param: NavigationData) {
        // With no tab-status service registered, the request is dropped and the listener hears
        // nothing.
        val service = ServiceLocator.getService(IUiPageTabStatusService::class.java) ?: return
        when {
            // Order matters: a path that counts both as a home tab and as a simple-activity page
            // takes this branch.
            service.isExistingAsHomeTab(path, param, param.context) -> {
                // The tab travels as the mInitTabCodeInHome string in the extras, which the mobile
                // executor reads back and maps; when the intent has no extras, a fresh Bundle is
                // used.
                gotoTabInHome(
                    TabNavParam(
                        context = param.context,
                        extras = (param.intent?.extras ?: Bundle()).also { bundle ->
                            bundle.putString("mInitTabCodeInHome", path)
                        },
                        requestCode = param.requestCode,
                        flags = param.flags,
                        onSuccess = {
                            param.listener?.onArrival()
                        },
                        onError = { errMsg ->
                            param.listener?.onError(errMsg)
                        },
                        frontCheck = param.frontCheck,
                    )
                )
            }

            service.isExistingInSimpleActivity(path, param, param.context) -> {
                // With a front check, the path and the intent's current extras are first stored in
                // the intent under the bridgeCore keys and fragmentPath is left empty; without it,
                // the path goes straight into fragmentPath, and deeplinkPath is the path in both
                // cases.
                if (param.frontCheck) {
                    param.intent?.apply {
                        putExtra("bridgeCore/fragmentPath", path)
                        putExtra("bridgeCore/fragmentArgument", extras)
                    }
                    // The extras are read after the puts above, so they include both bridgeCore
                    // entries.
                    val simpleActivityNavParam = SimpleActivityNavParam(
                        context = param.context,
                        fragmentPath = "",
                        deeplinkPath = path,
                        extras = (param.intent?.extras ?: Bundle()),
                        requestCode = param.requestCode,
                        flags = param.flags,
                        onSuccess = { param.listener?.onArrival() },
                        onError = { errMsg: String -> param.listener?.onError(errMsg) },
                        frontCheck = param.frontCheck
                    ).also {
                        // Options are not a constructor argument, so they are set on the param
                        // after it is built.
                        it.options = param.options
                    }
                    gotoSimpleActivity(simpleActivityNavParam)
                } else {
                    val simpleActivityNavParam = SimpleActivityNavParam(
                        context = param.context,
                        fragmentPath = path,
                        deeplinkPath = path,
                        extras = (param.intent?.extras ?: Bundle()),
                        requestCode = param.requestCode,
                        flags = param.flags,
                        onSuccess = { param.listener?.onArrival() },
                        onError = { errMsg: String -> param.listener?.onError(errMsg) },
                        frontCheck = param.frontCheck,
                    ).also {
                        it.options = param.options
                    }
                    gotoSimpleActivity(simpleActivityNavParam)
                }
            }

            else -> {
                // Any other path goes to go2 with the original intent rather than a rebuilt extras
                // bundle.
                delegate.go2(
                    GotoNavParam(
                        destPath = path,
                        context = param.context,
                        intent = param.intent,
                        requestCode = param.requestCode,
                        flags = param.flags,
                        onSuccess = {
                            param.listener?.onArrival()
                        },
                        onError = { errMsg ->
                            param.listener?.onError(errMsg)
                        },
                        frontCheck = param.frontCheck,
                    ).also {
                        it.options = param.options
                    }
                )
            }
        }
    }
}
