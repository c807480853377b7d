/*
 * Suspending wrapper that returns the fragment's sharing content string from returnSharingContent.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

class FetchEmailContentCoroutine(private val visit: AppointmentDetailsFragmentForVideoVisit) {
    suspend fun run(): String = visit.returnSharingContent()
}
