package us.zoom.component.features.driver

import androidx.fragment.app.Fragment
import us.zoom.component.features.driver.business.fragment.ZmDriverFragment

/**
 * The driving-mode feature's entry for the meeting screen: the fragment that its driver scene
 * page shows. A new fragment on each call.
 */
object DriverContextProvider {
    fun provideFragment(): Fragment = ZmDriverFragment()
}
