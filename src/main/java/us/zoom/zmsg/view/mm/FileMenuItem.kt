package us.zoom.zmsg.view.mm

import us.zoom.zmsg.view.mm.message.ContextMenuItem

/** A row of a file's menu in a message: its label and action. */
class FileMenuItem(label: String?, action: Int) : ContextMenuItem(label, action)
