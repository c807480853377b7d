package us.zoom.zimmsg.chats.tablet

import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * The chat info dialog of the tablet layout. The bookmarks dialog closes it when a bookmarked
 * message is picked; nothing in the tree opens it or tells its content yet.
 */
class MMChatInfoDialogFragment : ZMDialogFragment()
