/*
 * Re-selects the contact of each given recipient span on the fragment, passing false, but only
 * while the fragment is resumed.
 */
package us.zoom.zphone.zpbx.ui.efax

class RecipientSpanRefresher(private val fragment: PBXFaxCreateFragment, private val spans: kotlin.Array<RecipientSpan>) : java.lang.Runnable {
    override fun run() {
        if (!fragment.isResumed) {
            return
        }
        for (span in spans) {
            fragment.onContactSelected(span.contact, false)
        }
    }
}
