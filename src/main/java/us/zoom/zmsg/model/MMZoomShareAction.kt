package us.zoom.zmsg.model

import java.io.Serializable

/**
 * One chat a file was shared to: the chat's session id. Passed in a fragment's arguments one
 * entry a key (ContentFileChatListDialogFragment.show), hence serializable.
 */
class MMZoomShareAction(val sessionId: String) : Serializable
