/*
 * Opens a fragment inside the common simple activity. The model's fragment path, extra parameters
 * and fragment arguments are packed into one route. That route is launched from a fragment when
 * one is given, or else from the model's context.
 */
package com.belrozo.videobox.provider.deeplink

import com.belrozo.videobox.model.SimpleActivityModel
import com.belrozo.videobox.provider.extension.FicheExtensions
import com.belrozo.videobox.service.SimpleActivityService
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.ServiceLocator

@ZmRoute(path = "/videbox/service/SimpleActivityService")
class SimpleActivityProvider : SimpleActivityService {
    override fun show(model: SimpleActivityModel) {
        val fiche =
            ServiceLocator.build("/ui_common/activity/simpleActivity")
                .withString("bridgeCore/fragmentPath", model.fragmentPath)
                .let {
                    FicheExtensions.withExtraParams(it, model.extraParams)
                }
                .withBundle("bridgeCore/fragmentArgument", model.fragmentArguments)
        // A set fragment takes priority over the context as the launch origin, and both branches
        // pass the same request code.
        if (model.fragment != null) {
            fiche.navigation(model.fragment, model.requestCode, null)
        } else {
            fiche.navigation(model.context, model.requestCode)
        }
    }
}
