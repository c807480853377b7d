package us.zoom.unite.logic

import androidx.fragment.app.Fragment

/** What a unite page's logic is made with: its fragment and its web view's options. */
class UniteLogicConfig(val fragment: Fragment, optionsBuilder: UniteOptions.Builder) {
    val options: UniteOptions = optionsBuilder.build()
}
