/**
 * Stand-in for the meeting engine's API (no engine runs here): the audio part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.audio

interface AudioController {
    val audioSession: AudioSession
}
