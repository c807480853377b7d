package us.zoom.unite.logic

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * How a unite page's own views show: its title and whether its primary and secondary views are
 * visible (both are unless the page turns them off).
 */
class UnitePageConfig private constructor(
    val fragment: Fragment,
    val titleConfig: Builder.TitleConfig,
    val viewVisibleConfig: Builder.ViewVisibleConfig
) {

    class Builder(val fragment: Fragment) {
        private var titleConfig = TitleConfig()
        private var viewVisibleConfig = ViewVisibleConfig()

        fun setTitleConfig(config: TitleConfig): Builder = apply { titleConfig = config }

        fun setViewVisible(config: ViewVisibleConfig): Builder = apply { viewVisibleConfig = config }

        fun build(): UnitePageConfig = UnitePageConfig(fragment, titleConfig, viewVisibleConfig)

        /** The page's title, a string resource (0: none). */
        class TitleConfig {
            @StringRes
            var titleRes: Int = 0
                private set

            fun setTitleRes(@StringRes res: Int): TitleConfig = apply { titleRes = res }
        }

        /** Whether the page's primary and secondary views show. */
        class ViewVisibleConfig {
            var isPrimaryVisible: Boolean = true
                private set
            var isSecondaryVisible: Boolean = true
                private set

            fun setPrimaryVisible(visible: Boolean): ViewVisibleConfig = apply { isPrimaryVisible = visible }

            fun setSecondaryVisible(visible: Boolean): ViewVisibleConfig = apply { isSecondaryVisible = visible }
        }
    }
}
