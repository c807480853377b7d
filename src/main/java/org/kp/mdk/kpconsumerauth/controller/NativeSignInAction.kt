/*
 * Shows the native sign-in fragment through the back-stack variant. It then records a VIEW
 * analytics entry named "Native Sign On" with a null third argument, using the shared context.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment

internal object NativeSignInAction : () -> Unit {
    override fun invoke() {
        val nativeSignInFragment = NativeSignInFragment.newInstance()
        SessionController.fragmentHelper.showAndAddToBackStackFragment(nativeSignInFragment)
        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(SessionController.mContext, "Native Sign On",
                null, KPAnalytics.EventType.VIEW)
    }
}
