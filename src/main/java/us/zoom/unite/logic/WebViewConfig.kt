package us.zoom.unite.logic

import androidx.fragment.app.Fragment

/**
 * How a screen shows a web view through a [WebViewDelegate]: whether it asks for a title bar and a
 * back button over the page.
 */
class WebViewConfig private constructor(val showTitleBar: Boolean, val showBackButton: Boolean) {

    class Builder(val fragment: Fragment) {

        fun build(options: Options): WebViewConfig = WebViewConfig(options.showTitleBar, options.showBackButton)

        class Options {
            var showTitleBar = true
                private set
            var showBackButton = true
                private set

            fun setShowTitleBar(show: Boolean): Options = apply { showTitleBar = show }

            fun setShowBackButton(show: Boolean): Options = apply { showBackButton = show }
        }
    }
}
