package com.brilavo.mdo.epicmychart.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import epic.mychart.android.library.api.interfaces.IWPPerson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The MyChart screen's state: the people the signed-in member may act for, and the member whose
 * care team the app asked to open (the MyChart ids the launcher put in the extras).
 */
class EpicMyChartViewModel : ViewModel() {

    private val proxyList = MutableStateFlow<List<IWPPerson>>(emptyList())

    val myChartProxyList: StateFlow<List<IWPPerson>> get() = proxyList

    var careTeamWprInternalId: String? = null
        private set

    var careTeamMyChartId: String? = null
        private set

    fun setMyChartProxyList(list: List<IWPPerson>) {
        proxyList.value = list
    }

    fun handleCareTeamNavigation(bundle: Bundle) {
        careTeamWprInternalId = bundle.getString("wprInternalId")
        careTeamMyChartId = bundle.getString("myChartID")
    }
}
