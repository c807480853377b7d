package org.kp.tpmg.preventivecare.alpha.view.mycareteam

import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj

/**
 * The host of the care team list: writes a message to the doctor tapped.
 */
interface MyCareTeamListener {
    fun onComposeClick(doctor: ProvdrJsonObj)
}
