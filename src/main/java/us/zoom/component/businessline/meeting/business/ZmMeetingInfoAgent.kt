/*
 * Relays meeting-state changes to any number of listeners. Whatever drives this object as a
 * MeetingInfoListener reaches every listener that was added through its MeetingInfoRegistry side.
 * Listeners live in a mutable set, so registering the same listener twice keeps one entry and it
 * is notified once. Register and unregister calls log the set size before and after the change.
 */
package us.zoom.component.businessline.meeting.business

import us.zoom.component.businessline.meeting.api.MeetingInfoListener
import us.zoom.component.businessline.meeting.api.MeetingInfoRegistry
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.core.helper.Logger2

class ZmMeetingInfoAgent : MeetingInfoListener, MeetingInfoRegistry {

    private val listeners = mutableSetOf<MeetingInfoListener>()

    override fun onMeetingStateChanged(info: ConfInstInfo, oldState: IZmMeetingState, newState: IZmMeetingState) {
        notifyListeners { it.onMeetingStateChanged(info, oldState, newState) }
    }

    override fun registerListener(listener: MeetingInfoListener) {
        // The size is read before the add so that the log can show both sizes. A duplicate add
        // logs the same size twice.
        listeners.count().let {
            listeners.add(listener)
            Logger2.log(TAG, "registerListener called, size changes from $it to ${listeners.size}, listener=${listener}")
        }
    }

    override fun unregisterListener(listener: MeetingInfoListener) {
        // Removing a listener that was never registered does nothing, and the log then shows an
        // unchanged size.
        listeners.count().let {
            listeners.remove(listener)
            Logger2.log(TAG, "unregisterListener called, size changes from $it to ${listeners.size}, listener=${listener}")
        }
    }

    // Iterates over a snapshot so listeners may (un)register while being notified.
    private fun notifyListeners(action: (MeetingInfoListener) -> Unit) {
        // mutableSetOf keeps insertion order, so listeners are notified in the order they were
        // first registered.
        listeners.toSet().forEach { listener ->
            action(listener)
        }
    }

    companion object {
        private const val TAG = "ZmMeetingInfoAgent"
    }
}
