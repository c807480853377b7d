package com.brivitra.patientengagement.authentication.login.utilities

import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin

/**
 * Told when more of an organization's sign-in configuration or branding has been loaded.
 */
interface IOrganizationUpdateListener {
    fun onOrgUpdated(org: OrganizationLogin)
}
