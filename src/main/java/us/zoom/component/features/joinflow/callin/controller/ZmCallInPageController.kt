/*
 * Gives the call-in page its context and a lazily built AV preview handler. The context it reports
 * is the Context passed in. On first read of avPreviewBizHandler it builds one
 * ZmAVPreviewBizHandler, labelled "CallIn", from the registry's join-flow preview API, the call-in
 * API's preview data source and the inherited clearedScope.
 */
package us.zoom.component.features.joinflow.callin.controller

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.joinflow.JoinFlowApi
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.features.joinflow.avpreview.ZmAVPreviewBizHandler
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewApi
import us.zoom.component.features.joinflow.callin.api.CallInApi
import us.zoom.component.features.joinflow.callin.business.CallInBusiness

class ZmCallInPageController(
    private val api: CallInApi?,
    private val avPreviewApi: AvPreviewApi?,
    private val dispatcher: CallInBusiness,
    private val appCtx: Context
) : ZmAbsComposePageController() {

    override val context: Context
        get() = appCtx

    /**
     * Kotlin's lazy builds this once on first access and returns the same instance after that. If
     * the registry or api is null, the matching argument is passed as null.
     */
    val avPreviewBizHandler: ZmAVPreviewBizHandler by lazy {
        ZmAVPreviewBizHandler(
            "CallIn",
            JoinFlowRegistry
                .getJoinFlowApi()
                ?.avPreviewApi,
            api?.avPreviewDataSource,
            context,
            clearedScope
        )
    }

    companion object {
        private const val TAG = "ZmCallInPageController"
    }
}
