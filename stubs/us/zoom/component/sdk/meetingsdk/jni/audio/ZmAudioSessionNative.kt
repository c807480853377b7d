/**
 * Stand-in for the meeting engine's native AudioSession (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.audio

import us.zoom.component.sdk.meetingsdk.api.audio.AudioSession

class ZmAudioSessionNative : AudioSession
