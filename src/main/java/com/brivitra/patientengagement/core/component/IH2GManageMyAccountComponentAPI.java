/*
 * Declares the community account management API. It starts a community loading-status request,
 * marks a feature as being checked, builds the refresh activity intent for a feature area, and
 * reports whether async loading and the manage-accounts feature are available.
 * CommunityUpdateContext names those feature areas and ties each one to a deep link identifier.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Component API for the H2G Manage My Account component.
 */
public interface IH2GManageMyAccountComponentAPI extends ComponentApiBase {
    void launchCommunityLoadingStatusRequest(Context context);
    void setFeatureIsCurrentlyCheckingStatus(String feature);
    Intent getCommunityRefreshActivityIntent(PatientContext patientContext, Context context, IH2GManageMyAccountComponentAPI.CommunityUpdateContext contextURL);
    boolean canAsynLoadingExternalData();
    boolean isCommunityManageMyAccountsFeatureAvailable();

    /**
     * Each constant maps to exactly one DeepLinkFeatureIdentifier, returned by getValue;
     * MANAGEMYACCOUNT maps to COMMUNITY_MANAGE_LINKED.
     */
    enum CommunityUpdateContext {
        ALLERGIES(DeepLinkFeatureIdentifier.ALLERGIES),
        HEALTHISSUES(DeepLinkFeatureIdentifier.HEALTH_ISSUES),
        APPOINTMENTS(DeepLinkFeatureIdentifier.APPOINTMENTS),
        TESTRESULT(DeepLinkFeatureIdentifier.TEST_RESULTS),
        MEDICATION(DeepLinkFeatureIdentifier.MEDICATIONS),
        MANAGEMYACCOUNT(DeepLinkFeatureIdentifier.COMMUNITY_MANAGE_LINKED);

        private DeepLinkFeatureIdentifier communityUpdateContextURL;

        CommunityUpdateContext(DeepLinkFeatureIdentifier communityUpdateContextURL) {
            this.communityUpdateContextURL = communityUpdateContextURL;
        }

        public DeepLinkFeatureIdentifier getValue() {
            return communityUpdateContextURL;
        }
    };
}
