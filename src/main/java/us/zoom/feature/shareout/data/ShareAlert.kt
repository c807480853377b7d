package us.zoom.feature.shareout.data

import androidx.annotation.StringRes
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState

/**
 * An alert about sharing that the share-out part asks the meeting screen to show (its alert dialog
 * ShareOutAlertDialog draws each kind): a message, a titled message, the non-host whiteboard and
 * docs blocks, the full screen mode block, screen share disabled, an error message, or a blocked
 * share with its state.
 */
sealed class ShareAlert {
    data class Plain(@StringRes val messageResId: Int) : ShareAlert()

    data class Titled(@StringRes val titleResId: Int, @StringRes val messageResId: Int) : ShareAlert()

    object NonHostWhiteboard : ShareAlert()

    object NonHostDocs : ShareAlert()

    object FullScreenMode : ShareAlert()

    object Disabled : ShareAlert()

    data class Message2(@StringRes val messageResId: Int) : ShareAlert()

    class BlockedAlert(val alertState: ShareOutBlockedAlertState) : ShareAlert()
}
