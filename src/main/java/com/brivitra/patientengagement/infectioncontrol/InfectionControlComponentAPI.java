/*
 * Decides whether a patient context may use the COVID status feature, and builds its fragment and
 * its pre-login widget. hasAccessForCovidStatus is the base check; the pre-login check and
 * makeCovidStatusFragment both depend on it. The two widget factories differ only in scope: each
 * creates the view, gets a CovidStatusViewModel scoped to the given fragment or activity, and
 * binds them together.
 */
package com.brivitra.patientengagement.infectioncontrol;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IInfectionControlComponentAPI;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.infectioncontrol.fragments.CovidStatusFragments;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatusViewModel;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatusModel;
import com.brivitra.patientengagement.infectioncontrol.views.PreloginCovidStatusView;

public class InfectionControlComponentAPI implements IInfectionControlComponentAPI {

    @Override
    public ComponentAccessResult hasAccessForCovidStatus(PatientContext patientContext) {
        IPEOrganization organization = patientContext.getOrganization();
        Person patient = patientContext.getPatient();
        // A missing patient or organization counts as not authenticated, before any feature is
        // checked.
        if (patient == null || organization == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // With the always-on feature, access needs the granting COVIDSTATUS point. Otherwise the
        // COVID_STATUS feature must be present, and the DENYINFECTIOUSDISEASESTATUS point blocks
        // access.
        if (organization.isFeatureAvailable(SupportedFeature.COVID_STATUS_ALWAYS_ON)) {
            if (!patient.hasSecurityPoint("COVIDSTATUS")) {
                return ComponentAccessResult.MISSING_SECURITY;
            }
        } else {
            if (!organization.isFeatureAvailable(SupportedFeature.COVID_STATUS)) {
                return ComponentAccessResult.MISSING_SERVER_UPDATE;
            } else if(patient.hasSecurityPoint("DENYINFECTIOUSDISEASESTATUS")){
                return ComponentAccessResult.MISSING_SECURITY;
            }
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public ComponentAccessResult hasAccessForPreloginCovidStatus(PatientContext patientContext) {
        // The checks run in order and the first failure is returned. For example, a proxy whose
        // organization lacks COVID_STATUS gets MISSING_SERVER_UPDATE, not MISSING_SECURITY.
        // Proxies are refused even when the base check allows them.
        ComponentAccessResult authenticatedResult = hasAccessForCovidStatus(patientContext);
        if (authenticatedResult != ComponentAccessResult.ACCESS_ALLOWED) {
            return authenticatedResult;
        } else if (patientContext.isPatientProxy()) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.PRELOGIN_COVID_STATUS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public View makePreloginCovidStatusWidget(Context context, Fragment fragment, PhonebookEntry entry, IPETheme theme, LiveModel liveModel) {
        PreloginCovidStatusView preloginCovidStatusWidget = new PreloginCovidStatusView(context);
        // A ViewModelProvider keyed to the fragment returns the same view model for that fragment
        // while it lives, so widgets made for one fragment share state.
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragment);
        CovidStatusViewModel covidStatusViewModel = viewModelProvider.get(CovidStatusViewModel.class);
        preloginCovidStatusWidget.bind(
                fragment, covidStatusViewModel, entry, theme, liveModel instanceof CovidStatusModel ? (CovidStatusModel) liveModel : null);
        return preloginCovidStatusWidget;
    }

    @Override
    public Fragment makeCovidStatusFragment(PatientContext patientContext, String json) {
        Fragment toReturn = null;
        // Returns null when the context is null or access is not allowed, so callers must handle a
        // missing fragment.
        if (patientContext != null &&
                hasAccessForCovidStatus(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            toReturn = CovidStatusFragments.newInstance(patientContext, json);
        }

        return toReturn;
    }

    @Override
    public View makePreloginCovidStatusWidget(Context context, FragmentActivity fragmentActivity, PhonebookEntry entry, IPETheme theme, LiveModel liveModel) {
        PreloginCovidStatusView preloginCovidStatusWidget = new PreloginCovidStatusView(context);
        // Activity-scoped version, so every widget created for the same activity shares one view
        // model.
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragmentActivity);
        CovidStatusViewModel covidStatusViewModel = viewModelProvider.get(CovidStatusViewModel.class);
        preloginCovidStatusWidget.bind(
                fragmentActivity, covidStatusViewModel, entry, theme, liveModel instanceof CovidStatusModel ? (CovidStatusModel) liveModel : null);
        return preloginCovidStatusWidget;
    }
}
