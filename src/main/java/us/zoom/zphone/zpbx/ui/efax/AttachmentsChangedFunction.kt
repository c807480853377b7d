/*
 * Passes each updated attachment list straight to the fragment's handleAttachmentsChanged, for use
 * wherever a list callback is expected.
 */
package us.zoom.zphone.zpbx.ui.efax

class AttachmentsChangedFunction(private val receiver: PBXFaxCreateFragment) : (List<PBXFaxAttachmentItem>) -> kotlin.Unit {
    override fun invoke(p0: List<PBXFaxAttachmentItem>): Unit = receiver.handleAttachmentsChanged(p0)
}
