/**
 * Stand-in for the meeting engine's API (no engine runs here): the webinar part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.webinar

interface WebinarCtrl {
    fun getAttendeeRaiseHand(): AttendeeRaiseHandApi

    fun getAttendeeComponent(): AttendeeComponentApi
}
