package us.zoom.zmsg.fragment.textmenu

/**
 * Told of each tap on the chat input's text menus.
 */
fun interface OnTextMenuActionListener {
    fun onAction(type: TextMenuAction)
}
