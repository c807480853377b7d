package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin

/**
 * Builds a sign-in error's text for the organization signed in to, from the result's intent.
 */
fun interface IErrorStringProvider {
    fun getErrorString(context: Context, org: OrganizationLogin, intent: Intent?): String
}
