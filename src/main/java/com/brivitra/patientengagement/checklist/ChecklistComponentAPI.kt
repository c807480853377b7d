package com.brivitra.patientengagement.checklist

import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.IChecklistComponentAPI
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.session.EncounterContext
import java.util.Locale

/**
 * Component entry point for the Checklist. It builds the web view fragment for the current
 * encounter and reports access from the patient and organization alone.
 */
class ChecklistComponentAPI
    : IChecklistComponentAPI {

    companion object {
    }

    /**
     * Will return a Fragment containing a WebView implementation configured to display the Checklist
     * site.
     *
     * @param encounterContext The encounter context used to access the component.
     * @param activityTitle Title string to be shown in the action bar if component is presented over native activity.
     * @param buttonStyle the button style for the components buttons.
     * @return Returns a new instance of a MyChartWebViewFragment, or null if the context has no encounter.
     */
    override fun getChecklistFragment(
        encounterContext: EncounterContext,
        activityTitle: String, buttonStyle: MyChartWebViewFragment.ButtonStyle
    ): Fragment? {
        // Without an encounter there are no identifiers to send, so this returns null instead of a
        // fragment. Callers must handle the null.
        val encounter = encounterContext.encounter ?: return null

        val parameters: MutableList<Parameter> = mutableListOf()
        parameters.add(Parameter("NowEncounterCSN".lowercase(Locale.ROOT), encounter.identifier))
        // Both encounter identifiers are always sent together, CSN first and then UCI.
        parameters.add(Parameter("NowEncounterUCI".lowercase(Locale.ROOT), encounter.universalIdentifier))

        val webViewArgs = MyChartWebArgs(
            encounterContext,
            encounterContext,
            encounterContext,
            "checklist",
            parameters
        )

        // The page takes the plain manager. activityTitle and buttonStyle pass through unchanged.
        return MyChartWebViewFragment.newInstance(
            webViewArgs,
            MyChartWebViewFragmentManager(),  activityTitle,
            buttonStyle)
    }


    // Access needs only a patient and an organization. The encounter is not checked, so this can
    // return ACCESS_ALLOWED for a context where getChecklistFragment still returns null.
    override fun hasAccessForChecklist(encounterContext: EncounterContext): ComponentAccessResult {
        // If either the patient or the organization is missing, the result is NOT_AUTHENTICATED
        // rather than a denial.
        if (encounterContext.patient == null || encounterContext.organization == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED
        }

        return ComponentAccessResult.ACCESS_ALLOWED
    }
}
