package us.zoom.unite.jsapi

import org.json.JSONObject

/** The answer to a page's JS call: [root] is the call it answers. */
class JsResponse private constructor(val root: JSONObject?) {

    class Builder {
        private var root: JSONObject? = null

        fun setRoot(root: JSONObject): Builder = apply { this.root = root }

        fun build(): JsResponse = JsResponse(root)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
