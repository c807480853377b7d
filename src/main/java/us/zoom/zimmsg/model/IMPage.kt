package us.zoom.zimmsg.model

/**
 * The team chat's pages as the usage telemetry names them.
 */
enum class IMPage(val pageName: String) {
    CHATLIST("chat_list")
}
