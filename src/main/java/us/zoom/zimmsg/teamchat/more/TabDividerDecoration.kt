package us.zoom.zimmsg.teamchat.more

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The divider between the More list's rows (its drawable set by the list). */
class TabDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
