/*
 * Sends the fingerprint-enabled audit log and opts in to biometrics. Then, only once the refresh
 * token controller is set, it either shows a biometric gate check on the main thread and logs an
 * "Opted-In" event, or tells the event handler it is not ready.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.f
import androidx.fragment.app.FragmentActivity
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.Executor

internal class BiometricOptInAction(
    private val activity: FragmentActivity?,
    private val callback: f.a
) : () -> Unit {
    override fun invoke() {
        SessionController.sendFingerPrintEnabledAuditLog()
        SessionController.biometricsWrapper.biometricOptIn()
        val executor: Executor = DaggerWrapper.getComponent(SessionController.mContext).executor

            // lateinit property: reading it before it has been set throws
            if (runCatching { SessionController.refreshTokenController }.isSuccess) {

                // The gate check is given the controller just confirmed to be initialized.
                if (SessionController.biometricsWrapper.isReadyToAddBiometricsGateCheck(SessionController.refreshTokenController)) {
                    executor.launchMain {
                        // Without an activity, SessionController.startActivity supplies the
                        // context before the prompt is shown.
                        SessionController.mContext = if (activity != null) {
                            activity
                        } else {
                            SessionController.startActivity()
                        }
                        // Falls back to SessionController.activity when no activity was passed in.
                        SessionController.showBiometricForGateCheck(
                            true,
                            callback,
                            activity ?: SessionController.activity
                        )
                        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
                            SessionController.mContext,
                            "Opted-In",
                            null,
                            KPAnalytics.EventType.VIEW
                        )
                    }
                } else {
                    // With no event handler set, the not-ready case ends silently.
                    SessionController.mEventHandler?.onNotReadyToAddBiometricsGateCheck()
                }
            }
        }
}
