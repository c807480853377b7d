package us.zoom.clinical.notes.floatwebview

import us.zoom.clinical.notes.floatview.callback.CallEventCallback
import us.zoom.clinical.notes.floatview.callback.FloatViewPageCallback
import us.zoom.unifywebview.handler.UnifyWebViewHandler

/**
 * The float page's logic, one of the float web view controller's callbacks: it holds the page
 * callback the saver sets (null once released) and the call-event callback the clinical notes
 * page sets through dispatchEvent (null once that page's view is gone).
 */
class FloatWebViewLogic : UnifyWebViewHandler {

    var pageCallback: FloatViewPageCallback? = null

    var callEvent: CallEventCallback? = null
        private set

    fun dispatchEvent(event: CallEventCallback?) {
        callEvent = event
    }
}
