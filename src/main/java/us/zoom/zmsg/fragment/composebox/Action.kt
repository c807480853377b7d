package us.zoom.zmsg.fragment.composebox

/**
 * there is a list of actions to manage input box and ui behavior.
 */
enum class Action {
    OpenMentionPopWinodw,
    ShowGiphy,
    OpenKeyboard,
    CloseKeyboard,
    OnKeyboardOpen,
    OnKeyboardClosed,
    EmojiPanelUpdate,
    DefaultInputPanel,
    ResetInputPanel,
    UpdateInputPanel,
    ShowFormatTextMenu,
    HideFormatTextMenu,
    EditMessage,
    UpdateMenus,
    ScheduleMessage,

    /**
     * SessionUpdated makes InputBoxViewProcessor re-pick its mode handler before reapplying the
     * layout.
     */
    SessionUpdated
}
