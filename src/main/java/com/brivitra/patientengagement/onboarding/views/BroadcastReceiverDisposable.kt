/*
 * Compose disposable-effect result that, on disposal, passes the lazily held receiver to
 * BroadcastManager for unregistration.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

// Unregisters the receiver when the effect is disposed.
class BroadcastReceiverDisposable(private val context: Context, private val receiver: Lazy<BroadcastReceiver>) :
    DisposableEffectResult {
    override fun dispose() {
        // Reading receiver.value creates the receiver here if nothing accessed it before disposal.
        BroadcastManager.unregisterReceiver(context, receiver.value)
    }
}
