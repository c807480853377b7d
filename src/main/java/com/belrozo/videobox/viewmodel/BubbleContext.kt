package com.belrozo.videobox.viewmodel

import android.view.View

/**
 * The screen that hosts the post-meeting chat tooltip of [ZmPMCBubbleViewModel]: where it points,
 * its buttons, and the way to the chat tab and a chat.
 */
interface BubbleContext {
    /** Whether the chat tab is the one showing. */
    fun isInChatTab(): Boolean

    /** The tooltip's buttons (btnGoToChat, btnGot). */
    fun getActionView(): View

    /** The view the tooltip points at; null when there is none to show. */
    fun getAnchorView(): View?

    /** Opens the chat of [groupId] (phone). */
    fun goToChat(groupId: String)

    /** Switches to the chat tab (tablet). */
    fun showChatTab()

    /** Opens the chat of [groupId] in the chat tab (tablet). */
    fun openSession(groupId: String)
}
