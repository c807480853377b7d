/*
 * Adapts a content view into a no-argument function that calls toggleVideoPlayback on it.
 */
package us.zoom.zphone.zpbx.ui.coverview

// Bound reference to PBXVoicemailContentView.toggleVideo.
internal class ToggleVideoReference(private val contentView: PBXVoicemailContentView) :
    Function0<Unit> {
    override fun invoke() = PBXVoicemailContentView.toggleVideoPlayback(contentView)
}
