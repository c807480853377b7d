/*
 * Adapts a Drawable callback into a Glide target, so each successfully loaded image is handed
 * straight to the callback.
 */
package com.belrozo.videobox

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 导航栏目标图片箱
 */
class DrawableTarget(
    private val callback: (Drawable) -> Unit,
) : CustomTarget<Drawable>() {

    /**
     * Nothing is released here, because the drawable is only passed on to the callback and never
     * stored by this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // do nothing
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        callback(resource)
    }
}
