package us.zoom.zmsg.message.handler.itf.opt

/** Hears an action a message asks of its screen, by key and value. */
interface ActionCallback {
    fun onAction(key: String, value: String)
}
