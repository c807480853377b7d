package us.zoom.unite.logic.builder

import androidx.fragment.app.Fragment

/**
 * How a unite page's own view shows, built as the page is made: whether its top bar is visible
 * (it is unless the page turns it off).
 */
class UniteLogicBuilder(val fragment: Fragment) {

    var viewOptions: ViewOptions = ViewOptions()
        private set

    fun setViewVisible(options: ViewOptions): UniteLogicBuilder = apply { viewOptions = options }

    /** Whether the page's top bar shows. */
    class ViewOptions {
        var isVisible: Boolean = true
            private set

        fun setVisible(visible: Boolean): ViewOptions = apply { isVisible = visible }
    }
}
