package us.zoom.zphone.zpbx.ui.util

import android.app.Activity
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * Helpers for the phone's call screens.
 */
object ZPhoneUtils {

    /** Spam types of a call: 2 spam, 3 maybe spam. */
    private const val SPAM_TYPE_SPAM = 2
    private const val SPAM_TYPE_MAYBE_SPAM = 3

    /**
     * Whether the caller's name needs room for a mark beside it: a call that is (maybe) spam, or a
     * number whose caller the network attested (a level above 0).
     */
    @JvmStatic
    fun shouldAdjustNameView(peerNumber: String?, attestLevel: Int, spamType: Int): Boolean {
        if (peerNumber.isNullOrEmpty()) {
            return false
        }
        return spamType == SPAM_TYPE_SPAM || spamType == SPAM_TYPE_MAYBE_SPAM || attestLevel > 0
    }

    /** Pads the name's end by [paddingRes], leaving room for the mark. */
    @JvmStatic
    fun adjustNameView(activity: Activity?, nameView: TextView?, @DimenRes paddingRes: Int) {
        if (activity == null || nameView == null) {
            return
        }
        val padding = activity.resources.getDimensionPixelSize(paddingRes)
        nameView.setPaddingRelative(nameView.paddingStart, nameView.paddingTop, padding, nameView.paddingBottom)
    }
}
