/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's controllers, one of each.
 */
package us.zoom.component.sdk.meetingsdk.api.container

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController

interface ControlsContainer {
    val confInstController: ConfInstController
}
