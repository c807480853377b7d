/*
 * Holds one MFA delivery target with its SMS or email type and id, all serializable.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class MFAConfig(val target: String, val type: MFAType, val id: String) :
    Serializable {
    enum class MFAType : Serializable {
        SMS, EMAIL
    }

    /**
     * Unlike the outer class, this is not Serializable, and its type field stays a plain String,
     * not MFAType.
     */
    data class DeviceValuesFromJSon(
        val id: String,
        val type: String,
        val target: String,
        val usable: Boolean,
        val nickname: String,
        val defaultDevice: Boolean
    )
}
