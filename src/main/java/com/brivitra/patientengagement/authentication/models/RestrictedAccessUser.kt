/*
 * Builds a restricted-access user whose patient, security points and nickname come from the
 * patient held in RestrictedAccessSessionManager. When that patient is absent, it falls back to
 * the MyChartUser defaults or to false. Expiry is counted from construction time.
 */
package com.brivitra.patientengagement.authentication.models

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.login.models.MyChartUser
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessSessionManager
import java.util.Date

/**
 * Represents a User in a restricted access state.
 */
class RestrictedAccessUser : MyChartUser() {
    /**
     * Captured when the object is constructed, and used as the start of the timeout window.
     */
    private val creationTimestamp = Date()

    /**
     * The timeout of the ticket grant.
     */
    var ticketTimeout = 0.0

    override fun getPatient(): MyChartPatient? {
        return RestrictedAccessSessionManager.restrictedPatient
    }

    override fun hasSecurityPoint(feature: String): Boolean {
        val patient = getPatient()
        // With no session patient, every security point reports false.
        return patient != null && patient.hasSecurityPoint(feature)
    }

    override fun getNickname(): String {
        val patient = getPatient()
        if (patient != null) {
            return patient.nickname
        }
        return super.getNickname()
    }

    override fun getNickname(c: Context?, preferRefusalName: Boolean): String {
        var nickname: String?
        val patient = getPatient()
        if (patient != null) {
            // The patient's nickname wins when it is non-null, and otherwise the base user's
            // nickname is used.
            nickname = patient.getNickname(c, preferRefusalName)
            if (nickname != null) {
                return nickname
            }
        }
        nickname = super.getNickname(c, preferRefusalName)
        return nickname
    }

    override fun isTimeout(): Boolean {
        // Date.time is in milliseconds, so ticketTimeout is too. For example, a user created at
        // 1000 with a ticketTimeout of 5000 times out once the clock passes 5999. With the default
        // of 0, the user counts as timed out from the moment of creation.
        return Date().time > creationTimestamp.time + ticketTimeout - 1
    }
}
