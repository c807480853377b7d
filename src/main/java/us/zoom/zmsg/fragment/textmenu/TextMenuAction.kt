/*
 * Actions that the text menu buttons report; TextMenusView emits MoreMenus, Format, Mention and
 * Emoji.
 */
package us.zoom.zmsg.fragment.textmenu

enum class TextMenuAction {
    MoreMenus,
    Format,
    Mention,
    Emoji,
    CancelFormat,
    ShowVoice,
    SendMessage,
    CancelEdit,
    ConfirmEdit,
    OnLongClickSend,
    CancelScheduleMessage,
    ConfirmScheduleMessage,
}
