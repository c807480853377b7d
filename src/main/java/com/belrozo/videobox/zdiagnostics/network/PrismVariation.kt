package com.belrozo.videobox.zdiagnostics.network

import androidx.fragment.app.Fragment
import com.belrozo.videobox.zdiagnostics.data.ZmDiagnosticsPresenter

/**
 * The diagnostics network page's logic: a unite web page the fragment hands its lifecycle to.
 * Opening the page makes its web view, in which each page the view model is told to open loads.
 * Its unite module is the one the page's arguments name ("module_type"). It is the data page's
 * logic under its own unite name.
 */
class PrismVariation(fragment: Fragment) : ZmDiagnosticsPresenter(fragment) {

    override fun getUniteName(): String = TAG

    companion object {
        private const val TAG = "ZoomDiagnosticNetwork"
    }
}
