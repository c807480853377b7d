package com.brivitra.patientengagement.authentication.utilities

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.authentication.models.RestrictedAccessOrganization
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatient
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatientContext
import com.brivitra.patientengagement.authentication.models.RestrictedAccessUser
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PhonebookEntry
import com.brivitra.patientengagement.core.utilities.GsonUtil

/**
 * The one restricted access session (a sign-in with a restricted access token, apart from the
 * full sign-in): its organization, user and patient, and the theme its screens use.
 */
object RestrictedAccessSessionManager {

    @JvmStatic
    fun getInstance(): RestrictedAccessSessionManager = this

    /**
     * The theme of the session's screens: the branded theme given at sign-in, until the server's
     * theme replaces it.
     */
    var theme: IPETheme? = null

    var user: RestrictedAccessUser? = null
        private set

    var restrictedPatient: RestrictedAccessPatient? = null
        private set

    var organization: RestrictedAccessOrganization? = null
        private set

    var patientContext: RestrictedAccessPatientContext? = null
        private set

    /**
     * Starts the session of a successful restricted access sign-in: its user and the user's own
     * patient (the first one) come from the sign-in answer; the organization is the one signed in
     * to.
     */
    fun createPatientContext(response: AuthenticateResponse, org: PhonebookEntry): RestrictedAccessPatientContext {
        val gson = GsonUtil.getGson()
        val newUser = gson.fromJson(gson.toJson(response.userData), RestrictedAccessUser::class.java)
        val patient = response.userData.getPatient(0)
        restrictedPatient = patient?.let { gson.fromJson(gson.toJson(it), RestrictedAccessPatient::class.java) }
        user = newUser
        organization = RestrictedAccessOrganization(newUser, org)
        val context = RestrictedAccessPatientContext(org.orgId, newUser.identifier, restrictedPatient?.identifier)
        patientContext = context
        return context
    }

    /**
     * Ends the session; the theme goes with it.
     */
    fun clear() {
        patientContext = null
        organization = null
        restrictedPatient = null
        user = null
        theme = null
    }
}
