package us.zoom.zmsg.view.mm.message

import us.zoom.uicommon.model.ChatAppInfo

/** One row of a message's context menu: its label and the message action a click on it asks for. */
open class ContextMenuItem(label: String?, action: Int) : ChatAppInfo(action, label)
