package com.belrozo.videobox.conference.ui.share.dialog

import androidx.lifecycle.ViewModel
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState

/**
 * Keeps the alert that ShareOutPermissionDialog shows, in the activity's scope, so the dialog
 * finds it again when it is re-created.
 */
class ShareOutPermissionViewModel : ViewModel() {
    var alertState: ShareOutBlockedAlertState? = null
}
