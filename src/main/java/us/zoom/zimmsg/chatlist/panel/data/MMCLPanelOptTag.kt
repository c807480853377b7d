package us.zoom.zimmsg.chatlist.panel.data

/**
 * The options of the chat list's panel; an option's key is its tag's name.
 */
enum class MMCLPanelOptTag {
    STARRED,
    FOLDERS,
    MENTIONS,
    SHARED_SPACES,
    DRAFTS,
    DRAFTS_AND_SENT,
    BOOKMARKS,
    FILES,
    REMINDERS,
    EXTERNAL_REQUESTS,
    CUSTOM,
}
