package us.zoom.libtools.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads images by path or URL into image views.
 */
class ZmImageLoader private constructor() {

    /**
     * Shows the image at [path] in [view]: [placeholderResId] while it loads and [errorResId] if it
     * fails (-1 for none). A null view shows nothing.
     */
    fun display(view: ImageView?, path: String, placeholderResId: Int, errorResId: Int) {
        view ?: return
        var request = Glide.with(view).load(path)
        if (placeholderResId != -1) {
            request = request.placeholder(placeholderResId)
        }
        if (errorResId != -1) {
            request = request.error(errorResId)
        }
        request.into(view)
    }

    companion object {
        private val instance = ZmImageLoader()

        @JvmStatic
        fun getInstance(): ZmImageLoader = instance
    }
}
