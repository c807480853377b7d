/*
 * Decides whether visit screens may open for a patient or an encounter, and builds the fragments
 * or argument bundles that show them. Each access check returns a ComponentAccessResult. A missing
 * organization or patient gives NOT_AUTHENTICATED. After that, server features and security points
 * are checked in order, and the first failing check decides the result. Past visit details and
 * visit notes load web pages through MyChartWebViewFragment, while after visit summaries use their
 * own fragments. shouldUseMOPastVisitDetails combines the past-visit access check with a look at
 * the deep link URL.
 */
package com.brivitra.patientengagement.visits

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentAPI
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.visits.fragments.AvsPdfFragment
import com.brivitra.patientengagement.visits.fragments.BedsideAfterVisitSummaryFragment

/**
 * Exposes functionality relating to the Visits component
 */
class VisitsComponentAPI : ComponentAPI {

    /**
     * These query string names are returned by the overrides below, and the mode name is also read
     * from deep links in shouldUseMOPastVisitDetails.
     */
    companion object {

        const val KEY_MO_PAST_VISIT_DETAILS_MODE_QSP = "pageMode"
        const val KEY_MO_PAST_VISIT_DETAILS_IS_EXTERNAL_QSP = "isExternal"
    }

    //region Query string parameter names

    override fun getMOPastVisitDetailsModeQSP(): String {
        return KEY_MO_PAST_VISIT_DETAILS_MODE_QSP
    }

    override fun getMOPastVisitDetailsIsExternalQSP(): String {
        return KEY_MO_PAST_VISIT_DETAILS_IS_EXTERNAL_QSP
    }

    //endregion

    //region Past visit details

    fun checkPastVisitDetailsAccess(patientContext: PatientContext?): ComponentAccessResult {
        val organization = patientContext?.organization ?: return ComponentAccessResult.NOT_AUTHENTICATED
        val patient = patientContext.patient ?: return ComponentAccessResult.NOT_AUTHENTICATED
        val organizationForPatient = patientContext.organization ?: return ComponentAccessResult.NOT_AUTHENTICATED

        // The server feature is checked before the security point, so a server without
        // MO_PAST_VISIT_DETAILS reports MISSING_SERVER_UPDATE even when the patient also lacks
        // PASTVISITDETAILS.
        if (!organizationForPatient.isFeatureAvailable(SupportedFeature.MO_PAST_VISIT_DETAILS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE
        }
        return if (!patient.hasSecurityPoint("PASTVISITDETAILS")) {
            ComponentAccessResult.MISSING_SECURITY
        } else {
            ComponentAccessResult.ACCESS_ALLOWED
        }
    }

    /**
     * Opens the "visitsummary" page with a close button and no extra parameters, unlike
     * getMOPastVisitDetailsBundle, which takes the caller's encoded parameters.
     */
    override fun getMOPastVisitDetailsFragment(patientContext: PatientContext, activityTitle: String?): Fragment {
        return MyChartWebViewFragment.newInstance(
            MyChartWebArgs(
                patientContext,
                patientContext,
                "visitsummary",
                null
            ),
            null,
            activityTitle,
            MyChartWebViewFragment.ButtonStyle.CLOSE,
            true
        )
    }

    override fun getMOPastVisitDetailsBundle(
        patientContext: PatientContext,
        context: Context,
        activityTitle: String?,
        encodedParameters: MutableList<Parameter>
    ): Bundle {
        // The bundle carries the web arguments, the close button style, a refresh flag set to true
        // and the title, each under its own string key.
        val webArgs = MyChartWebArgs(
            patientContext, patientContext,
            "visitsummary", encodedParameters
        )

        val bundle = Bundle()
        bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webArgs)
        bundle.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.value)
        bundle.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true)
        bundle.putString("MyChartWebViewFragment.KEY_TITLE", activityTitle)
        return bundle
    }

    /**
     * This is a plain substring test on the whole URL, so a marker matches anywhere in it. For
     * example, a URL containing "eorgid=5" returns true, and null returns false.
     */
    override fun isExternalVisit(deepLinkUrl: String?): Boolean {
        return deepLinkUrl != null &&
                (deepLinkUrl.contains("h2g_org_id") ||
                        deepLinkUrl.contains("eorgid") ||
                        deepLinkUrl.contains("isExternal"))
    }

    override fun shouldUseMOPastVisitDetails(patientContext: PatientContext?, deepLinkUrl: String?): Boolean {
        val isExternalVisit = isExternalVisit(deepLinkUrl)

        // Denied access always gives false. An allowed internal visit gives true. An allowed
        // external visit gives true only when its URL has a non-blank pageMode query parameter, so
        // "...?eorgid=1&pageMode=x" is true and "...?eorgid=1" is false.
        val accessResult = checkPastVisitDetailsAccess(patientContext)
        if (accessResult != ComponentAccessResult.ACCESS_ALLOWED)
        {
            return false
        }
        else if (isExternalVisit)
        {
            // deepLinkUrl cannot be null here, because isExternalVisit returned true; the fallback
            // to an empty string only satisfies the type.
            return !StringUtils2.isNullOrWhiteSpace(Uri.parse(deepLinkUrl ?: "").getQueryParameter(KEY_MO_PAST_VISIT_DETAILS_MODE_QSP))
        }

        return true
    }

    //endregion

    //region AVS

    override fun hasAccessForAfterVisitSummary(encounterContext: EncounterContext): ComponentAccessResult {
        // After visit summaries need only a signed-in organization and patient plus the
        // VISITSUMMARY security point; no server feature is checked.
        val organization = encounterContext.organization ?: return ComponentAccessResult.NOT_AUTHENTICATED
        val patient = encounterContext.patient ?: return ComponentAccessResult.NOT_AUTHENTICATED

        return if (!patient.hasSecurityPoint("VISITSUMMARY")) {
            ComponentAccessResult.MISSING_SECURITY
        } else {
            ComponentAccessResult.ACCESS_ALLOWED
        }
    }

    override fun getBedsideAfterVisitSummaryFragment(
        encounterContext: EncounterContext,
        showHeader: Boolean,
        activityTitle: String?
    ): Fragment {
        return BedsideAfterVisitSummaryFragment.newInstance(encounterContext, showHeader, activityTitle)
    }

    override fun getAvsPdfFragment(patientContext: PatientContext?, dcsID: String, orgID: String?): Fragment {
        // The last two arguments are passed as empty strings.
        return AvsPdfFragment.newInstance(patientContext, dcsID, orgID, "", "")
    }

    //endregion

    //region Visit notes

    override fun hasAccessForBedsideVisitNotes(encounterContext: EncounterContext): ComponentAccessResult {
        val organization = encounterContext.organization ?: return ComponentAccessResult.NOT_AUTHENTICATED
        val patient = encounterContext.patient ?: return ComponentAccessResult.NOT_AUTHENTICATED

        // The deny point wins: a patient holding DENYBEDSIDECLINICALNOTES is refused even with
        // NOTESHARING. Without the deny point, NOTESHARING is still required.
        if (patient.hasSecurityPoint("DENYBEDSIDECLINICALNOTES")) {
            return ComponentAccessResult.MISSING_SECURITY
        }
        if (!patient.hasSecurityPoint("NOTESHARING")) {
            return ComponentAccessResult.MISSING_SECURITY
        }
        return ComponentAccessResult.ACCESS_ALLOWED
    }

    /**
     * Returns null instead of a fragment when the context, its encounter or access is missing, so
     * callers must handle null.
     */
    override fun getBedsideVisitNotesFragment(encounterContext: EncounterContext?, activityTitle: String?): Fragment? {
        if (encounterContext == null) {
            return null // can't get visit notes if the EncounterContext is null
        }
        val encounter = encounterContext.encounter ?: return null // can't get visit notes if the EncounterContext's encounter is null
        if (hasAccessForBedsideVisitNotes(encounterContext) != ComponentAccessResult.ACCESS_ALLOWED) return null
        val parameters: MutableList<Parameter> = ArrayList()
        // The encounter identifier is sent to the "visitnotes" page as its "csn" parameter.
        parameters.add(Parameter("csn", encounter.identifier))
        // The encounter context is passed three times here, while the past-visit arguments pass
        // the patient context twice.
        val webViewArgs = MyChartWebArgs(encounterContext, encounterContext, encounterContext, "visitnotes", parameters)
        return MyChartWebViewFragment.newInstance(webViewArgs, null, activityTitle, MyChartWebViewFragment.ButtonStyle.CLOSE)
    }

    //endregion
}
