package com.brivitra.patientengagement.core.session;

import android.content.Context;

import com.brivitra.patientengagement.core.images.ImageLoadListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Organization data that OrganizationContext looks up by identifier through SessionManager.
 * Callers such as OnboardingView treat a null getTheme result as no theme. By default
 * getSamlLoginCookiesToPersist returns null rather than an empty list, and the default cookie
 * domain is an empty string.
 */
public interface IPEOrganization {

    /**
     * @return Organization name for org
     */
    String getOrganizationName();

    /**
     * Retrieves the Website name for organization
     * @return Website name of organization
     */
    String getWebsiteName();

    /**
     * Retrieves brand name for organization
     */
    String getMyChartBrandName();

    /**
     * Retrieves string representing the organization id
     *
     * @return string representing organization id
     */
    String getIdentifier();

    /**
     * Loads the organization's brand logo.
     */
    void getBrandLogo(Context context, ImageLoadListener listener, boolean fromCacheOnly);

    /**
     * Loads the organization's brand header image.
     */
    void getBrandHeader(Context context, ImageLoadListener listener);

    /**
     * Returns true if the Acordex license is turned on in the org.
     */
    boolean getHasAcordexLicense();

    /**
     * Returns true if the org will allow use of the supplied SupportedFeature.
     */
    boolean isFeatureAvailable(SupportedFeature supportedFeature);

    /**
     * This method determines if the org should suppress the homepage onboarding flows.
     */
    boolean shouldSuppressHomepageOnboarding(Context context);

    /**
     * Keys for getCustomString, one for each string an organization may customize.
     */
    enum OrganizationCustomString {
        SHARE_EVERYWHERE_ADDITIONAL_TEXT,
        SHARE_EVERYWHERE,
        TEST_RESULTS_PRE_TEXT,
        TEST_RESULTS_POST_TEXT,
        RX_REFILL_BODY_REFILL_PREFIX,
        LIST_SEPARATOR_PRIMARY,
        MEDICATIONS_HOSPITAL_ADMISSION_BANNER_TEXT,
        /**
         * Proxy variant of the hospital admission banner text above.
         */
        MEDICATIONS_HOSPITAL_ADMISSION_BANNER_PROXY_TEXT,
        TEST_RESULTS,
        MEDICATIONS,
        QUESTIONNAIRES,
        PREVENTIVE_CARE,
        EVISIT_NAME,
        MyDocuments,
        TODO,
        PREGNANCY_HUB,
        MESSAGES,
        SHARE_MY_RECORD,
        SWITCH_PATIENTS,
        SELECT_PATIENT_TO_VIEW,
        /**
         * Accessibility variant of the preceding key.
         */
        SELECT_PATIENT_TO_VIEW_ACCESSIBILITY,
        EMERGENCY_PHONE_NUMBER,
        /**
         * Current and past screening statuses each have a low, medium and high risk key.
         */
        COVID_SCREENING_STATUS_LOW_RISK,
        COVID_SCREENING_STATUS_MEDIUM_RISK,
        COVID_SCREENING_STATUS_HIGH_RISK,
        COVID_PAST_SCREENING_STATUS_LOW_RISK,
        COVID_PAST_SCREENING_STATUS_MEDIUM_RISK,
        COVID_PAST_SCREENING_STATUS_HIGH_RISK,
        COVID_STATE_REGISTRY_NAME,
        COVID_ACTIVITY_TITLE,
    }

    /**
     * Some organizations may choose to customize their strings. This method fetches
     * these custom strings.
     *
     * @param stringTitle The string to fetch.
     * @return The string value of the custom string defined for this org.
     */
    String getCustomString(Context context, OrganizationCustomString stringTitle);

    /**
     * Some organizations may choose to customize their strings. This method fetches
     * these custom strings.
     *
     * @param stringTitle The string to fetch.
     * @param replacementVariables A map with keysets representing strings to replace variables in localized string, replacing them with a corresponding value from the value set.
     * @return The customized string value for the provided identifier.
     */
    String getCustomString(Context context, OrganizationCustomString stringTitle, Map<String, String> replacementVariables);

    /**
     * Returns the theme associated with the organization.
     */
    IPETheme getTheme();

    /**
     * Returns the base URL path to retrieve logos from.
     */
    String getBaseImageUrlPath();

    /**
     * Gets the list of SAML login cookie names that should be persisted for this organization.
     * @return The list of SAML login cookie names that should be persisted for this organization.
     */
    default ArrayList<String> getSamlLoginCookiesToPersist() { return null; }

    /**
     * String domain used to save SAML login cookie names that should be persisted for this organization.
     * @return The string domain used to save SAML login cookie names that should be persisted for this organization.
     */
    default String getSamlLoginDomainToUseForCookiesToPersist() { return ""; }

    /**
     * The hosts whose pages the organization's web views may open; none by default.
     */
    default ArrayList<String> getOrganizationAllowedHosts() { return new ArrayList<>(); }

}
