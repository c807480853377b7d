/*
 * Passes each String Event it receives directly to the fragment's handleNoteEvent.
 */
package us.zoom.zphone.zpbx.ui.efax

import com.belrozo.videobox.repository.other.Event

class NoteEventFunction(private val receiver: PBXFaxCreateFragment) : (Event<String>) -> kotlin.Unit {
    override fun invoke(p0: Event<String>): Unit = receiver.handleNoteEvent(p0)
}
