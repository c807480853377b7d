/**
 * Stand-in for the meeting engine's API (no engine runs here): the bo part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.bo

interface BOController {
    val boControl: BOControl

    val boSubConf: BOSubConf

    val boJavaHelper: BOJavaHelper
}
