package us.zoom.zapp.customview.dialog.viewModel

import androidx.lifecycle.ViewModel
import us.zoom.zapp.customview.dialog.data.ZappDialogListeners

/**
 * Holds the listeners of the ZappDialog an activity shows, so that the dialog finds them again
 * when it is made anew (after a rotation); the last stored ones win.
 */
internal class ZappDialogViewModel : ViewModel() {

    private var listeners: ZappDialogListeners? = null

    fun storeListeners(dialogListeners: ZappDialogListeners) {
        listeners = dialogListeners
    }

    fun dialogListeners(): ZappDialogListeners? = listeners
}
