package org.kp.mdk.kpconsumerauth.model.error

import java.io.Serializable

/**
 * What the access status service says about a refused access: the member's account details,
 * among them whether a second sign-in factor is required.
 */
data class AccessStatusFailureReason(
    val userInfo: UserInfo?
) : Serializable {
    data class UserInfo(val mfa: Boolean?) : Serializable
}
