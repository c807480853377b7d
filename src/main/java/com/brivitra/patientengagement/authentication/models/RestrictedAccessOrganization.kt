/*
 * Presents a MyChartUser and a PhonebookEntry through the IPEOrganization interface while access
 * is restricted. Feature checks read the user's year-grouped service sets, and identity and naming
 * come from the phonebook entry. The theme comes from the shared RestrictedAccessSessionManager
 * rather than from either property. Both properties are var, so reassigning them changes what
 * later calls return.
 */
package com.brivitra.patientengagement.authentication.models

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2020
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2021
import com.brivitra.patientengagement.authentication.login.models.MyChartUser
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessSessionManager
import com.brivitra.patientengagement.core.images.ImageLoadListener
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PhonebookEntry
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.InternalErrors

/**
 * Represents an organization in a restricted access state.
 */
class RestrictedAccessOrganization (
    /**
     * The MyChartUser of the organization.
     */
    var user: MyChartUser,
    /**
     * The phonebook entry of the organization.
     */
    var phonebookEntry: PhonebookEntry
) : IPEOrganization  {

    /**
     * Maps app features onto the user's service sets grouped by year, and any feature not listed
     * here reports false. The four COVID features in the last branch all depend on one 2021
     * service. For example, COVID_TEST_RESULTS is true only when available2021Features contains
     * PRELOGIN_COVID_STATUS.
     */
    override fun isFeatureAvailable(supportedFeature: SupportedFeature): Boolean {
        return when (supportedFeature) {
            SupportedFeature.HAPPY_TOGETHER -> user.available2017Features.contains(EpicServicesAvailable2017.HAPPY_TOGETHER)
            SupportedFeature.COVID_STATUS -> user.available2020Features.contains(EpicServicesAvailable2020.COVID_STATUS)
            SupportedFeature.PRELOGIN_COVID_STATUS,
            SupportedFeature.COVID_VACCINE_RECONCILIATION,
            SupportedFeature.COVID_STATUS_ALWAYS_ON,
            SupportedFeature.COVID_TEST_RESULTS -> user.available2021Features.contains(EpicServicesAvailable2021.PRELOGIN_COVID_STATUS)
            else -> false
        }
    }

    /**
     * Returns the list of hosts allowed for the organization.
     */
    override fun getOrganizationAllowedHosts(): ArrayList<String> {
        // Copies the user's host list into a new ArrayList, so a caller that changes the result
        // leaves user.allowedHosts untouched.
        return ArrayList(this.user.allowedHosts)
    }

    override fun getCustomString(context: Context, customString: IPEOrganization.OrganizationCustomString): String {
        InternalErrors.throwInternalAppNotImplementedError()
        return ""
    }

    override fun getCustomString(
        context: Context,
        customString: IPEOrganization.OrganizationCustomString,
        parameters: Map<String, String>
    ): String {
        InternalErrors.throwInternalAppNotImplementedError()
        return ""
    }

    override fun getBaseImageUrlPath(): String? {
        InternalErrors.throwInternalAppNotImplementedError()
        return null
    }

    override fun getBrandHeader(context: Context, listener: ImageLoadListener) {
        InternalErrors.throwInternalAppNotImplementedError()
    }

    override fun getBrandLogo(context: Context, listener: ImageLoadListener, useDarkLogo: Boolean) {
        InternalErrors.throwInternalAppNotImplementedError()
    }

    override fun getHasAcordexLicense(): Boolean {
        InternalErrors.throwInternalAppNotImplementedError()
        return false
    }

    override fun getIdentifier(): String {
        // The organization identifier is the phonebook entry's orgId, so reassigning
        // phonebookEntry changes the identifier.
        return this.phonebookEntry.orgId
    }

    override fun getMyChartBrandName(): String {
        return this.phonebookEntry.myChartBrandName
    }

    override fun getOrganizationName(): String {
        // A null organization name becomes an empty string, which keeps the non-null return type.
        return this.phonebookEntry.organizationName ?: ""
    }

    override fun getTheme(): IPETheme? {
        // Reads the theme held in the session manager, so every instance sees the same theme and
        // gets null until one is set there.
        return RestrictedAccessSessionManager.theme
    }

    override fun getWebsiteName(): String? {
        return this.phonebookEntry.websiteName
    }

    override fun shouldSuppressHomepageOnboarding(context: Context): Boolean {
        InternalErrors.throwInternalAppNotImplementedError()
        return false
    }
}
