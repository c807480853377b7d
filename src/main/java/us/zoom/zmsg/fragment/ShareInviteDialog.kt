/*
 * Base class for share or invite context menus. onCreate copies the session ID, link ID and TTL
 * from the fragment arguments into companion fields. It then passes the TTL to the subclass's
 * createContextMenu and installs the returned menu, skipping it when null.
 */
package us.zoom.zmsg.fragment

import android.content.Context
import android.os.Bundle
import us.zoom.zmsg.view.mm.message.ReactionContextMenuDialog

abstract class ShareInviteDialog : ReactionContextMenuDialog() {

    abstract fun createContextMenu(context: Context, ttl: Long?): ReactionContextMenuDialog.MenuContent?

    abstract fun refreshMenu()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionId = arguments?.getString(SESSION_ID_KEY)
        linkId = arguments?.getString(LINK_ID_KEY)
        // If arguments exist but lack the key, getLong yields 0 rather than null. ttl is null only
        // when there are no arguments.
        ttl = arguments?.getLong(TTL_KEY)

        val contextMenu: ReactionContextMenuDialog.MenuContent? = createContextMenu(
            requireContext(),
            ttl
        )
        contextMenu ?: return

        setMenuContent(contextMenu)
    }

    companion object {
        const val SESSION_ID_KEY = "session_id"
        const val LINK_ID_KEY = "link_id"
        const val TTL_KEY = "ttl"

        /**
         * These are companion fields, so every instance shares them and each onCreate overwrites
         * them.
         */
        var linkId: String? = null
        var sessionId: String? = null
        var ttl: Long? = null
    }
}
