/*
 * Supplies the item view for one floating reaction. It differs from its base class only in which
 * emoji text view it builds.
 */
package com.belrozo.videobox.confapp.meeting.reaction.floating

import android.content.Context
import android.util.AttributeSet
import com.belrozo.videobox.view.EmojiTextView
import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionItemView
import us.zoom.zmsg.view.emoji.CommonEmojiTextView

class ZmOldFloatingReactionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZmFloatingReactionItemView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ZmOldFloatingReactionItemView"
    }

    /**
     * Called by the base class to build its emoji text view. Each call returns a new
     * CommonEmojiTextView for the given context.
     */
    override fun getEmojiTextView(context: Context): EmojiTextView = CommonEmojiTextView(context)
}
