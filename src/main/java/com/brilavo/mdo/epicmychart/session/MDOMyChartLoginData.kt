/*
 * Holds process-wide mutable login state in one singleton; configData stays null and the other
 * fields keep empty defaults until assigned.
 */
package com.brilavo.mdo.epicmychart.session

import com.brilavo.mdo.epicmychart.model.MDOMyChartConfig

import epic.mychart.android.library.api.interfaces.IWPPerson

object MDOMyChartLoginData {
    var configData: MDOMyChartConfig? = null
    var disableScreenShot: Boolean = false
    var deploymentId : String = ""
    var myChartProxyList: List<IWPPerson> = ArrayList()
}
