/*
 * Adapts a content view into a no-argument function returning the Long given by readVideoProgress.
 */
package us.zoom.zphone.zpbx.ui.coverview

// Bound reference to PBXVoicemailContentView.getProgressVideo.
internal class ProgressVideoReference(private val contentView: PBXVoicemailContentView) :
    Function0<Long> {
    override fun invoke() = PBXVoicemailContentView.readVideoProgress(contentView)
}
