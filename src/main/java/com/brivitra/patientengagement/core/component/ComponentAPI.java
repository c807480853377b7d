package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.List;

/**
 * An encounter's or patient's component pages, under one name for two components: the
 * friends-and-family updates (registered under {@link ComponentAPIKey#FriendsAndFamilyUpdates})
 * and the visits (past visit details, after-visit summaries and visit notes, registered under
 * {@link ComponentAPIKey#Visits}). Each component implements its own set; the other set answers
 * that the component has no such page.
 */
public interface ComponentAPI {

    /** The updates page of the context's encounter; null when the context has no encounter. */
    @Nullable
    default Fragment getFriendsAndFamilyUpdatesFragment(@NonNull EncounterContext encounterContext, @NonNull String activityTitle,
                                                @NonNull MyChartWebViewFragment.ButtonStyle buttonStyle) {
        return null;
    }

    @NonNull
    default ComponentAccessResult hasAccessForFriendsAndFamilyUpdates(@NonNull EncounterContext encounterContext) {
        return ComponentAccessResult.MISSING_SERVER_UPDATE;
    }

    /** The query parameter of a past visit link that names the page's mode. */
    default String getMOPastVisitDetailsModeQSP() {
        return null;
    }

    /** The query parameter of a past visit link that marks a visit at another organization. */
    default String getMOPastVisitDetailsIsExternalQSP() {
        return null;
    }

    default Fragment getMOPastVisitDetailsFragment(PatientContext patientContext, String activityTitle) {
        return null;
    }

    default Bundle getMOPastVisitDetailsBundle(PatientContext patientContext, Context context, String activityTitle,
                                               List<Parameter> encodedParameters) {
        return null;
    }

    default boolean isExternalVisit(String deepLinkUrl) {
        return false;
    }

    default boolean shouldUseMOPastVisitDetails(PatientContext patientContext, String deepLinkUrl) {
        return false;
    }

    default ComponentAccessResult hasAccessForAfterVisitSummary(EncounterContext encounterContext) {
        return ComponentAccessResult.MISSING_SERVER_UPDATE;
    }

    default Fragment getBedsideAfterVisitSummaryFragment(EncounterContext encounterContext, boolean showHeader, String activityTitle) {
        return null;
    }

    default Fragment getAvsPdfFragment(PatientContext patientContext, String dcsID, String orgID) {
        return null;
    }

    default ComponentAccessResult hasAccessForBedsideVisitNotes(EncounterContext encounterContext) {
        return ComponentAccessResult.MISSING_SERVER_UPDATE;
    }

    default Fragment getBedsideVisitNotesFragment(EncounterContext encounterContext, String activityTitle) {
        return null;
    }
}
