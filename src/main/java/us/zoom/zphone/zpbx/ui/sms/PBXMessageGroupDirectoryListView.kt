/*
 * Wraps a QuickSearchListView and its PBXMessageGroupDirectoryAdapter in a vertical LinearLayout,
 * built in the init block for every constructor. Data flows in through setData, which fills the
 * adapter and turns quick search off while a keyword is set. Scrolling drives vCard refreshes: the
 * jids the adapter recorded while rendering rows are sent to the messenger, and that record is
 * cleared once scrolling stops. An optional 'more' footer can be shown and removes itself when
 * tapped.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.LinearLayout
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.widget.listview.QuickSearchListView
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule

class PBXMessageGroupDirectoryListView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        private const val TAG = "PBXMessageGroupDirectoryListView"
    }

    /**
     * Assigned in init(), which runs from every constructor, so both are set before any public
     * method is called.
     */
    private lateinit var mListView: QuickSearchListView
    private lateinit var mAdapter: PBXMessageGroupDirectoryAdapter
    private var mEmptyView: View? = null
    private var mMoreView: View? = null

    init {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        val context = context
        mListView = QuickSearchListView(context)
        addView(
            mListView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )

        mAdapter = PBXMessageGroupDirectoryAdapter(context)
        mListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Runs on every scroll callback while the first row is visible, so refreshes can
                // repeat near the top.
                if (firstVisibleItem == 0 && visibleItemCount > 0) {
                    refreshVCards()
                }
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Refresh comes before clearing so jids rendered during the scroll are sent before
                // the list restarts empty.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    refreshVCards()
                    mAdapter.clearLoadedJids()
                }
            }
        })
        mListView.setAdapter(mAdapter)
    }

    fun hasItems(): Boolean {
        return mAdapter.count > 0
    }

    fun setData(zmBuddyMetaInfos: List<PBXMessageContact>, keyword: String?) {
        mAdapter.updateData(zmBuddyMetaInfos, keyword)
        // Quick search is enabled only for a null or empty keyword.
        mListView.setQuickSearchEnabled(StringUtils2.isEmptyOrNull(keyword))
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        mListView.setOnItemClickListener(listener)
    }

    private fun refreshVCards() {
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger
        // Nothing is sent when no messenger is available; the adapter's live jid list is passed as
        // is.
        zoomMessenger?.refreshBuddyVCards(mAdapter.getLoadedJids())
    }

    fun getAdapter(): PBXMessageGroupDirectoryAdapter {
        return mAdapter
    }

    fun getDataItemCount(): Int {
        return mListView.dataItemCount
    }

    fun setEmptyView(emptyView: View) {
        mEmptyView = emptyView
    }

    fun getItemAt(position: Int): Any? {
        return mListView.getItemAtPosition(position)
    }

    fun notifyDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    fun resetSearch() {
        mListView.reset()
    }

    fun removeMoreView() {
        if (mMoreView != null) {
            mListView.removeFooterView(mMoreView!!)
        }
    }

    fun showMoreView() {
        // Any existing footer, not only this one, stops a second footer from being added.
        if (mListView.listView != null && mListView.listView.footerViewsCount > 0) {
            return
        }
        if (mMoreView == null) {
            // Inflated once and reused on later calls.
            mMoreView = inflate(context, R.layout.zm_search_view_more, null)
        }
        mMoreView!!.let { moreView ->
            moreView.setOnClickListener {
                removeMoreView()
            }
            moreView.setBackgroundResource(R.drawable.zm_list_selector_background)
            mListView.addFooterView(moreView)
        }
    }
}
