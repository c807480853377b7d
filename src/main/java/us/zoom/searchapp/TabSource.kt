/*
 * Pairs each constant with a fixed string exposed as sourceValue, for example DOCS with
 * searchApp_docs.
 */
package us.zoom.searchapp

enum class TabSource(val sourceValue: String) {

    MEETING("searchApp_meeting"),
    TEAM_CHAT("searchApp_teamChat"),
    DOCS("searchApp_docs"),
    WHITEBOARD("searchApp_whiteboard"),
    CONTACTS("searchApp_contacts"),
    CALENDAR("searchApp_calendar");

}
