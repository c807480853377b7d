/*
 * Adapts a function-typed callback so that deleting an attachment item reaches the fragment's
 * onAttachmentDelete.
 */
package us.zoom.zphone.zpbx.ui.efax

class AttachmentDeleteFunction(private val receiver: PBXFaxCreateFragment) : (PBXFaxAttachmentItem) -> kotlin.Unit {
    override fun invoke(p0: PBXFaxAttachmentItem): Unit = receiver.onAttachmentDelete(p0)
}
