package us.zoom.zimmsg.teamchat.pager

import androidx.recyclerview.widget.RecyclerView

/**
 * Hears the changes of the team chat pager's page list (pages inserted, removed, moved or changed),
 * as a RecyclerView adapter's observer does.
 */
abstract class ChipDataObserver : RecyclerView.AdapterDataObserver()
