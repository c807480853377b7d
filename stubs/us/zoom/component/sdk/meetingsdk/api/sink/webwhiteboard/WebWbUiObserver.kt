/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's WebWbUiObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.webwhiteboard

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface WebWbUiObserver {
    fun onExportFile(confInstInfo: ConfInstInfo, fileName: String?, data: ByteArray?) {}

    fun onNotifyWebWBStateChanged(confInstInfo: ConfInstInfo, state: Int, id: String?, userId: Long) {}

    fun onTrySharePTWhiteboard(confInstInfo: ConfInstInfo) {}
}
