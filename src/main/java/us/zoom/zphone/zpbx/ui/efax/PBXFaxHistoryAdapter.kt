/*
 * Turns one shared list of mixed row objects into three kinds of RecyclerView rows, chosen by each
 * object's class. The adapter keeps the list it is given and never edits it. Whoever owns the list
 * changes it and then tells the adapter. Select mode is the only state the adapter holds itself,
 * and switching it redraws every row. Taps and deletes are passed on as positions read when the
 * tap happens, and the owner looks those positions up in the same list.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.databinding.ZmPbxFaxHistoryEmptyViewBinding
import us.zoom.videomeetings.databinding.ZmPbxFaxHistoryListItemBinding
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.zpbx.ui.phonetab.EmptyItem

/**
 * The fax history's rows, as the view model's list holds them: a fax or a draft (the other party's
 * name and number, the date; a check box in select mode; a swipe's delete), the folder's empty
 * placeholder, or the loader. A tap and a delete are handed on by the row's position.
 */
class PBXFaxHistoryAdapter(
    private val rows: List<Any>,
    private val onRowClick: (Int) -> Unit,
    private val onRowDelete: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from each other.
     */
    companion object {
        private const val TYPE_FAX = 0
        private const val TYPE_EMPTY = 1
        private const val TYPE_LOADING = 2
    }

    /**
     * Setting the same value again does nothing, while a real change rebinds every row so each fax
     * row's check box shows or hides.
     */
    var isSelectMode = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    private class FaxHolder(val binding: ZmPbxFaxHistoryListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class EmptyHolder(val binding: ZmPbxFaxHistoryEmptyViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class LoadingHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = rows.size

    /**
     * Any row that is neither the empty placeholder nor the loader gets the fax layout;
     * onBindViewHolder fills it only when the row is a ProgressListener.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is EmptyItem -> TYPE_EMPTY
        is LoadingItem -> TYPE_LOADING
        else -> TYPE_FAX
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_EMPTY -> EmptyHolder(ZmPbxFaxHistoryEmptyViewBinding.inflate(inflater, parent, false))
            // The loader row is a bare ProgressBar built in code, so onBindViewHolder has nothing
            // to fill for it.
            TYPE_LOADING -> LoadingHolder(ProgressBar(parent.context))
            else -> FaxHolder(ZmPbxFaxHistoryListItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when {
            holder is EmptyHolder && row is EmptyItem -> holder.binding.apply {
                tvTitle.text = row.content
                tvMsg.text = row.detail
                ivImg.setImageResource(row.imageRes)
            }
            holder is FaxHolder && row is ProgressListener -> holder.binding.apply {
                // getShownName keeps the name it finds in the row, so rebinding after a
                // select-mode switch does not search the contacts again.
                tvName.text = row.getShownName()
                tvNumber.text = row.peerNumber.orEmpty()
                // The creation time is taken as seconds unless the feature says milliseconds; 90
                // seconds becomes 90,000 ms before formatting.
                val millis = if (ZPhoneFeatures.isCreateTimeInMillis()) row.createTime else row.createTime * 1000
                tvDate.text = TimeUtils.formatDateTime(root.context, millis)
                btCheckbox.visibility = if (isSelectMode) View.VISIBLE else View.GONE
                btCheckbox.isSelected = row.isSelected()
                // The position is read when the tap happens, not when the row was bound, so a row
                // that has moved since then reports where it is now.
                layoutItem.setOnClickListener { onRowClick(holder.bindingAdapterPosition) }
                btnDelete.setOnClickListener { onRowDelete(holder.bindingAdapterPosition) }
            }
        }
    }
}
