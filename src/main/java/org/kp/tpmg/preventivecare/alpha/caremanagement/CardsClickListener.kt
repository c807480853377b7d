package org.kp.tpmg.preventivecare.alpha.caremanagement

import android.app.Activity
import android.content.Context
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject

/**
 * A tapped card or resource row of the care-management (COVID) list, opened by its navigation
 * type and data.
 */
interface CardsClickListener {
    fun openGeneric(
        activity: Activity,
        context: Context,
        mrn: String,
        type: String,
        typeData: String,
        title: String,
        vaccine: CarePathManagementVaccineObject?,
        vaccineOptions: VaccineOptions?
    )
}
