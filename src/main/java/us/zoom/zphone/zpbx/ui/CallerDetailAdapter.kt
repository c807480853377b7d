/*
 * An adapter that starts empty and shows whatever list setData last gave it. Each replacement
 * redraws every row through notifyDataSetChanged.
 */
package us.zoom.zphone.zpbx.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmPbxCalleridDetailItemLayoutBinding

/** The rows of the caller ID details page, each a title over its value. */
class CallerDetailAdapter(private val context: Context?) :
    RecyclerView.Adapter<CallerDetailAdapter.ViewHolder>() {

    class ViewHolder(val binding: ZmPbxCalleridDetailItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<DetailItem> = emptyList()

    fun setData(data: List<DetailItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ZmPbxCalleridDetailItemLayoutBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.idCallerTitle.text = item.title
        // A null content leaves the value line empty.
        holder.binding.idCallerContent.text = item.content
    }
}
