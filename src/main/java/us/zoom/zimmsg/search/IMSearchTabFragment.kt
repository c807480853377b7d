package us.zoom.zimmsg.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.FragmentImSearchTabBinding

/**
 * The team chat's search page: its search bar and back, which closes it. The result tabs are not
 * written (the engine stand-in answers no searches).
 */
class IMSearchTabFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentImSearchTabBinding.inflate(inflater, container, false)
        binding.btnBack.setOnClickListener { dismiss() }
        return binding.root
    }
}
