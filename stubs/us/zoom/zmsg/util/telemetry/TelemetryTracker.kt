// Stand-in for the chat's usage telemetry (not part of this build): the events go to the usage
// server through the native engine; without it there is nowhere to send them, so they are dropped.
package us.zoom.zmsg.util.telemetry

import us.zoom.zmsg.msgapp.MessengerInstance

class TelemetryTracker {
    companion object {
        /** The user picked the language messages are translated into. */
        @JvmStatic
        fun trackTranslationLanguageSelected(inst: MessengerInstance) {
        }

        /** The user opened send-to-multiple (from a reply when [isReply]). */
        @JvmStatic
        fun trackSendToMultipleClick(inst: MessengerInstance?, isReply: Boolean) {
        }
        /** The scheduled-messages tab's context menu: edit the send time. */
        @JvmStatic
        fun trackEditScheduledTime(inst: MessengerInstance) {
        }

        /** The scheduled-messages tab's context menu: edit the message. */
        @JvmStatic
        fun trackEditScheduled(inst: MessengerInstance) {
        }

        /** The scheduled-messages tab's context menu: send now. */
        @JvmStatic
        fun trackSendNow(inst: MessengerInstance) {
        }

        /** The scheduled-messages tab's context menu: cancel the schedule. */
        @JvmStatic
        fun trackCancelSchedule(inst: MessengerInstance) {
        }

        /** The scheduled-messages tab's context menu: delete. */
        @JvmStatic
        fun trackDeleteScheduled(inst: MessengerInstance) {
        }

        /** The drafts tab's context menu: edit. */
        @JvmStatic
        fun trackDraftEdit(inst: MessengerInstance) {
        }

        /** The drafts tab's context menu: schedule. */
        @JvmStatic
        fun trackDraftSchedule(inst: MessengerInstance) {
        }

        /** The drafts tab's context menu: send now. */
        @JvmStatic
        fun trackDraftSendNow(inst: MessengerInstance) {
        }

        /** The drafts tab's context menu: delete. */
        @JvmStatic
        fun trackDraftDelete(inst: MessengerInstance) {
        }

        /** The drafts tab's select mode: select all. */
        @JvmStatic
        fun trackDraftSelectAll(inst: MessengerInstance) {
        }

        /** The drafts tab's select mode: deselect all. */
        @JvmStatic
        fun trackDraftDeselectAll(inst: MessengerInstance) {
        }

        /** The drafts tab's select mode: delete the selected drafts. */
        @JvmStatic
        fun trackDraftDeleteSelected(inst: MessengerInstance) {
        }

        /** The drafts tab: delete all drafts asked. */
        @JvmStatic
        fun trackDraftDeleteAll(inst: MessengerInstance) {
        }

        /** The drafts tab: select mode entered. */
        @JvmStatic
        fun trackDraftSelectMode(inst: MessengerInstance) {
        }
    
        /** A message's translation was asked for (from the screen [source]). */
        @JvmStatic
        fun trackTranslationRequested(inst: MessengerInstance, source: Int) {
        }

        /** A message's translation was hidden (from the screen [source]). */
        @JvmStatic
        fun trackTranslationHidden(inst: MessengerInstance, source: Int) {
        }

        /** A message's text was put into the chat input. */
        @JvmStatic
        fun trackPrepareMessageText(inst: MessengerInstance) {
        }
}
}
