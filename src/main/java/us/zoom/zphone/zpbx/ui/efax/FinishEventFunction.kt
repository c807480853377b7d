/*
 * Delivers a Boolean Event unchanged to the fragment's handleFinishEvent through a plain
 * one-argument function type.
 */
package us.zoom.zphone.zpbx.ui.efax

import com.belrozo.videobox.repository.other.Event

class FinishEventFunction(private val receiver: PBXFaxCreateFragment) : (Event<Boolean>) -> kotlin.Unit {
    override fun invoke(p0: Event<Boolean>): Unit = receiver.handleFinishEvent(p0)
}
