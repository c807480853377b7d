package us.zoom.unite.logic.controller

import androidx.fragment.app.Fragment

/**
 * How a unite page shown in a sheet lays out its own views, built as the page is made:
 * whether its view shows exclusively (mutex) of the other views on the page's screen.
 */
class UniteUiController(val fragment: Fragment) {

    var args: Args = Args()
        private set

    fun setViewVisible(args: Args): UniteUiController = apply { this.args = args }

    /** The view's options: [isMutex], exclusive of the screen's other views (the default). */
    class Args {
        var isMutex: Boolean = true
            private set

        fun setMutex(mutex: Boolean): Args = apply { isMutex = mutex }
    }
}
