package us.zoom.zphone.zpbx.ui.efax

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.utils.FileSizeUtils
import us.zoom.videomeetings.databinding.ZmPbxFaxCreateFaxAttachmentItemLayoutBinding

/**
 * The files of the fax being composed, one row each with its name and size. A tap on a row opens
 * the file; in edit mode each row shows a delete button and a handle that starts dragging it.
 */
class FaxAttachmentAdapter(private val context: Context) : RecyclerView.Adapter<FaxAttachmentAdapter.ViewHolder>() {

    class ViewHolder(val binding: ZmPbxFaxCreateFaxAttachmentItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<FaxAttachment> = emptyList()
    private var editMode = false
    private var onItemRemove: ((FaxAttachment) -> Unit)? = null
    private var onItemClick: ((FaxAttachment) -> Unit)? = null
    private var onStartDrag: ((RecyclerView.ViewHolder) -> Unit)? = null

    fun setItems(items: List<FaxAttachment>) {
        this.items = items
    }

    fun isEditMode(): Boolean = editMode

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setOnItemRemoveListener(listener: (FaxAttachment) -> Unit) {
        onItemRemove = listener
    }

    fun setOnItemClickListener(listener: (FaxAttachment) -> Unit) {
        onItemClick = listener
    }

    fun setOnStartDragListener(listener: (RecyclerView.ViewHolder) -> Unit) {
        onStartDrag = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ZmPbxFaxCreateFaxAttachmentItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.tvFileName.text = item.name
        binding.tvFileSize.text = FileSizeUtils.toFileSizeString(context, item.fileSize)
        binding.ivDelete.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.ivDrag.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.ivDelete.setOnClickListener { onItemRemove?.invoke(item) }
        binding.ivDrag.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                onStartDrag?.invoke(holder)
            }
            false
        }
        holder.itemView.setOnClickListener { if (!editMode) onItemClick?.invoke(item) }
    }
}
