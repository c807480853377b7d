/*
 * An adapter over a list fixed at construction, so the row count is always that list's size. Each
 * row is inflated from its binding and shows the recipient's screen name and email. It also shows
 * the share time, formatted by DateUtils as a date with time for the device's locale.
 */
package us.zoom.zphone.zpbx.ui

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmItemPbxHistoryCoverSummaryShareHistoryBinding
import us.zoom.zphone.zpbx.SummaryRecipient

/**
 * The rows of a call summary's share history: whom it was shared with (name and email) and when.
 */
class AuthCodePreferences(private val items: List<SummaryRecipient>) :
    RecyclerView.Adapter<AuthCodePreferences.ViewHolder>() {

    class ViewHolder(val binding: ZmItemPbxHistoryCoverSummaryShareHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ZmItemPbxHistoryCoverSummaryShareHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        holder.binding.tvBuddyName.text = item.screenName
        holder.binding.tvEmail.text = item.accountEmail
        /**
         * formatDateTime reads shareTime as milliseconds since the epoch.
         */
        holder.binding.tvShareTime.text = DateUtils.formatDateTime(
            context, item.shareTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
    }

    override fun getItemCount(): Int = items.size
}
