package us.zoom.zmsg.view.mm

/**
 * A bot message's template: the widgets (date picker, time picker, radio group) whose commands the
 * engine answers. The engine's stand-in gives no bot messages, so a template has no widgets here.
 */
class MessageTemplate {
    /** A widget; a failed command marks it for the message view. */
    class Widget {
        var isCommandFailed = false
            private set

        fun setCommandFailed(failed: Boolean) {
            isCommandFailed = failed
        }
    }

    fun findDatePicker(actionId: String?): Widget? = null
    fun findRadioGroup(actionId: String?): Widget? = null
    fun findTimePicker(actionId: String?): Widget? = null
}
