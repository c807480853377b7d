package us.zoom.zimmsg.teamchat.comm.mlist

import android.view.LayoutInflater
import android.view.ViewGroup
import us.zoom.videomeetings.databinding.ZmMmMessageDateMarkerBinding

/** A date header row on the message list's date marker layout, its text the header's date. */
class DefaultDateHeaderViewHolder private constructor(
    private val binding: ZmMmMessageDateMarkerBinding
) : DateHeaderViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ZmMmMessageDateMarkerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bind(item: DateHeaderItem) {
        binding.txtTime.text = item.dateText
    }
}
