package us.zoom.zphone.zpbx.ui.sms.util

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import us.zoom.zphone.zpbx.ui.sms.AbstractPBXImageItemEntry
import us.zoom.zphone.zpbx.ui.sms.PBXImageItemEntry
import us.zoom.zphone.zpbx.ui.sms.PBXMultipartFilesAdapter

/** Shows an image card of the SMS attachment list. */
object PBXImageBinder {

    /**
     * Loads the card's image (marking it loaded when shown) and wires its delete button: a tap drops
     * the card through [onRemove] with its position at the time of the tap (not the bind-time
     * [position], which an earlier delete may have made stale) and refreshes the list.
     */
    fun bindImage(
        adapter: PBXMultipartFilesAdapter,
        holder: PBXMultipartFilesAdapter.ImageVH,
        data: AbstractPBXImageItemEntry,
        position: Int,
        onRemove: (Int) -> Unit,
    ) {
        val entry = data as? PBXImageItemEntry
        var request = data.requestManager.load(data.path)
        if (entry != null) {
            request = request.placeholder(entry.placeholderRes).error(entry.errorRes)
            entry.imageSize?.let { request = request.override(it) }
        }
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                data.isLoaded = false
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                data.isLoaded = true
                return false
            }
        }).into(holder.imageView)
        holder.deleteButton.visibility = if (entry?.showDelete == true) View.VISIBLE else View.GONE
        holder.deleteButton.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onRemove(pos)
            adapter.notifyDataSetChanged()
        }
    }
}
