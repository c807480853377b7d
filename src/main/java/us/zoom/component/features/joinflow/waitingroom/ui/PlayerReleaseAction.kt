/*
 * Callback that releases the player attached to a view and skips views without one.
 */
package us.zoom.component.features.joinflow.waitingroom.ui

import com.google.android.exoplayer2.ui.StyledPlayerView

private object PlayerReleaseAction : (StyledPlayerView) -> Unit {
    override fun invoke(view: StyledPlayerView) {
        view.player?.release()
    }
}
