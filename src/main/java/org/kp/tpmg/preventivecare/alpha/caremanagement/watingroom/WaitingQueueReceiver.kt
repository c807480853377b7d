/*
 * Converts "com.waitingqueue.event" broadcasts from CovidWaitingQueueService into
 * onWaitingQueuePositionReceived calls on a WaitingQueueListener.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.CovidActionLastUsedIndexWrapperObject

class WaitingQueueReceiver : BroadcastReceiver {
    /**
     * This constructor leaves listener unset, so a matching broadcast would throw
     * UninitializedPropertyAccessException when onReceive runs.
     */
    constructor() : super()
    constructor(listener: WaitingQueueListener) : this() {
        this.listener = listener
    }

    lateinit var listener: WaitingQueueListener

    override fun onReceive(context: Context?, intent: Intent?) {
        // The action is compared without regard to case. Intents that lack the wrapper object are
        // dropped.
        if (intent != null && intent.action.equals(
                "com.waitingqueue.event",
                ignoreCase = true
            ) && intent.getSerializableExtra("covid_object") != null
        ) {
            // isStopped defaults to false when it is absent, as after 400, 401 or other codes.
            // position and waitingTime come through as null when they are missing.
            val isStopped = intent.getBooleanExtra("isStopped", false)
            val position = intent.getStringExtra("position")
            val waitingTime = intent.getStringExtra("waitingTime")
            listener.onWaitingQueuePositionReceived(
                isStopped,
                position,
                waitingTime,
                intent.getSerializableExtra("covid_object") as CovidActionLastUsedIndexWrapperObject
            )
        }
    }
}
