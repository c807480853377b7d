/**
 * Stand-in for the meeting engine's API (no engine runs here): the aicplus part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.aicplus

interface AICPlusController {
    val aicPlusSession: AICPlusSession
}
