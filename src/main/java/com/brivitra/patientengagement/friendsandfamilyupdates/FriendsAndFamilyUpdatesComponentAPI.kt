/*
 * Provides the friends and family updates feature through the ComponentAPI interface. One method
 * builds a web view fragment that opens the friendsandfamilyupdates page, passing the encounter's
 * identifier as the csn parameter. The other method reports whether both an organization and a
 * patient are present. Neither method keeps state between calls.
 */
package com.brivitra.patientengagement.friendsandfamilyupdates

import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.ComponentAPI
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.session.EncounterContext

class FriendsAndFamilyUpdatesComponentAPI : ComponentAPI {

    /**
     * Builds and returns the friends and family updates web fragment for the encounter of
     * [encounterContext], or null if the context has no encounter.
     */
    override fun getFriendsAndFamilyUpdatesFragment(
        encounterContext: EncounterContext,
        activityTitle: String,
        buttonStyle: MyChartWebViewFragment.ButtonStyle
    ): Fragment? {
        // Without an encounter there is no identifier to pass, so no fragment is built.
        val encounter = encounterContext.getEncounter() ?: return null
        val parameterList: MutableList<Parameter> = arrayListOf()
        parameterList.add(Parameter("csn", encounter.getIdentifier()))
        // The same encounterContext fills all three leading arguments.
        val myChartWebArgs = MyChartWebArgs(
            encounterContext, encounterContext, encounterContext, "friendsandfamilyupdates",
            parameterList
        )
        // Each call creates a new MyChartWebViewFragmentManager for the fragment it builds.
        return MyChartWebViewFragment.newInstance(
            myChartWebArgs,
            MyChartWebViewFragmentManager(),
            activityTitle,
            buttonStyle
        )
    }

    override fun hasAccessForFriendsAndFamilyUpdates(encounterContext: EncounterContext): ComponentAccessResult {
        val organization = encounterContext.getOrganization()
        val patient = encounterContext.getPatient()
        // Both the organization and the patient must be present; if either is null, the result is
        // NOT_AUTHENTICATED.
        return if (organization == null || patient == null) {
            ComponentAccessResult.NOT_AUTHENTICATED
        } else {
            ComponentAccessResult.ACCESS_ALLOWED
        }
    }

    companion object
}
