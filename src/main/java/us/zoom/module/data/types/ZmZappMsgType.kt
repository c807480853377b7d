package us.zoom.module.data.types

/**
 * The apps' messages that open an app screen.
 */
enum class ZmZappMsgType {
    OPEN_PHONE_APP_SMS_SUMMARY,
}
