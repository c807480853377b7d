/*
 * Finishes the wrapped activity when invoked; AddToScreen3Collector posts it through the page.
 */
package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity

internal class AddToScreen3FinishAction(private val activity: FragmentActivity): Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
