package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.CovidActionLastUsedIndexWrapperObject

/**
 * Receives the waiting-room queue updates that WaitingQueueReceiver reads from its broadcast:
 * whether the queue stopped, the member's position and the waiting time (each null when the
 * sender left it out), and the COVID action they belong to.
 */
interface WaitingQueueListener {
    fun onWaitingQueuePositionReceived(
        isStopped: Boolean,
        position: String?,
        waitingTime: String?,
        covidObject: CovidActionLastUsedIndexWrapperObject
    )
}
