/**
 * Stand-in for the meeting engine's API (no engine runs here): names one conference instance of
 * the engine, by its type and room.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface ConfInstInfo {
    val confInstType: Int

    val roomID: Int
}
