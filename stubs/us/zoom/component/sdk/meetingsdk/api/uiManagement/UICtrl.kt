/**
 * Stand-in for the meeting engine's API (no engine runs here): the uiManagement part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.uiManagement

interface UICtrl {
    fun getUi(): UI
}
