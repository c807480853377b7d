package us.zoom.component.sdk.meetingsdk.api.uiManagement

/**
 * Stand-in for the meeting engine's API (no engine runs here): the uiManagement part of the engine, as its
 * controller hands it out.
 */
interface UICtrl {
    fun getUi(): UI
}
