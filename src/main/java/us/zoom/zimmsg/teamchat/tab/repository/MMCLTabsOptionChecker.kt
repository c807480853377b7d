package us.zoom.zimmsg.teamchat.tab.repository

import us.zoom.zimmsg.chatlist.panel.data.ChatListDataManager

// Private variables for managing enabled checkers
private val enabledCheckers = HashMap<String, () -> Boolean>() // Store enabled checkers

// Default check (always enabled)
private val defaultChecker = { true }

// Function to look up and check if a tab is enabled
fun isTabEnabled(tab: String): Boolean {
    return lookupEnabled(tab)
}

// Internal function to look up the enabled checker function
private fun lookupEnabled(tab: String): Boolean {
    val checkFunction = enabledCheckers[tab]
    // Unregistered tabs read as disabled, and so does every tab until registerDefaultCheckers has
    // run.
    return checkFunction?.invoke() ?: false // Default to false if no checker exists
}

// Register the known tabs with their checkers
fun registerDefaultCheckers() {
    // Must run before isTabEnabled is used; calling it again only overwrites the same keys.
    registerMapEntries()
}

private fun registerMapEntries() {
    val chatListDataManager = ChatListDataManager
    // Register known tabs with their corresponding checkers
    enabledCheckers["All"] = defaultChecker
    // Each lookup invokes the method reference again, so the answer follows the data manager's
    // current state, not a value taken at registration.
    enabledCheckers["Mentions"] = chatListDataManager::isMentionsEnabled
    enabledCheckers["DMs"] = defaultChecker
    enabledCheckers["Channels"] = defaultChecker
    enabledCheckers["Meeting chats"] = chatListDataManager::isMeetingChatsEnabled
    enabledCheckers["Apps"] = chatListDataManager::isAppsEnabled
    enabledCheckers["Starred"] = defaultChecker
    enabledCheckers["Shared spaces"] = chatListDataManager::isSharedSpacesEnabled
    enabledCheckers["Folders"] = chatListDataManager::isFoldersEnabled
    enabledCheckers["Drafts"] = chatListDataManager::isDraftsEnabled
    enabledCheckers["Sent"] = chatListDataManager::isSentEnabled
    enabledCheckers["Files"] = chatListDataManager::isFilesEnabled
    enabledCheckers["Bookmarks"] = defaultChecker
    enabledCheckers["Reminders"] = chatListDataManager::isRemindersEnabled
    enabledCheckers["External"] = defaultChecker
    enabledCheckers["More"] = defaultChecker
}
