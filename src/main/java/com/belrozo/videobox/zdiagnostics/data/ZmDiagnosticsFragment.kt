/*
 * A dialog fragment that hands its lifecycle to a ZmDiagnosticsPresenter, which builds the view
 * and does the work. onCreate reaches the presenter after the superclass call, while the teardown
 * callbacks reach it before the superclass runs. The lazy-load hook starts the presenter's
 * navigation logic.
 */
package com.belrozo.videobox.zdiagnostics.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMLazyLoadDialogFragment

class ZmDiagnosticsFragment : ZMLazyLoadDialogFragment() {

    /**
     * Built with the fragment itself, so it exists before onCreate and lives as long as this
     * instance.
     */
    private val presenter: ZmDiagnosticsPresenter = ZmDiagnosticsPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return presenter.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Called by the lazy-load base class, which decides the timing; this fragment never calls it
     * directly.
     */
    override fun lazyLoadData() {
        presenter.executeBusinessForNavigate()
    }

}
