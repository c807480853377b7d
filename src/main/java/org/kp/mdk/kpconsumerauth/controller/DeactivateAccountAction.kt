/*
 * Opens DeactivateAccountActivity when the client info has a deactivation URL; with a null URL,
 * invoking it does nothing.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Intent
import org.kp.mdk.kpconsumerauth.ui.DeactivateAccountActivity

internal object DeactivateAccountAction : () -> Unit {
    override fun invoke() {
        if (SessionController.mClientInfo.signInHelpDeactivateURL != null) {
            val intent = Intent(SessionController.mContext, DeactivateAccountActivity::class.java)
            // NEW_TASK lets the start succeed when mContext is not an Activity; NO_ANIMATION skips
            // the transition.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            SessionController.mContext.startActivity(intent)
        }
    }

}
