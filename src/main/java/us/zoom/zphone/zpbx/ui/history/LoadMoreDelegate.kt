/*
 * Binds the LoadMoreItem row: the progress bar and its loading text show together only while
 * isLoading is set. Otherwise the row stays in the list with nothing visible. The web link text is
 * never shown by this delegate.
 */
package us.zoom.zphone.zpbx.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.widget.recyclerview.multipletype.ItemViewDelegate
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPhonePbxHistoryLoadMoreViewBinding

/** The call history's last row while older call logs remain: a progress line while a page loads. */
class LoadMoreDelegate : ItemViewDelegate<LoadMoreItem, LoadMoreDelegate.Holder>() {

    class Holder(val binding: ZmPhonePbxHistoryLoadMoreViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): Holder =
        Holder(ZmPhonePbxHistoryLoadMoreViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, item: LoadMoreItem, position: Int) {
        val binding = holder.binding
        /**
         * One visibility value drives both views, so the bar and the text always show or hide
         * together.
         */
        val loading = if (item.isLoading) View.VISIBLE else View.GONE
        binding.progressBar.visibility = loading
        binding.txtMsg.visibility = loading
        binding.txtMsg.setText(R.string.zm_msg_loading)
        binding.txtVisitWeb.visibility = View.GONE
    }
}
