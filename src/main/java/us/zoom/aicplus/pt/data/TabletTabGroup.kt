/*
 * Lists the four tab groups a tablet layout can use.
 */
package us.zoom.aicplus.pt.data

enum class TabletTabGroup {

    MEETINGS,

    TEAM_CHAT,

    CONTACTS,

    PHONE
}
