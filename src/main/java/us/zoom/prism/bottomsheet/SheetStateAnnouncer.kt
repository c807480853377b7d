package us.zoom.prism.bottomsheet

import android.content.Context
import us.zoom.videomeetings.R

/**
 * What a bottom sheet announces to accessibility services when its state changes.
 */
interface SheetStateAnnouncer {
    fun expandedDescription(): String

    fun collapsedDescription(): String

    fun hiddenDescription(): String

    fun halfExpandedDescription(): String
}

/**
 * The announcements as the app's strings word them.
 */
class ContextSheetStateAnnouncer(private val context: Context) : SheetStateAnnouncer {
    override fun expandedDescription(): String = context.getString(R.string.zm_prism_bottom_sheet_state_expanded)

    override fun collapsedDescription(): String = context.getString(R.string.zm_prism_bottom_sheet_state_collapsed)

    override fun hiddenDescription(): String = context.getString(R.string.zm_prism_bottom_sheet_state_hidden)

    override fun halfExpandedDescription(): String =
        context.getString(R.string.zm_prism_bottom_sheet_state_half_expanded)
}
