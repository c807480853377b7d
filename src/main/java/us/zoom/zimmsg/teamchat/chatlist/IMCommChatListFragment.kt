package us.zoom.zimmsg.teamchat.chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.databinding.ZmImCommChatsListBinding
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.chatlist.comm.IMChatListViewModel
import us.zoom.zimmsg.teamchat.chatlist.comm.receivers.CSLChatListCallReceiver
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.viewmodel.IMNewChatViewModel
import us.zoom.zimmsg.telemetry.TelemetryTracker
import us.zoom.uicommon.track.TrackConfig
import us.zoom.zmsg.dataflow.nativecall.NativeCallListener
import us.zoom.zmsg.deeplink.DeepLinkArgs
import us.zoom.zmsg.deeplink.DeepLinkViewModel
import us.zoom.zmsg.list.AbsFilterBarViewModel
import us.zoom.zmsg.list.AbsSecondaryFragment
import us.zoom.zmsg.list.ChatListAdapter
import us.zoom.zmsg.list.ChatListDataSource
import us.zoom.zmsg.list.DataLoadStrategy
import us.zoom.zmsg.list.EmptyConfig
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSort
import us.zoom.zmsg.list.MMListEmptyView
import us.zoom.zmsg.list.TopBarConfig
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * A tab of the team chat's chat list: the chats its [dataSource] reads from the messenger, one row
 * each, kept in line with the engine by the list's call receivers while the view shows, under the
 * filter and sort picked in its filter view model. Without rows it shows [emptyConfigNoFilter].
 */
abstract class IMCommChatListFragment : AbsSecondaryFragment<String, ChatListItem>() {

    abstract val logTag: String

    abstract val tabDef: MMCLTabItemDef

    abstract val dataFilter: ChatListDataFilter

    abstract val dataSource: ChatListDataSource<String, ChatListItem>

    /** What the list shows without rows while no filter is picked; null shows nothing. */
    open val emptyConfigNoFilter: EmptyConfig? get() = null

    abstract override fun getFilterViewModel(): AbsFilterBarViewModel<ChatListItem>

    /** The rows as the list's call receivers keep them. */
    protected val dataStore: ChatListDataStore by lazy { ChatListDataStore(MessengerModule.getInstance()) }

    /** How often the tab loads its rows; nothing reads it yet (the All tab reloads on resume through its filter). */
    open val dataLoadStrategy: DataLoadStrategy get() = DataLoadStrategy.ONCE

    /** Whether the tab is the team chat's main tab; nothing reads it yet. */
    open val isMainTab: Boolean get() = false

    /** Whether the rows are loaded for the view's life; the rows always are, nothing reads it yet. */
    open val useViewLifecycleForData: Boolean get() = true

    /** How the tab is tracked; a tracked page-view tab counts a page view each time it shows. */
    open fun getTrackConfig(): TrackConfig? = null

    /** Whether the tab offers its hide menu; no menu of the list reads it yet. */
    open val showHideMenu: Boolean get() = true

    /** The chat-link state of the team chat screen (its activity's). */
    protected val deepLinkViewModel: DeepLinkViewModel by activityViewModels {
        DeepLinkArgs(ChatNavigationProvider.getInstance().getDeepLinkNavigator(), MessengerModule.getInstance())
    }

    /** The team chat screen's requests (its activity's): an empty list's action starts a new chat. */
    protected val teamChatViewModel: IMNewChatViewModel by activityViewModels()

    lateinit var listViewModel: IMChatListViewModel
        private set

    private var binding: ZmImCommChatsListBinding? = null

    private var emptyView: MMListEmptyView? = null

    private var receivers: List<NativeCallListener> = emptyList()

    private val adapter = RowsAdapter()

    /** The receivers of the engine's calls that this tab takes on top of the chat list's own. */
    open fun createSubUICallReceivers(): List<NativeCallListener> = emptyList()

    open fun createSubViewModel(dataFilter: ChatListDataFilter): IMChatListViewModel = IMChatListViewModel(dataFilter)

    override fun getTabKey(): String = tabDef.tabKey()

    override fun getTopBar(): ZMPrismDefaultTopBar? = null

    override fun getTopBarConfig(): TopBarConfig? = TopBarConfig().apply { titleRes = tabDef.tab.nameRes }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmImCommChatsListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.chatsListView.layoutManager = LinearLayoutManager(view.context)
        binding.chatsListView.adapter = adapter

        val filterViewModel = getFilterViewModel()
        filterViewModel.filterBarVisible.observe(viewLifecycleOwner) { binding.filterBar.isVisible = it }
        binding.filterBar.btnFilter.setOnClickListener { anchor ->
            showMenuList(anchor, filterViewModel.filterMenuItems, { filterViewModel.onFilterMenuItemClick(it) })
        }

        val inst = MessengerModule.getInstance()
        receivers = listOf(CSLChatListCallReceiver(dataStore)) + createSubUICallReceivers()
        receivers.forEach { it.getNativeCallHandler().register(inst) }
        dataStore.updatedSessions.observe(viewLifecycleOwner) { dataSource.refresh(immediately = false, sync = false) }

        listViewModel = createSubViewModel(dataFilter).also { it.listLoader = adapter }
        listViewModel.switchDataSource(viewLifecycleOwner, dataSource)
    }

    override fun onResume() {
        super.onResume()
        getTrackConfig()?.takeIf { it.isTrackable && it.isPageView }?.let { TelemetryTracker.trackPageView(it.pageName) }
    }

    override fun onDestroyView() {
        val inst = MessengerModule.getInstance()
        receivers.forEach { it.getNativeCallHandler().unregister(inst) }
        receivers = emptyList()
        binding?.chatsListView?.adapter = null
        super.onDestroyView()
        binding = null
        emptyView = null
    }

    override fun onSelectedFilter(filter: ListFilter<ChatListItem>?) {
        dataFilter.filter = filter
        dataSource.refresh(immediately = true, sync = false)
    }

    override fun onSelectedSort(sort: ListSort<ChatListItem>?) {
        dataFilter.sort = sort
        dataSource.refresh(immediately = true, sync = false)
    }

    /** While the rows load, the empty state is hidden (the list has no loading view). */
    protected fun showLoading() {
        emptyView?.isVisible = false
    }

    /** The list as a signed-on user has it: the rows, with the empty state if none ([visible]), or neither. */
    protected fun setWebSignedOnVisible(visible: Boolean) {
        binding?.chatsListView?.isVisible = visible
        setEmptyStateVisible(visible)
    }

    /** Shows the empty state if the list has no rows ([visible]), or hides it. */
    protected fun setEmptyStateVisible(visible: Boolean) {
        if (visible) {
            updateEmptyView()
        } else {
            emptyView?.isVisible = false
        }
    }

    /** Shows the empty state while the list has no rows and no filter is picked. */
    private fun updateEmptyView() {
        val binding = binding ?: return
        val config = emptyConfigNoFilter.takeIf { adapter.itemCount == 0 && dataFilter.filter == null }
        if (config == null) {
            emptyView?.isVisible = false
            return
        }
        val view = emptyView ?: (binding.vsEmpty.inflate() as MMListEmptyView).also { emptyView = it }
        view.bindContent(config.iconRes, config.tipsRes, config.subTipsRes, config.actionRes, config.onAction?.let { action -> View.OnClickListener { action(it) } })
        view.isVisible = true
    }

    /** The list's rows: each chat's title. */
    private inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChatListAdapter<String, ChatListItem> {

        private val rows = mutableListOf<ChatListItem>()

        override fun reload() {
            rows.clear()
            notifyDataSetChanged()
            dataSource.loadData(0, false)
        }

        override fun set(list: List<ChatListItem>, replace: Boolean) {
            if (replace) {
                rows.clear()
            }
            rows.addAll(list)
            list.forEach { dataStore.put(it) }
            notifyDataSetChanged()
            updateEmptyView()
        }

        override fun getItemSize(): Int = rows.size

        override fun isNeedLoad(): Boolean = rows.isEmpty()

        override fun loadData() {
            dataSource.loadData(rows.size, rows.isNotEmpty())
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position].title
        }
    }
}
