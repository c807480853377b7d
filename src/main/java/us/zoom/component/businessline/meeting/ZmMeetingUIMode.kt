/*
 * Two layouts a meeting UI can take: phone or tablet.
 */
package us.zoom.component.businessline.meeting

enum class ZmMeetingUIMode {
    PHONE, TABLET
}
