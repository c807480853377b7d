package us.zoom.zimmsg.teamchat.comm.mlist

import android.view.View

/** The holder of a date header row. */
abstract class DateHeaderViewHolder(itemView: View) : BaseListViewHolder<DateHeaderItem>(itemView)
