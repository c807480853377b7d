package us.zoom.unite.logic

import androidx.fragment.app.Fragment
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * What a unite page's web view is made with: the options given to the builder, in the order they
 * were added. Each is applied to the page's web view when the logic makes it.
 */
class UniteOptions private constructor(val options: List<Option>) {

    /** One choice for the page's web view. */
    interface Option {
        fun apply(webView: ZmSafeWebView) {}
    }

    /**
     * Whether hiding and showing the page (a switch away from it and back) pauses and resumes its
     * web view; on unless a [Builder.SwitchOption] turns it off.
     */
    fun isSwitchEnabled(): Boolean =
        options.filterIsInstance<Builder.SwitchOption>().lastOrNull()?.isEnabled ?: true

    class Builder(val fragment: Fragment) {
        private val options = mutableListOf<Option>()

        fun addOption(option: Option): Builder = apply { options += option }

        fun build(): UniteOptions = UniteOptions(options.toList())

        /** The unite pages' usual web settings: JavaScript and the page's DOM storage on. */
        class DefaultOption : Option {
            override fun apply(webView: ZmSafeWebView) {
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
            }
        }

        /** Whether the page's web view follows the page being hidden and shown again. */
        class SwitchOption : Option {
            var isEnabled = true
                private set

            fun setEnabled(enabled: Boolean): SwitchOption = apply { isEnabled = enabled }
        }
    }
}
