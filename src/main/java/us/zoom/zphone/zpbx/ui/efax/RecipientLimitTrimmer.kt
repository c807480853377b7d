/*
 * Reorders the recipient spans in the To field. It then either cuts trailing text at the receiver
 * limit or asks the view model to refresh receivers.
 */
package us.zoom.zphone.zpbx.ui.efax

class RecipientLimitTrimmer(private val fragment: PBXFaxCreateFragment) : java.lang.Runnable {
    override fun run() {
        // Does nothing if the fragment is no longer resumed when this runs.
        if (!fragment.isResumed) {
            return
        }

        fragment.reorderRecipients()
        val text = fragment.edtTo.text ?: return
        val spans = text.getSpans(0, text.length, RecipientSpan::class.java)
        // Once the limit is reached, drop any text typed after the last recipient
        if (spans.size >= fragment.viewModelOf.getMaxReceiverCount()) {
            // For example, with a limit of 3 and 3 spans, the text from the third span's end
            // onward is deleted and the directory is hidden.
            text.delete(text.getSpanEnd(spans[spans.size - 1]), text.length)
            fragment.onDirectoryHidden()
        } else {
            fragment.viewModelOf.refreshReceivers()
        }
    }
}
