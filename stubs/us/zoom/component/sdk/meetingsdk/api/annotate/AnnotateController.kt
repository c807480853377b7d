/**
 * Stand-in for the meeting engine's API (no engine runs here): the annotate part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.annotate

interface AnnotateController {
    val annotateSession: AnnotateSession
}
