/*
 * Custom constraint layout that inflates the chat-info invite-link onboarding layout into itself,
 * then looks up the badge text view and sets its visibility from shouldShowBadge; each of the
 * three constructors runs these same steps itself.
 */
package us.zoom.zimmsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R

class MMChatInfoInviteLinkOnBoardingWindow : ZMPrismConstraintLayout {
    companion object {

        /**
         * GONE, not INVISIBLE, so a hidden badge takes no space in the constraint layout.
         */
        private const val HIDDEN_VISIBILITY = View.GONE
    }
    /**
     * Nullable because findViewById returns null when the inflated layout lacks that id; the safe
     * calls then skip setting visibility.
     */
    private var newBadgeTextView: ZMPrismTextView? = null

    constructor(context: Context) : super(context) {
        View.inflate(this.context, R.layout.zm_mm_chatinfo_invite_link_onboarding, this)

        newBadgeTextView = findViewById(R.id.new_badge_text_view)
        newBadgeTextView?.visibility = if (shouldShowBadge()) VISIBLE else HIDDEN_VISIBILITY
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(this.context, R.layout.zm_mm_chatinfo_invite_link_onboarding, this)

        newBadgeTextView = findViewById(R.id.new_badge_text_view)
        newBadgeTextView?.visibility = if (shouldShowBadge()) VISIBLE else HIDDEN_VISIBILITY
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(this.context, R.layout.zm_mm_chatinfo_invite_link_onboarding, this)

        newBadgeTextView = findViewById(R.id.new_badge_text_view)
        newBadgeTextView?.visibility = if (shouldShowBadge()) VISIBLE else HIDDEN_VISIBILITY
    }

    /**
     * Returns true in every case, so after any constructor the badge is VISIBLE.
     */
    private fun shouldShowBadge(): Boolean {
        // we currently show the badge any-time we present the view
        return true
    }
}
