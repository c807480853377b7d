/*
 * Defines popup show or dismiss requests carried on the popup stream of the meeting event bus; the
 * four subclasses differ only by type.
 */
package us.zoom.component.businessline.meeting.events

sealed class ZmMeetingPopupEvent {

    abstract val action: Action

    enum class Action {
        SHOW,
        DISMISS,
    }

    class ActionPopupEvent(override val action: Action) : ZmMeetingPopupEvent()

    class ActionPopupEventB(override val action: Action) : ZmMeetingPopupEvent()

    class ActionPopupEventC(override val action: Action) : ZmMeetingPopupEvent()

    class ActionPopupEventD(override val action: Action) : ZmMeetingPopupEvent()
}
