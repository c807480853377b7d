package us.zoom.clinical.notes.web.js

import org.json.JSONObject
import us.zoom.hybrid.safeweb.data.SafeWebData

/**
 * The scripts the clinical notes page sends its web page: each posts the page a message naming
 * its event with the event's values.
 */
object ClinicalNotesJsBuilder {

    /** The note's value the float page sent when the meeting ended. */
    fun buildLoadNote(value: String): SafeWebData = build("loadNote", "value" to value)

    /** A message the float page passed on. */
    fun buildMessage(value: String): SafeWebData = build("message", "value" to value)

    /** The page shows again. */
    fun buildPageResume(): SafeWebData = build("pageResume")

    /** A note's file status the push service told. */
    fun buildNoteStatus(noteName: String?, fileStatus: Int): SafeWebData =
        build("noteStatus", "noteName" to noteName, "fileStatus" to fileStatus)

    internal fun build(event: String, vararg values: Pair<String, Any?>): SafeWebData {
        val message = JSONObject().put("event", event)
        for ((key, value) in values) {
            message.put(key, value)
        }
        return SafeWebData.Builder().setData("window.postMessage($message)").build()
    }
}
