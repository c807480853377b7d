package us.zoom.zphone.eventbus

/** Posted on the event bus when an SMS session's scheduled message was created ([setSuccess]). */
class SessionEvent {

    private var success = false

    fun setSuccess(success: Boolean) {
        this.success = success
    }
}
