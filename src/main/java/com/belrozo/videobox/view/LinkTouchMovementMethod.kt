package com.belrozo.videobox.view

import android.text.method.LinkMovementMethod

/**
 * The movement method of text fields whose spans react to touch (labels, links): a tap on a
 * clickable span runs it, as LinkMovementMethod does. One instance serves every field.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {

    companion object {
        private var instance: LinkTouchMovementMethod? = null

        @JvmStatic
        fun getInstance(): LinkTouchMovementMethod = instance ?: LinkTouchMovementMethod().also { instance = it }
    }
}
