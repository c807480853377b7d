/*
 * Forwards a Unit Event to the fragment's handleFilterEvent, so it can serve as a function-typed
 * observer.
 */
package us.zoom.zphone.zpbx.ui.efax

import com.belrozo.videobox.repository.other.Event

class FilterEventFunction(private val receiver: PBXFaxCreateFragment) : (Event<Unit>) -> kotlin.Unit {
    override fun invoke(p0: Event<Unit>): Unit = receiver.handleFilterEvent(p0)
}
