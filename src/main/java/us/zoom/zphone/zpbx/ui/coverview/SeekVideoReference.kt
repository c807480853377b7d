/*
 * Adapts a content view into a one-argument function that passes an Int to seekVideoFor.
 */
package us.zoom.zphone.zpbx.ui.coverview

// Bound reference to PBXVoicemailContentView.seekVideo.
internal class SeekVideoReference(private val contentView: PBXVoicemailContentView) :
    Function1<Int, Unit> {
    override fun invoke(value: Int) {
        PBXVoicemailContentView.seekVideoFor(contentView, value)
    }
}
