package us.zoom.zapp.chatapp

import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.data.model.ZmChatAppModel
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.protos.ZappProtos

object ChatAppHelper {

    /**
     * Asks the apps engine of [appInst] to launch the app of [data] for its chat session, at its
     * page. Returns the launch request's id, under which a screen waits for the app's context; null
     * when no request was made.
     */
    @JvmStatic
    fun requestAppLaunch(appInst: ZappAppInst, data: ZmChatAppModel.Data): String? {
        val param = ZappProtos.ZappOpenAppParam.newBuilder()
            .setAppId(data.appId)
            .setTargetUrl(StringUtils2.normalizeUrl(data.url))
            .putExTraParas(2, data.sessionId)
            .build()
        return ZappImplProvider.forInstance(appInst).commonZapp?.launchApp(param)
    }
}
