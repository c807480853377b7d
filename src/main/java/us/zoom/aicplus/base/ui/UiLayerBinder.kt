package us.zoom.aicplus.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.logic.builder.UniteLogicBuilder
import us.zoom.unite.logic.controller.UniteUiController

/**
 * The view layer of an AI Companion page: the unite page view (its web frame and load progress),
 * its top bar shown as the page's options say.
 */
class UiLayerBinder private constructor(fragment: Fragment, private val topBarVisible: Boolean) : UniteUi(fragment) {

    /** A sheet outside meetings: its view shows with its top bar. */
    constructor(fragment: Fragment, controller: UniteUiController) : this(fragment, true)

    /** A meeting's page: its top bar as the builder's view options say. */
    constructor(fragment: Fragment, builder: UniteLogicBuilder) : this(fragment, builder.viewOptions.isVisible)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setTopBarVisible(topBarVisible)
        return view
    }
}
