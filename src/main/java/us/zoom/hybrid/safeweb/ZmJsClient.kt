package us.zoom.hybrid.safeweb

import androidx.fragment.app.Fragment
import us.zoom.hybrid.safeweb.core.SafeWebViewWrapper

/**
 * A web page's JavaScript client: the page's calls into the app, over the web view its logic
 * holds (through [webViewWrapper]) and for the fragment that shows it. A page that takes no calls
 * builds it disabled.
 */
class ZmJsClient private constructor(
    val webViewWrapper: SafeWebViewWrapper?,
    val fragment: Fragment?,
    val isEnabled: Boolean
) {

    class Builder {
        private var webViewWrapper: SafeWebViewWrapper? = null
        private var fragment: Fragment? = null
        private var enabled = true

        fun setWebViewWrapper(wrapper: SafeWebViewWrapper): Builder = apply { webViewWrapper = wrapper }

        fun setFragment(fragment: Fragment): Builder = apply { this.fragment = fragment }

        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }

        fun build(): ZmJsClient = ZmJsClient(webViewWrapper, fragment, enabled)
    }
}
