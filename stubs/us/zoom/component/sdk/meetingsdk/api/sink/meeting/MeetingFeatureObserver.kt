/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's MeetingFeatureObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface MeetingFeatureObserver {
    fun onBeginSwitchFeature(info: ConfInstInfo, newRoomBytes: ByteArray, oldRoomBytes: ByteArray, swithDetailsBytes: ByteArray) {}

    fun onFeatureCreated(info: ConfInstInfo, isOK: Boolean, featureType: Int) {}

    fun onFeatureDestroying(info: ConfInstInfo, featureType: Int) {}

    fun onPrepareFeatureMaterial(info: ConfInstInfo, featureType: Int) {}

    fun onSwitchFeature(info: ConfInstInfo, finalRoomBytes: ByteArray, switchResultBytes: ByteArray) {}
}
