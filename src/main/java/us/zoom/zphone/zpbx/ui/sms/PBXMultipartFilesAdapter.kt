package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zmsg.photopicker.PhotoPickerCallback
import us.zoom.zmsg.view.adapter.BaseImageItemEntry
import us.zoom.zmsg.view.adapter.BaseItemEntry
import us.zoom.zphone.zpbx.ui.sms.util.PBXImageBinder

/**
 * Manages RecyclerView data logic, click events, and image loading display
 *
 * @param mContext Context for resource loading and view inflation
 * @param mRecyclerView RecyclerView the adapter is attached to, also used to post toasts
 * @param maxPreviewCardsNumber Maximum number of preview cards, defaults to 10
 */
class PBXMultipartFilesAdapter @JvmOverloads constructor(
    private val mContext: Context, private var mRecyclerView: RecyclerView, val maxPreviewCardsNumber: Int = DEFAULT_MAX_PREVIEW_CARDS
) : RecyclerView.Adapter<PBXMultipartViewHolder>() {

    // ===== Constant Definitions =====

    companion object {
        /** View type: Image preview */
        private const val VIEW_TYPE_IMAGE = 1
        /** View type: Image preview (v2) */
        private const val VIEW_TYPE_IMAGE_V2 = 16
        /** View type: File preview */
        private const val VIEW_TYPE_FILE = 17
        /** View type: Placeholder (empty) view */
        private const val VIEW_TYPE_EMPTY = -1
        /** View type: PBX image preview */
        private const val VIEW_TYPE_PBX_IMAGE = 256
        /** Default maximum number of preview cards */
        private const val DEFAULT_MAX_PREVIEW_CARDS = 10
    }

    // ===== Properties =====

    var fragment: Fragment? = null
    /** Current index, updated by the index changed listener */
    var displayMode: Int = 0
    /**
     * View data list
     */
    private val items = mutableListOf<BaseItemEntry>()

    /** Image item list (PBX image entries) */
    val imageItems = mutableListOf<PBXImageItemEntry>()
    /** File item list */
    val fileItems = mutableListOf<PBXFileItemEntry>()
    /**
     * Mapping from file path to preview item
     */
    private val pathToItem = HashMap<String, BaseItemEntry>(16)

    /** Whether all image items have finished loading */
    var allLoaded = false

    /**
     * Assigning the index to displayMode lets other code read the latest index.
     */
    val _onIndexChangedListener: (index: Int) -> Unit = {
        displayMode = it
    }

    // ===== Public Methods =====

    /**
     * Returns remaining available capacity
     *
     * @return Remaining card slots
     */
    fun getRemainingCapacity(): Int {
        // Images and files are both subtracted, as isFull counts them together.
        return maxPreviewCardsNumber - items.size
    }

    /**
     * Returns file item count
     *
     * @return File item count
     */
    fun getFileItemCount(): Int {
        return fileItems.size
    }

    /**
     * Returns image item count
     *
     * @return Image item count
     */
    fun getImageItemCount(): Int {
        return imageItems.size
    }

    /**
     * Check if adapter is full
     *
     * @return True if full, false otherwise
     */
    fun isFull(): Boolean {
        // Counts every card, images and files, against the shared limit.
        return items.size >= maxPreviewCardsNumber
    }

    /**
     * Check if there are loaded images
     *
     * @return True if loaded images exist, false otherwise
     */
    fun hasLoadedImage(): Boolean {
        return imageItems.any { it.isLoaded }
    }

    // ===== RecyclerView Adapter Implementation =====

    override fun onBindViewHolder(holder: PBXMultipartViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_PBX_IMAGE) {
            val pbxEntry = items[position] as PBXImageItemEntry
            // Wrap PBX image as file entry
            val info = PBXFilePreSendItem().apply {
                this.type = 0
                this.size = (pbxEntry.imageSize ?: 0).toLong()
                this.name = Uri.parse(pbxEntry.path).lastPathSegment ?: ""
                this.path = Uri.parse(pbxEntry.path).lastPathSegment ?: ""
            }
            val newItem = PBXFileItemEntry(info, NoOpClickListener())
            val fileVh = holder as FileVH
            fileVh.bind(newItem, position)
        }
        when (getItemViewType(position)) {
            // The type checks guard the casts; an entry of another class leaves the holder
            // unbound.
            VIEW_TYPE_IMAGE, VIEW_TYPE_IMAGE_V2 -> {
                if (items[position] is AbstractPBXImageItemEntry) {
                    val imageVH = holder as ImageVH
                    imageVH.bind(this, items[position] as AbstractPBXImageItemEntry, position)
                }
            }
            VIEW_TYPE_FILE -> {
                if (items[position] is PBXFileItemEntry) {
                    val fileVH = holder as FileVH
                    fileVH.bind(items[position] as PBXFileItemEntry, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PBXMultipartViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                // The placeholder is an empty View with no layout.
                PlainVH(View(mContext))
            }
            VIEW_TYPE_IMAGE -> ImageVH(
                LayoutInflater.from(mContext).inflate(
                    R.layout.zm_picker_horizental_item_photo, parent, false
                )
            )
            VIEW_TYPE_IMAGE_V2 -> ImageVH(
                LayoutInflater.from(mContext).inflate(
                    R.layout.zm_picker_horizental_item_photov2, parent, false
                )
            )
            else -> FileVH(PBXFilePreviewView(mContext))
        }
    }

    override fun onViewRecycled(holder: PBXMultipartViewHolder) {
        // A holder whose item was removed reports a negative position, and then its Glide request
        // is not cleared here.
        if (holder.absoluteAdapterPosition < 0) return
        // items may have shrunk since binding, so the index is checked before reading.
        if (holder is ImageVH && holder.absoluteAdapterPosition < items.size && holder.absoluteAdapterPosition >= 0) {
            val item = items[holder.absoluteAdapterPosition]
            if (item is AbstractPBXImageItemEntry) {
                (item as AbstractPBXImageItemEntry).requestManager.clear(holder.imageView)
            }
        }
        super.onViewRecycled(holder)
    }

    // ===== Data Update Methods =====

    /**
     * Add image items to list
     *
     * @param selectedPaths List of image paths to add
     * @param glide Glide instance for image loading
     * @param displayMode Display mode passed to each image entry
     * @param showDelete Whether to show delete button
     * @param imageSize Image size (optional)
     */
    fun addImageItems(
        selectedPaths: List<SelectedFilePath>,
        glide: RequestManager,
        displayMode: Int,
        showDelete: Boolean,
        imageSize: Int? = null,
        callback: PhotoPickerCallback
    ) {
        if (selectedPaths.isEmpty()) return
        // Check if adapter is full
        if (isFull()) {
            showToast(
                mContext.resources.getQuantityString(
                    R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber
                )
            )
            return
        }

        // Paths are checked against pathToItem only when images already exist. pathToItem holds
        // both image and file paths, and repeats inside selectedPaths are not filtered.
        val adjustSelections = if (imageItems.isEmpty()) {
            selectedPaths
        } else {
            // Filter out existing paths
            selectedPaths.filter { pathToItem[it.path] == null }
        }

        // Check capacity and truncate if needed
        val addedSize = adjustSelections.size + items.size
        // Keeps only as many entries as free slots remain: with a maximum of 10, 7 items and 5 new
        // paths, addedSize is 12, so the first 3 are kept and the limit toast is shown. The second
        // check keeps the subList end index above zero.
        val finalAdjustSelections = if (addedSize > maxPreviewCardsNumber && maxPreviewCardsNumber > items.size) {
            adjustSelections.subList(0, maxPreviewCardsNumber - items.size).also {
                showToast(
                    mContext.resources.getQuantityString(
                        R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber
                    )
                )
            }
        } else {
            adjustSelections
        }

        // allLoaded ends true only if every entry added in this call is loaded, and false if any
        // is not. For [loaded, unloaded, loaded] it ends false, because the flag stays set after
        // the first unloaded entry. An entry added earlier that is still unloaded counts as well.
        var exsitUnloadedImage = imageItems.any { !it.isLoaded }
        // items and imageItems grow without a notify call in this method.
        imageItems.addAll(finalAdjustSelections.map {
            PBXImageItemEntry(
                it.path,
                glide,
                R.drawable.zm_image_placeholder,
                R.drawable.zm_image_download_error,
                displayMode,
                showDelete,
                imageSize,
                callback
            ).also { added ->
                items.add(added)
                pathToItem[it.path] = added
                if (!added.isLoaded) {
                    exsitUnloadedImage = true
                    allLoaded = false
                } else {
                    if (added.isLoaded && !exsitUnloadedImage) {
                        allLoaded = true
                    }
                }
            }
        })
    }

    /**
     * Replace all image items
     *
     * @param selectedPaths List of new image paths to add
     * @param glide Glide instance for image loading
     * @param displayMode Display mode passed to each image entry
     * @param showDelete Whether to show delete button
     * @param imageSize Image size (optional)
     */
    fun replaceImageItems(
        selectedPaths: List<SelectedFilePath>,
        glide: RequestManager,
        displayMode: Int,
        showDelete: Boolean,
        imageSize: Int? = null,
        callback: PhotoPickerCallback
    ) {
        // Only image entries leave items; file entries keep their relative order. allLoaded is
        // reset so the following add recomputes it.
        items.removeAll(imageItems)
        imageItems.clear()
        allLoaded = false
        addImageItems(selectedPaths, glide, displayMode, showDelete, imageSize, callback)
    }

    /**
     * Add file items to list
     *
     * @param appMessagePres List of file items to add
     * @param clickListener Listener for file item click events
     */
    fun addFileItems(
        appMessagePres: List<PBXFilePreSendItem>, clickListener: PBXFilePreviewView.FileClickListener
    ) {
        if (appMessagePres.isEmpty()) return
        // Check if adapter is full
        if (isFull()) {
            showToast(
                mContext.resources.getQuantityString(
                    R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber
                )
            )
            return
        }

        // Filter out existing paths
        val adjustAppMessagePres = if (fileItems.isEmpty()) {
            appMessagePres.toMutableList()
        } else {
            val adjustList = mutableListOf<PBXFilePreSendItem>()
            for (asyncFile in appMessagePres) {
                if (pathToItem[asyncFile.path] == null) {
                    adjustList.add(asyncFile)
                }
            }
            adjustList
        }

        // Check capacity and truncate if needed
        val addedSize = adjustAppMessagePres.size + items.size
        // Same truncation as for images: free slots are counted from items, which holds both
        // images and files.
        val finalAdjustAppMessagePres = if (addedSize > maxPreviewCardsNumber && maxPreviewCardsNumber > items.size) {
            adjustAppMessagePres.subList(0, maxPreviewCardsNumber - items.size).also {
                showToast(
                    mContext.resources.getQuantityString(
                        R.plurals.zm_lbl_chat_preview_card_number_416255, maxPreviewCardsNumber, maxPreviewCardsNumber
                    )
                )
            }
        } else {
            adjustAppMessagePres
        }

        fileItems.addAll(finalAdjustAppMessagePres.map {
            PBXFileItemEntry(it, clickListener)
                .also { added ->
                    items.add(added)
                    pathToItem[it.path] = added
                }
        })
    }

    /**
     * Remove item at specified position
     *
     * @param position Position of item to remove
     */
    fun removeItem(position: Int) {
        // Positions past the end are ignored. The entry is removed from its typed list as well, so
        // the lists stay in step.
        if (position >= items.size) return
        val remove = items.removeAt(position)
        pathToItem.values.remove(remove)
        if (remove is PBXImageItemEntry) {
            imageItems.remove(remove)
        } else if (remove is PBXFileItemEntry) {
            fileItems.remove(remove)
        }
    }

    /** changes the linearlayoutmanger to horizontal and attach it to the recycler view */
    fun attachTo(recyclerView: RecyclerView) {
        // Kept so that toasts from background threads can be posted through this view.
        this.mRecyclerView = recyclerView
        recyclerView.run {
            run {
                // With no layout manager, a horizontal LinearLayoutManager is installed.
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = this@PBXMultipartFilesAdapter
                    notifyDataSetChanged()
                    return
                }
                if (layoutManager is LinearLayoutManager) {
                    val manager = layoutManager as? LinearLayoutManager
                    // An existing horizontal LinearLayoutManager is kept as is.
                    if (manager == null || manager.orientation == RecyclerView.HORIZONTAL) {
                        adapter = this@PBXMultipartFilesAdapter
                        notifyDataSetChanged()
                        return
                    }
                }
                // A vertical LinearLayoutManager or any other manager type is replaced with a
                // horizontal one.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@PBXMultipartFilesAdapter
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Display Toast message
     *
     * @param content Message content
     */
    fun showToast(content: String) {
        // Toasts are shown on the main thread; calls from other threads are posted to the
        // RecyclerView's message queue.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            ToastHelper.show(content, Toast.LENGTH_LONG)
        } else {
            mRecyclerView.post { ToastHelper.show(content, Toast.LENGTH_LONG) }
        }
    }

    /**
     * Clear all adapter data
     */
    fun clearAll() {
        items.clear()
        imageItems.clear()
        fileItems.clear()
        allLoaded = false
        // The whole list changed, so a full refresh is used.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Get view type of item at specified position
     *
     * @param position Item position
     * @return View type constant
     */
    override fun getItemViewType(position: Int): Int {
        // Negative positions map to the placeholder type.
        if (position < 0 || position > items.size) return VIEW_TYPE_EMPTY
        // Entries of any other class fall back to the first image type.
        return when (items[position].getItemClass()) {
            PBXFileItemEntry::class.java -> {
                VIEW_TYPE_FILE
            }
            PBXImageItemEntry::class.java -> {
                // A mediaType of 1 selects the first photo layout; any other value selects the v2
                // layout.
                if ((items[position] as BaseImageItemEntry).mediaType != 1) {
                    VIEW_TYPE_IMAGE_V2
                } else {
                    VIEW_TYPE_IMAGE
                }
            }
            else -> VIEW_TYPE_IMAGE
        }
    }

    // ===== ViewHolder Classes =====

    /**
     * Placeholder ViewHolder for empty items
     *
     * @param view Placeholder container view
     */
    class PlainVH(val view: View) : PBXMultipartViewHolder(view)

    /**
     * File preview ViewHolder
     *
     * @param view File preview view
     */
    class FileVH(val view: PBXFilePreviewView) : PBXMultipartViewHolder(view) {

        /**
         * Bind file item data to view
         *
         * @param data File item entry to bind
         * @param position Item position in adapter
         */
        fun bind(data: PBXFileItemEntry, position: Int) {
            // The tag records the position at bind time.
            view.tag = position
            view.setIClickListener(data.clickListener)
            view.setFilePreSendItem(data.preSendItem)
        }
    }

    /**
     * Image preview ViewHolder
     *
     * @param view Image preview container view
     */
    class ImageVH(view: View) : PBXMultipartViewHolder(view) {

        val rootView = view
        var imageView: ImageView = itemView.findViewById(R.id.iv_photo)
        var coverView: View = itemView.findViewById(R.id.cover)
        var deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)
        val durationView: TextView = itemView.findViewById(R.id.txtDuration)
        val maskView: View = itemView.findViewById(R.id.mask)

        /**
         * Bind image item data to view
         *
         * @param adapter Parent adapter instance
         * @param data Abstract image item entry to bind
         * @param position Item position in adapter
         */
        fun bind(adapter: PBXMultipartFilesAdapter, data: AbstractPBXImageItemEntry, position: Int) {
            // The tag records the position at bind time.
            rootView.tag = position
            // The callback receives a position to drop. allLoaded is then recomputed: false for an
            // empty list, otherwise true only if every remaining image is loaded. No notify call
            // is made.
            PBXImageBinder.bindImage(adapter, this, data, position) {
                // Positions past the end are ignored, and imageItems is only touched together with
                // items.
                if (it < adapter.items.size) {
                    adapter.items.removeAt(it)
                    adapter.imageItems.remove(data)
                    adapter.pathToItem.values.remove(data)
                }
                if (adapter.imageItems.isEmpty() == true) {
                    adapter.allLoaded = false
                } else {
                    adapter.allLoaded = true
                    for (item in adapter.imageItems) {
                        if (item.isLoaded) {
                            continue
                        }
                        adapter.allLoaded = false
                        break
                    }
                }
            }
        }
    }

    /**
     * No-op click listener implementation
     */
    class NoOpClickListener : PBXFilePreviewView.FileClickListener {
        /**
         * Both overloads do nothing, for a file card that must not react to clicks.
         */
        override fun onFileClick(filePreSendItem: PBXFilePreSendItem?) {
            // No-op
        }

        override fun onFileClick(view: View, filePreSendItem: PBXFilePreSendItem?) {
            // No-op
        }
    }
}
