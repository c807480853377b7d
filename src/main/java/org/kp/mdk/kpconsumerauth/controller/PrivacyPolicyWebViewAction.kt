/*
 * Replaces the shared SessionController context with the given one and then shows the privacy
 * policy fragment through showFragment, not the back-stack variant.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import org.kp.mdk.kpconsumerauth.ui.PrivacyPolicyFragment

internal class PrivacyPolicyWebViewAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        SessionController.mContext = context
        val fragment = PrivacyPolicyFragment.newInstance()
        SessionController.fragmentHelper.showFragment(fragment)
    }
}
