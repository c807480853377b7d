/*
 * Adapts a content view into a no-argument function that calls pauseVideoPlayer on it.
 */
package us.zoom.zphone.zpbx.ui.coverview

// Bound reference to PBXVoicemailContentView.releaseVideo.
internal class ReleaseVideoReference(private val contentView: PBXVoicemailContentView) :
    Function0<Unit> {
    override fun invoke() = PBXVoicemailContentView.pauseVideoPlayer(contentView)
}
