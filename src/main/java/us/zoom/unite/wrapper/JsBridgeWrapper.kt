package us.zoom.unite.wrapper

import us.zoom.unite.jsapi.JsResponse

/** The unite page's JS bridge: a handler tells it whether it took a call, and its answer. */
class JsBridgeWrapper {

    /** [isHandled]: the handler took the call; [response]: its answer, null when not taken. */
    class HandleResult(val isHandled: Boolean, val response: JsResponse?)
}
