/**
 * Stand-in for the meeting engine's API (no engine runs here): makes the conference instances the engine's
 * calls take, tells the current one, and hands out the conference's native parts.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface ConfInstController {
    fun newConfInst(confInstType: Int, roomID: Int): ConfInstInfo

    fun newDefaultConfInst(): ConfInstInfo

    fun newConfInstType1(): ConfInstInfo

    fun newConfInstType4Room1(): ConfInstInfo

    fun newConfInstType5(): ConfInstInfo

    fun newConfInstType9(): ConfInstInfo

    fun getCurConfInst(): ConfInstInfo

    fun getConfInstNative(): ConfInstNative

    fun getConfContextNative(): MeetingService

    fun getConfStatusNative(): ConfStatusNative
}
