/*
 * Hosts a screen whose work is all done by a PrismVariation built around this fragment. Each
 * lifecycle callback is forwarded to it, and the lazy-load hook runs its navigate step. The view
 * it returns becomes this fragment's view.
 */
package com.belrozo.videobox.zdiagnostics.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMILazyLoadFragment

class ZoomDiagnosticNetworkFragment : ZMILazyLoadFragment() {
    private val logic = PrismVariation(this)

    override fun lazyLoadData() {
        logic.executeBusinessForNavigate()
    }

    /**
     * The superclass runs before the delegate in onCreate, and again in both destroy callbacks, so
     * the delegate always sees the fragment's state after the base class has updated it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logic.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return logic.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        logic.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logic.onDestroyView()
    }
}
