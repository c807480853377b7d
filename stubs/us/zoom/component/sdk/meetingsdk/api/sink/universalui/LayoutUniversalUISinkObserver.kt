/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's LayoutUniversalUISinkObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.universalui

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface LayoutUniversalUISinkObserver {
    fun OnVideoOrderUpdated(confInstInfo: ConfInstInfo) {}
}
