/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's WebWbEventObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.webwhiteboard

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface WebWbEventObserver {
    fun onWebviewSinkRegistered(confInstInfo: ConfInstInfo, type: Int, sink: Long) {}

    fun onWebviewSinkUnRegistered(confInstInfo: ConfInstInfo, type: Int) {}

    fun onSinkLoadUrl(confInstInfo: ConfInstInfo, type: Int, url: String?) {}

    fun onSinkPostJSMessageTo(confInstInfo: ConfInstInfo, type: Int, json: String?) {}
}
