package us.zoom.zmsg.fragment

import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * The confirmation before a message is deleted, as the chat navigator makes it; the tree tells
 * nothing of its content, and no list asks for it yet, as no delete action is handled.
 */
open class DeleteMessageConfirmDialog : ZMDialogFragment()
