// Stand-in for the apps engine's common calls (the native zApp engine is not available here): an
// app asked to open gets the context the engine would build for it, its home page being the page
// it was asked to open at. The last request is kept for a test to read.
package us.zoom.zapp.jni.common

import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.viewmodel.ZappViewModel

class CommonZapp {

    var lastOpenAppParam: ZappProtos.ZappOpenAppParam? = null
        private set

    /** Answers the app's context to [viewModel]. */
    fun getOpenAppContext(param: ZappProtos.ZappOpenAppParam, viewModel: ZappViewModel) {
        lastOpenAppParam = param
        viewModel.onGetZappContext(
            ZappProtos.ZappContext.newBuilder()
                .setAppId(param.appId)
                .setHomeUrl(param.targetUrl)
                .build()
        )
    }
}
