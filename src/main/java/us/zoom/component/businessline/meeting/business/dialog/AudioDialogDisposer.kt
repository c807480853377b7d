/*
 * Unregisters the permission callback that AskToUnmuteAudioDialog.MainPage registered, once its
 * DisposableEffect leaves composition.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.DisposableEffectResult

class AudioDialogDisposer(
    private val dialog: AskToUnmuteAudioDialog,
) : DisposableEffectResult {
    override fun dispose() {
        dialog.permissionRequester.unregisterCallback(dialog.permissionCallback)
    }
}
