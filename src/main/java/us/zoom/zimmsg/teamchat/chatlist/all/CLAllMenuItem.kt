package us.zoom.zimmsg.teamchat.chatlist.all

import us.zoom.uicommon.model.ChatAppInfo

/**
 * A pick of the all-chats tab's add-contacts menu: its label and the action the tab runs for it
 * (0: add a contact by email, 1: the phone's contacts on Zoom).
 */
class CLAllMenuItem(label: String, action: Int) : ChatAppInfo(action, label)
