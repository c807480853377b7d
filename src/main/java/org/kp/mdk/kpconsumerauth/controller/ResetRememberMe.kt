/*
 * Clears remembered sign-in by saving an empty remember-me user name and setting the remember-me
 * state to false.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.controller.SessionController.getPreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController.mContext

internal val resetRememberMe: () -> Unit = {
    getPreferenceController(mContext).saveRememberMeUserName("", mContext)
    getPreferenceController(mContext).saveRememberMeState(false)
}
