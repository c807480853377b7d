/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference's co-host calls, as
 * the multitasking container's "got it" button on the new co-host tip makes them.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface CohostService {
    /** Tells the engine the new co-host tip of the given kind was dismissed. */
    fun dismissNewCohostTip(type: Int)

    /** No engine: there is no tip to record. */
    object NoEngine : CohostService {
        override fun dismissNewCohostTip(type: Int) {}
    }
}
