/*
 * Holds one COVID action's data as a Java-serializable bean; every field starts non-null except
 * vaccineOptions, the only one readers must null-check.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model

import java.io.Serializable

import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject

class CovidActionLastUsedIndexWrapperObject : Serializable {
    var vaccineOptions: VaccineOptions? = null
    var mrn: String = ""
    var type: String = ""
    var typeData: String = ""
    var title: String = ""
    /**
     * Each instance builds its own vaccine object, so instances never share one by default.
     */
    var vaccine: CarePathManagementVaccineObject = CarePathManagementVaccineObject()
}
