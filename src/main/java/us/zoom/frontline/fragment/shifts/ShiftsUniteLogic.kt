/*
 * All behaviour comes from FragmentUniteLogic. The name below is the log tag it uses when a tab
 * action finds no web view.
 */
package us.zoom.frontline.fragment.shifts

import androidx.fragment.app.Fragment
import us.zoom.frontline.fragment.FragmentUniteLogic

/** The front-line shifts tab's unite logic. */
class ShiftsUniteLogic(fragment: Fragment, titleRes: Int) : FragmentUniteLogic(fragment, titleRes) {
    override fun getUniteName(): String = "ShiftsUniteLogic"
}
