package us.zoom.zimmsg.teamchat.more

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmItemViewTabInMoreTabsBinding
import us.zoom.zimmsg.teamchat.tab.model.TabContent

/**
 * The More list's rows: each tab's icon and name (zm_item_view_tab_in_more_tabs); a click gives
 * the tab's key to the click listener. Hidden tabs are kept but not shown.
 */
class TabListAdapter(private val context: Context) : RecyclerView.Adapter<TabListAdapter.TabViewHolder>() {

    class TabViewHolder(val binding: ZmItemViewTabInMoreTabsBinding) : RecyclerView.ViewHolder(binding.root)

    private val tabs = mutableListOf<TabContent>()
    private val hiddenKeys = mutableSetOf<String>()
    private var listener: TabClickListener? = null

    /** The rows on show, in order. */
    val shownTabs: List<TabContent>
        get() = tabs.filter { it.tabKey !in hiddenKeys }

    fun setOnTabClickListener(listener: TabClickListener?) {
        this.listener = listener
    }

    /** Replaces the rows with [list]. */
    fun submitList(list: List<TabContent>) {
        tabs.clear()
        tabs.addAll(list)
        hiddenKeys.retainAll(list.map { it.tabKey }.toSet())
        notifyDataSetChanged()
    }

    /** Replaces the row of [tab]'s key with [tab]; a tab not listed is ignored. */
    fun updateTab(tab: TabContent) {
        val index = tabs.indexOfFirst { it.tabKey == tab.tabKey }
        if (index >= 0) {
            tabs[index] = tab
            notifyDataSetChanged()
        }
    }

    /** Lists [tab] (at the end when new) and shows or hides its row. */
    fun addTab(tab: TabContent, isHidden: Boolean) {
        val index = tabs.indexOfFirst { it.tabKey == tab.tabKey }
        if (index >= 0) tabs[index] = tab else tabs.add(tab)
        if (isHidden) hiddenKeys.add(tab.tabKey) else hiddenKeys.remove(tab.tabKey)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(ZmItemViewTabInMoreTabsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = shownTabs[position]
        holder.binding.tabNameTv.setText(tab.nameRes)
        holder.binding.tabImg.setImageResource(tab.drawableRes)
        holder.binding.root.setOnClickListener { listener?.onTabClick(tab.tabKey) }
    }

    override fun getItemCount(): Int = shownTabs.size
}
