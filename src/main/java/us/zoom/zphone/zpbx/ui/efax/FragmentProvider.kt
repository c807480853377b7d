/*
 * Acts as a no-argument factory that returns the fragment captured at construction on every call.
 */
package us.zoom.zphone.zpbx.ui.efax

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): Fragment = fragment
}
