package us.zoom.zmsg.draft

import us.zoom.zmsg.msgapp.MessengerInstance

/** The drafts pages' checks of the messenger. */
object DraftUtils {

    /**
     * Whether drafts can be scheduled: the signed-in messenger keeps the scheduled messages in its
     * draft manager, so without one there is nothing to schedule with.
     */
    @JvmStatic
    fun isScheduleMessageEnabled(inst: MessengerInstance): Boolean =
        inst.zoomMessenger?.draftMessageMgr != null
}
