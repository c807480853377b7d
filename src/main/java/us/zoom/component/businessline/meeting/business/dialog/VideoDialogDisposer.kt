/*
 * Unregisters the permission callback that AskToStartVideoDialog.MainPage registered, once its
 * DisposableEffect leaves composition.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.DisposableEffectResult

class VideoDialogDisposer(
    private val dialog: AskToStartVideoDialog,
) : DisposableEffectResult {
    override fun dispose() {
        dialog.permissionRequester.unregisterCallback(dialog.permissionCallback)
    }
}
