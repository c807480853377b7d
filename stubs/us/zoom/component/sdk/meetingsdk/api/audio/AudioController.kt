package us.zoom.component.sdk.meetingsdk.api.audio

/**
 * Stand-in for the meeting engine's API (no engine runs here): the audio part of the engine, as its
 * controller hands it out.
 */
interface AudioController {
    val audioSession: AudioSession
}
