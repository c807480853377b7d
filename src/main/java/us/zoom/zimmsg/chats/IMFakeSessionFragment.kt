package us.zoom.zimmsg.chats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmFakeSessionTitlebarBinding

/**
 * The page shown for a chat the user is asked to join (a join consent request), before the chat
 * itself exists: its title bar, whose back and close close it. What it shows below is not written.
 */
class IMFakeSessionFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmFakeSessionTitlebarBinding.inflate(inflater, container, false)
        binding.imageBack.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
