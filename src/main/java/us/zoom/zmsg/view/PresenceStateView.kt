package us.zoom.zmsg.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * The dot beside a contact's avatar that shows whether the contact is available: [setState] gives
 * the contact, [refresh] shows its presence. Presence comes from the chat engine, which reports
 * none here, so the dot shows no state.
 */
open class PresenceStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The contact whose presence the dot shows. */
    var buddy: ZmBuddyMetaInfo? = null
        private set

    open fun setState(buddy: ZmBuddyMetaInfo?) {
        this.buddy = buddy
    }

    /** Shows the presence of the contact [setState] gave: none is reported, so no dot. */
    open fun refresh() {
        setImageDrawable(null)
    }
}
