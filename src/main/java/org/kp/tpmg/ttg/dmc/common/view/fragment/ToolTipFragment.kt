/*
 * newInstance stores the label key under "label". onCreateView reads it back and shows the
 * localized "dmc_info" title above that key's localized text.
 */
package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities

/**
 * The explanation behind a card label's info icon: the localized text of the label's key.
 */
class ToolTipFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dmc_tooltip_fragment, container, false)
        val context = requireContext()
        val resourceMap = DMCUtilities.initializeLocale(context)
        // requireArguments throws IllegalStateException if the fragment was built without
        // arguments rather than through newInstance.
        val label = requireArguments().getString("label", "")
        view.findViewById<TextView>(R.id.dmc_tooltip_title).text = DMCUtilities.getStringOnKey(context, resourceMap, "dmc_info")
        view.findViewById<TextView>(R.id.dmc_tooltip_text).text = DMCUtilities.getStringOnKey(context, resourceMap, label)
        return view
    }

    companion object {
        /**
         * Use this rather than the constructor, so that the label survives the system recreating
         * the fragment from its arguments.
         */
        fun newInstance(label: String): ToolTipFragment {
            val fragment = ToolTipFragment()
            fragment.arguments = Bundle().apply { putString("label", label) }
            return fragment
        }
    }
}
