/*
 * Lists the kinds of multitasking content, with NONE meaning none is shown.
 */
package us.zoom.meeting.multitasking.controller.ui.enums

enum class ZmMultitaskingContentTypeEnum {
    NONE,
    PARTICIPANTS,
    CHAT,
    REACTIONS,
    CAPTIONS,
}
