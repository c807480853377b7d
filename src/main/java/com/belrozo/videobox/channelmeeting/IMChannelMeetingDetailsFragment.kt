package com.belrozo.videobox.channelmeeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmChannelMeetingDetailsBinding

/**
 * The meetings of a chat channel (the session in the arguments' "sessionID"): a title bar whose
 * back and close buttons close the page, over the list of the channel's meetings. The chat engine
 * of this build lists no channel meetings, so the list stays empty.
 */
open class IMChannelMeetingDetailsFragment : ZMDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ZmChannelMeetingDetailsBinding.inflate(inflater, container, false)
        binding.rvMeetingDetails.layoutManager = LinearLayoutManager(inflater.context)
        binding.btnBack.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
