package us.zoom.zimmsg.chatlist.panel.data

import us.zoom.zimmsg.utils.MessengerProvider

/**
 * Answers which of the chat list's tabs the account offers, from the signed-in messenger's account
 * options; with no one signed in, none of them is on.
 */
object ChatListDataManager {

    fun isMentionsEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isMentionsEnabled ?: false

    fun isMeetingChatsEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isMeetingChatsEnabled ?: false

    fun isAppsEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isAppsEnabled ?: false

    fun isSharedSpacesEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isSharedSpacesEnabled ?: false

    fun isFoldersEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isFoldersEnabled ?: false

    fun isDraftsEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isDraftsEnabled ?: false

    fun isSentEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isSentEnabled ?: false

    fun isFilesEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isFilesEnabled ?: false

    fun isRemindersEnabled(): Boolean = MessengerProvider.getZoomMessenger()?.isRemindersEnabled ?: false
}
