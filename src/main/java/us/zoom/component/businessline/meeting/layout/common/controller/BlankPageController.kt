package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/**
 * The blank page's controller: the page shows nothing of its own (the layout's page before the
 * meeting is ready), so it keeps no state.
 */
class BlankPageController(private val appCtx: Context) : ZmAbsComposePageController() {
    override val context: Context
        get() = appCtx
}
