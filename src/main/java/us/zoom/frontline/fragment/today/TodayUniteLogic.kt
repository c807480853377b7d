/*
 * Behaves exactly as FragmentUniteLogic. The name below tags its log when a tab action finds no
 * web view.
 */
package us.zoom.frontline.fragment.today

import androidx.fragment.app.Fragment
import us.zoom.frontline.fragment.FragmentUniteLogic

/** The front-line today tab's unite logic. */
class TodayUniteLogic(fragment: Fragment, titleRes: Int) : FragmentUniteLogic(fragment, titleRes) {
    override fun getUniteName(): String = "TodayUniteLogic"
}
