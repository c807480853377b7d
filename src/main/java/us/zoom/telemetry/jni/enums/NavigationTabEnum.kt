/*
 * Maps each navigation tab to a string key and two integer telemetry codes, with UNKNOWN as the
 * fallback.
 */
package us.zoom.telemetry.jni.enums

enum class NavigationTabEnum(val uniqueId: String, val eventSource: Int, val eventLocation: Int) {
    MEETINGS("meetings", 19, 29),
    TEAMCHAT("teamchat", 17, 9),
    CALENDAR("calendar", 40, 3),
    MAIL("mail", 33, 26),
    SETTINGS("settings", 35, 33),
    CONTACTS("contacts", 5, 12),
    UNKNOWN("", 0, 0);

    companion object {
        fun fromUniqueId(uniqueId: String): NavigationTabEnum {
            // Linear scan over all entries; any key that matches no entry returns UNKNOWN rather
            // than throwing.
            return values().find { it.uniqueId == uniqueId } ?: UNKNOWN
        }
    }
}
