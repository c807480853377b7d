package us.zoom.zphone.zpbx.ui.p2t

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.databinding.ZmPttChannelDetailFragmentBinding
import us.zoom.zphone.zpbx.ptt.CmmPttManager

/**
 * One push-to-talk channel (the "channel_id" argument, as PTTChannelDetailActivity passes it): its
 * name, its active members, connect (join the channel through the PTT service) while not joined and
 * disconnect (leave it) while joined; the title's left button closes the screen.
 */
class PTTChannelDetailFragment : ZMFragment() {

    companion object {
        const val ARG_CHANNEL_ID = "channel_id"
    }

    private var binding: ZmPttChannelDetailFragmentBinding? = null

    val channelId: String?
        get() = arguments?.getString(ARG_CHANNEL_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmPttChannelDetailFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.panelTitleLeft.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.connectBtn.setOnClickListener { onClickConnect() }
        binding.disconnectButton.setOnClickListener { onClickDisconnect() }
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the channel as the PTT manager holds it now; a channel it does not hold shows no name. */
    private fun refresh() {
        val binding = binding ?: return
        val channel = channelId?.let { CmmPttManager.getChannelMap()[it] }
        val name = channel?.channelName.orEmpty()
        binding.channelNameTop.text = name
        binding.channelNameCenter.text = name
        binding.channelMemCounts.text = (channel?.memberCount ?: 0).toString()
        val joined = channel?.isJoined == true
        binding.connectBtn.visibility = if (joined) View.GONE else View.VISIBLE
        binding.disconnectButton.visibility = if (joined) View.VISIBLE else View.GONE
    }

    private fun onClickConnect() {
        val id = channelId ?: return
        CmmPttManager.getPttService()?.joinChannel(id)
    }

    private fun onClickDisconnect() {
        val id = channelId ?: return
        CmmPttManager.leaveChannelWithNotice(id, true)
    }
}
