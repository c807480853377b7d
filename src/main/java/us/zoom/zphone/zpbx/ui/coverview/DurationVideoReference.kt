/*
 * Adapts a content view into a no-argument function that yields its video duration as a Long.
 */
package us.zoom.zphone.zpbx.ui.coverview

// Bound reference to PBXVoicemailContentView.getDurationVideo.
internal class DurationVideoReference(private val contentView: PBXVoicemailContentView) :
    Function0<Long> {
    override fun invoke() = PBXVoicemailContentView.getDurationVideo(contentView)
}
