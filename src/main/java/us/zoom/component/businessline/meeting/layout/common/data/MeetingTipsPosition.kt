/*
 * Two placement choices for meeting tips: at the top or the bottom.
 */
package us.zoom.component.businessline.meeting.layout.common.data

enum class MeetingTipsPosition {
    TOP, BOTTOM,
}
