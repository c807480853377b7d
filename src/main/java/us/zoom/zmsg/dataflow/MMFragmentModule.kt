package us.zoom.zmsg.dataflow

import androidx.fragment.app.Fragment

/**
 * A part of a chat screen that works while the screen's view lives: the screen binds each of its
 * modules once its view exists, handing over the view's owner.
 */
abstract class MMFragmentModule {

    open fun bindFragment(fragment: Fragment, owner: MMViewOwner) {}
}
