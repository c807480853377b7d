/*
 * Returns the Fragment given at construction on every call.
 */
package us.zoom.zphone.zpsi.ui.mitel

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(internal val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
