/*
 * The view inflates its layout into itself, fills a RecyclerView grid through an inner adapter,
 * and switches among four display states through setStatus. Requests go to the messenger
 * (getGiphyInfoByStr, getHottestGiphyInfo), and their answers arrive later through setGiphyList.
 * onDownloadResult marks single GIFs as downloaded so their spinners hide. The selected GIF is
 * kept in the view and read by the adapter at bind time. A tap enables the send button, and each
 * new list disables it again.
 */
package us.zoom.zmsg.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import com.bumptech.glide.Glide
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmGiphyPreviewBinding
import us.zoom.videomeetings.databinding.ZmMmGiphyPreviewItemBinding
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The GIF picker: a search bar over a grid of GIFs from the GIF service. It shows the GIFs most
 * shared now until the user searches; the chat engine asks the service and the results come back
 * through [setGiphyList]. Picking a GIF selects it; the send button hands the selection on.
 */
@SuppressLint("ViewConstructor")
class GiphyPreviewView(context: Context, private val inst: MessengerInstance) : LinearLayout(context) {

    /**
     * Told about a tapped GIF, and through the default send button about the chosen one.
     */
    fun interface OnGiphyPreviewItemClickListener {
        fun onItemClick(view: View, giphyInfo: IMProtos.GiphyMsgInfo)
    }

    /**
     * Told the text of each non-blank search before the request goes to the engine.
     */
    fun interface OnSearchListener {
        fun onSearch(text: String)
    }

    /**
     * Values for setStatus. Each one picks which of the progress bar, the grid and the message
     * text is visible.
     */
    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_SHOWN = 1
        const val STATUS_FAILED = 2
        const val STATUS_EMPTY = 3

        /**
         * Cell width in dp that updateWidth divides into the view's width.
         */
        private const val ITEM_SIZE_DP = 100f
    }

    private val binding = ZmGiphyPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = GiphyAdapter()
    /**
     * Starts at three columns until updateWidth sets the count from the real width.
     */
    private val layoutManager = GridLayoutManager(context, 3)

    /**
     * Session of the last list setGiphyList received. It is sent with the next search request.
     */
    private var sessionId: String? = null
    /**
     * Compared by identity in onBindViewHolder, so it marks a cell only while that same object is
     * in the list. setGiphyList clears it.
     */
    private var selected: IMProtos.GiphyMsgInfo? = null
    private var itemClickListener: OnGiphyPreviewItemClickListener? = null
    private var searchListener: OnSearchListener? = null

    /** The GIFs whose download the engine reported done. */
    private val downloaded = HashSet<String>()

    init {
        orientation = VERTICAL
        binding.giphyPreviewGridView.layoutManager = layoutManager
        binding.giphyPreviewGridView.adapter = adapter
        // Only the keyboard's search action runs a search. Returning false for other actions
        // leaves them to the text box.
        binding.giphyPreviewSearchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.giphyPreviewSearchBar.text.toString())
                true
            } else {
                false
            }
        }
        // Empties the grid first, because refresh asks for the popular GIFs only when the adapter
        // has no items.
        binding.btnClear.setOnClickListener {
            binding.giphyPreviewSearchBar.setText("")
            adapter.submit(emptyList())
            refresh()
        }
        // Send stays disabled until a GIF is tapped. Its listener hands the current selection to
        // the item-click listener.
        binding.btnSend.isEnabled = false
        binding.btnSend.setOnClickListener { view -> selected?.let { itemClickListener?.onItemClick(view, it) } }
    }

    fun setDismissButtonClickListener(listener: OnClickListener) {
        binding.cancelBtn.setOnClickListener(listener)
    }

    /**
     * Replaces the listener set in init, so this button no longer passes the selection on by
     * itself.
     */
    fun setSendButtonClickListener(listener: OnClickListener) {
        binding.btnSend.setOnClickListener(listener)
    }

    fun setOnSearchListener(listener: OnSearchListener?) {
        searchListener = listener
    }

    fun setmGiphyPreviewItemClickListener(listener: OnGiphyPreviewItemClickListener?) {
        itemClickListener = listener
    }

    /** Blank text shows the GIFs most shared now again. */
    fun search(text: String) {
        // Emptying the grid first lets refresh's hasData check pass, so the popular list is asked
        // for again.
        if (text.isBlank()) {
            adapter.submit(emptyList())
            refresh()
            return
        }
        searchListener?.onSearch(text)
        setStatus(STATUS_LOADING)
        // A null answer, or no messenger, shows the failed state at once. Otherwise the view stays
        // loading until setGiphyList arrives.
        if (inst.zoomMessenger?.getGiphyInfoByStr(text, sessionId) == null) {
            setStatus(STATUS_FAILED)
        }
    }

    /** Asks for the GIFs most shared now while none is shown; without the engine none comes. */
    fun refresh() {
        // Skips the request while any item is shown, so onResume does not reload a list already in
        // view.
        if (hasData()) return
        setStatus(STATUS_LOADING)
        if (inst.zoomMessenger?.getHottestGiphyInfo() == null) {
            setStatus(STATUS_FAILED)
        }
    }

    /**
     * Each new list drops the selection and disables send. An empty list shows the no-result text;
     * any other list shows the grid.
     */
    fun setGiphyList(inst: MessengerInstance, sessionId: String?, msgStr: String?, list: List<IMProtos.GiphyMsgInfo>) {
        this.sessionId = sessionId
        selected = null
        binding.btnSend.isEnabled = false
        adapter.submit(list)
        setStatus(if (list.isEmpty()) STATUS_EMPTY else STATUS_SHOWN)
    }

    /**
     * For example, STATUS_FAILED hides the progress bar and grid and shows the load-failed text,
     * while STATUS_SHOWN leaves only the grid visible.
     */
    fun setStatus(status: Int) {
        binding.giphyPreviewProgress.visibility = if (status == STATUS_LOADING) VISIBLE else GONE
        binding.giphyPreviewGridView.visibility = if (status == STATUS_SHOWN) VISIBLE else GONE
        when (status) {
            STATUS_FAILED -> binding.giphyPreviewText.setText(R.string.zm_mm_giphy_load_failed_s6)
            STATUS_EMPTY -> binding.giphyPreviewText.setText(R.string.zm_mm_giphy_no_result_s6)
        }
        binding.giphyPreviewText.visibility = if (status == STATUS_FAILED || status == STATUS_EMPTY) VISIBLE else GONE
    }

    fun setPreviewVisible(visible: Int) {
        binding.giphyPreviewLinear.visibility = visible
    }

    fun hasData(): Boolean = adapter.itemCount > 0

    fun onResume() {
        refresh()
    }

    fun onDismiss() {
        KeyboardUtils.hideKeyboard(context, binding.giphyPreviewSearchBar)
    }

    fun onDownloadResult(result: Int, sessionID: String?, giphyID: String?) {
        // A nonzero result or a missing id is ignored, so that GIF keeps its spinner.
        if (result != 0 || giphyID == null) return
        downloaded.add(giphyID)
        // Redraws only the cell with that id, and only if the id is in the current list.
        adapter.notifyGiphyChanged(giphyID)
    }

    /** As many columns of about 100dp as [width] holds. */
    fun updateWidth(width: Int) {
        // If dip2px gives 300 px for 100dp, a width of 1080 gives 1080 / 300 = 3 columns. maxOf
        // keeps at least one column when the width is narrower than one cell.
        layoutManager.spanCount = maxOf(1, width / DensityUtils.dip2px(context, ITEM_SIZE_DP))
    }

    fun onConfigChanged() {
        // Width is 0 before the first layout. Skipping then keeps the current column count instead
        // of dropping to one.
        if (width > 0) updateWidth(width)
    }

    private fun onItemClicked(view: View, info: IMProtos.GiphyMsgInfo) {
        selected = info
        binding.btnSend.isEnabled = true
        // A full rebind so the old selected cell loses its highlight and the new one gains it.
        adapter.notifyDataSetChanged()
        itemClickListener?.onItemClick(view, info)
    }

    private inner class GiphyAdapter : RecyclerView.Adapter<GiphyAdapter.Holder>() {

        private var items: List<IMProtos.GiphyMsgInfo> = emptyList()

        inner class Holder(val item: ZmMmGiphyPreviewItemBinding) : RecyclerView.ViewHolder(item.root)

        @SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<IMProtos.GiphyMsgInfo>) {
            // Copies the list, so later changes to the caller's list reach the grid only through
            // another submit.
            items = ArrayList(list)
            notifyDataSetChanged()
        }

        fun notifyGiphyChanged(giphyId: String) {
            // Matches by id and takes the first match.
            val index = items.indexOfFirst { it.id == giphyId }
            if (index >= 0) notifyItemChanged(index)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ZmMmGiphyPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val info = items[position]
            holder.item.giphyPreviewItemLayout.isSelected = info === selected
            // The spinner stays until onDownloadResult reports this id. Glide loads the mobile URL
            // on its own either way.
            holder.item.progressBarDownload.visibility = if (info.id in downloaded) GONE else VISIBLE
            Glide.with(holder.item.giphyPreviewItemGifView).load(info.mobileUrl).into(holder.item.giphyPreviewItemGifView)
            // The listener is set again at each bind, so a recycled cell reports the GIF at its
            // current position.
            holder.item.root.setOnClickListener { onItemClicked(it, info) }
        }
    }
}
