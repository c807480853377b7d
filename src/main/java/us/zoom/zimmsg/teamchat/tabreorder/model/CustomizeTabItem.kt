/*
 * Describes one tab in the customizable tab list: a key, a string resource for its name, a hidden
 * flag and a pin state. A hidden tab reports a different view type and is not visible, and its
 * name is looked up from resources on each call.
 */
package us.zoom.zimmsg.teamchat.tabreorder.model

import androidx.annotation.IntDef
import androidx.annotation.StringRes
import us.zoom.zimmsg.utils.MessengerProvider

class CustomizeTabItem(
    override val key: String,
    @StringRes val tabNameRes: Int,
    private val hidden: Boolean,
    private val pinType: PinType,
) : TabItem2 {

    /**
     * Pinned -> 1, Unpinned -> 0.
     */
    class PinType(@PinValRestrict private var pinVal: Int) {
        @IntDef(UNPINNED, PINNED)
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.FIELD)
        annotation class PinValRestrict

        companion object {
            const val PINNED = 1
            const val UNPINNED = 0
        }

        fun isPinned() = pinVal == PINNED

        /**
         * Flips the value in place, so every holder of this same PinType object sees the change;
         * equality and hash follow the current value.
         */
        fun togglePin() {
            pinVal = if (isPinned()) UNPINNED else PINNED
        }

        override fun equals(other: Any?): Boolean {
            return if (other is PinType)
                other.pinVal == pinVal
            else false
        }

        override fun hashCode(): Int {
            return pinVal
        }
    }

    // 1002 for a shown tab, 1003 for a hidden one
    override fun getViewType(): Int {
        return when (hide()) {
            true -> 1003
            else -> 1002
        }
    }

    fun isHidden() = hidden
    fun getPinType() = pinType

    override fun hide() = hidden
    override fun isVisible() = !hide()

    override fun name(): String {
        return MessengerProvider.getContext().getString(tabNameRes)
    }
}
