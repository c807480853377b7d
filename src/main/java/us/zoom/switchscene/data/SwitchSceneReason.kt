package us.zoom.switchscene.data

/** Why a scene switch is asked for: the share presenter's request to show its scene. */
enum class SwitchSceneReason {
    MeetingServiceRequest
}
