package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMedicationsComponentAPI;
import com.brivitra.patientengagement.core.component.TestResultsAPI;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.mychartnow.R;

import java.util.Collections;
import java.util.List;

/**
 * The activities a hospital stay offers in MyChart Now (a feature's "Activity"): each with its
 * icon, its name in the patient's context, and the kinds of alert its badge counts.
 */
public enum MyChartNowFeatureType {
    CareTeam(R.drawable.wp_now_tab_icon_careteam),
    Education(R.drawable.wp_now_tab_icon_education),
    Medications(R.drawable.wp_now_tab_icon_medications),
    Problems(R.drawable.wp_now_tab_icon_problems),
    Results(R.drawable.wp_now_tab_icon_testresults),
    Custom(R.drawable.wp_now_icon_missing);

    @DrawableRes
    private final int _icon;
    private final List<IPEAlert.PEAlertType> _alertTypes;

    MyChartNowFeatureType(@DrawableRes int icon) {
        _icon = icon;
        _alertTypes = Collections.emptyList();
    }

    /** The activity named by its descriptor (case ignored); null for none. */
    public static MyChartNowFeatureType enumFromActivity(String activity) {
        for (MyChartNowFeatureType type : values()) {
            if (type.name().equalsIgnoreCase(activity)) {
                return type;
            }
        }
        return null;
    }

    /** The descriptor by which the host names the activity (see enumFromActivity). */
    public static String getFeatureActivityDescriptor(MyChartNowFeatureType type) {
        return type == null ? null : type.name();
    }

    /**
     * Whether the patient may use the activity in the stay: the stay's medications and test results
     * as their components allow them; the other activities always.
     */
    public boolean hasSecurityForEncounter(EncounterContext encounterContext) {
        switch (this) {
            case Medications: {
                IMedicationsComponentAPI medications = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Medications, IMedicationsComponentAPI.class);
                return medications != null && medications.hasAccessForEncounterSpecificMedications(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED;
            }
            case Results: {
                TestResultsAPI results = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.TestResults, TestResultsAPI.class);
                return results != null && results.hasAccessForInpatientTestResults(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED;
            }
            default:
                return true;
        }
    }

    @DrawableRes
    public int getIcon() {
        return _icon;
    }

    @DrawableRes
    public int getClassicIcon() {
        return _icon;
    }

    public List<IPEAlert.PEAlertType> getEncounterSpecificAlertTypes() {
        return _alertTypes;
    }

    /** The activity's tab name in the patient's MyChart Now context (the plain name without one). */
    public String getDefaultName(Context context, PatientContext patientContext) {
        NowContextID contextID = patientContext == null || patientContext.getPatient() == null ? null
                : NowContextID.getValueFromString(patientContext.getPatient().getNowContextId());
        return context.getString((contextID == null ? NowContextID.None : contextID).getTabName(this));
    }
}
