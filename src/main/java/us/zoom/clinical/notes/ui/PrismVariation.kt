package us.zoom.clinical.notes.ui

import androidx.fragment.app.Fragment
import us.zoom.unite.logic.UnitePageConfig

/**
 * The clinical notes page's view made from its page config: the config's title, and its own
 * top bar only when the config shows the primary view.
 */
class PrismVariation(fragment: Fragment, builder: UnitePageConfig.Builder) : ClinicalNotesUi(fragment) {

    val pageConfig: UnitePageConfig = builder.build()

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setTopBarVisible(pageConfig.viewVisibleConfig.isPrimaryVisible)
        return view
    }
}
