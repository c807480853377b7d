package us.zoom.zphone.zpbx.ui.efax.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmFaxCoverItemLayoutBinding
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo

/**
 * The fax cover page templates as a grid: each cell shows the cover's picture and title, the
 * selected one is marked, and taps go to the listener.
 */
class FaxCoverAdapter(private val context: Context) : RecyclerView.Adapter<FaxCoverAdapter.CoverHolder>() {

    class CoverHolder(val binding: ZmFaxCoverItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private val covers = ArrayList<FaxCoverInfo>()
    private var selectedId: String? = null
    private var listener: OnCoverClickListener? = null

    fun setData(data: List<FaxCoverInfo>) {
        covers.clear()
        covers.addAll(data)
        notifyDataSetChanged()
    }

    fun getSelectedId(): String? = selectedId

    fun setSelectedId(id: String?) {
        selectedId = id
    }

    fun setListener(listener: OnCoverClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = covers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverHolder =
        CoverHolder(ZmFaxCoverItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: CoverHolder, position: Int) {
        val item = covers[position]
        holder.binding.tvTitle.text = item.title
        // A picture that can't be read leaves the cell without one.
        holder.binding.ivSmallPreview.setImageBitmap(item.path?.let { BitmapFactory.decodeFile(it) })
        holder.binding.frameLayout.isSelected = item.id == selectedId
        holder.binding.root.setOnClickListener { listener?.onCoverSelected(it, holder.bindingAdapterPosition, item) }
        holder.binding.btnMore.setOnClickListener { listener?.onCoverMenuRequested(it, item) }
    }
}
