/*
 * Wraps one fragment as a no-argument function that returns it on every call.
 */
package us.zoom.zphone.zpbx.ui.history

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment):() -> Fragment {
    override fun invoke(): Fragment = fragment
}
