package us.zoom.zphone.utils

/**
 * Phone settings kept for the running client.
 */
object PhoneUtils {

    /** The key and schema that the phone system gave for its push tokens; null until it does. */
    @Volatile
    var pushTokenKey: String? = null
        private set

    @Volatile
    var pushTokenSchema: String? = null
        private set

    @JvmStatic
    fun setPushTokenKeySchema(key: String?, schema: String?) {
        pushTokenKey = key
        pushTokenSchema = schema
    }
}
