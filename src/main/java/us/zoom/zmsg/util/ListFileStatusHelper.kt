/*
 * Loads visible message items into the normal message manager once a RecyclerView has stopped
 * scrolling, and forwards document file conversion updates to the list owner. Callers attach it to
 * a list, then call start, which registers the document sink and, on the first start only, asks
 * for the current items, retrying while the adapter is still empty. Every scroll state change
 * cancels the pending load, and settling on idle schedules a new one after delayTime on the main
 * thread. detachFromRecyclerView and removeDocumentSink undo the attach and the registration.
 * scrollJob, retryRunnable and recyclerView are shared between these paths.
 */
package us.zoom.zmsg.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.ZoomMessengerDocumentViewSinkUI
import us.zoom.zmsg.ptapp.mgr.ZoomMessengerDocumentViewMgr
import us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr

/**
 * IM 上层的一些列表 使用此Helper不仅可以保证 首次进入没有miss文件状态更新 ,
 * 而且在滑动速度较快的情况下，去除对于处于滑动中的item不必要的状态更新,也去除对于一些离开可见区域的item的更新
 *  @param zmMessengerInst MessengerInstance
 *  @param listener FileStateListener?  从列表数据所有者的角度来描述此功能本身
 *  @param delayTime 延迟去掉行间媒体文件状态更新
 */
class ListFileStatusHelper(
    private val zmMessengerInst: MessengerInstance,
    private val listener: FileStateListener?,
    private var delayTime: Long = DEFAULT_DELAY_MS,
    private val tag: String = ""
) : RecyclerView.OnScrollListener() {

    /**
     * 从列表数据所有者的角度来描述此功能本身
     */
    interface FileStateListener {
        /**
         * Positions come from LinearLayoutManager and can be RecyclerView.NO_POSITION (-1) when no
         * item is visible.
         */
        fun getVisibleItems(firstPos: Int, lastPos: Int): MutableList<ZMsgProtos.ZVisibleMsgItem>

        /**
         * 文件状态更新，可根据更新数据进行diff以便更新
         */
        fun onFileInfoUpdated(items: List<ZMsgProtos.MsgFileInfo>?, result: Boolean)
    }

    /**
     * At most one pending load, because every new launch first cancels the previous one.
     */
    private var scrollJob: Job? = null

    private var documentViewSink: ZoomMessengerDocumentViewSinkUI? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Kept so that detach can remove a retry that is still posted on the view.
     */
    private var retryRunnable: Runnable? = null


    /**
     * Main dispatcher, so the delayed load reads the layout manager and calls the listener on the
     * UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * 首次进入
     */
    private var firstLoad = true

    private var documentViewMgr: ZoomMessengerDocumentViewMgr? = null

    private var normalMessageMgr: ZoomNormalMessageMgr? = null

    /**
     * A negative delay falls back to the default, so -1 becomes 500 ms. The managers are captured
     * once; if zoomMessenger is null both stay null, and later calls on them are skipped.
     */
    init {
        if (delayTime < 0) {
            delayTime = DEFAULT_DELAY_MS
        }
        zmMessengerInst.zoomMessenger?.run {
            documentViewMgr = zoomMessengerDocumentViewMgr
            normalMessageMgr = zoomNormalMessageMgr
        }
    }

    /**
     * Cancels any load still pending from before the attach.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(this)
        cancelJob()
    }

    /**
     * Cancels the pending load, releases the sink and removes a posted retry from the given view;
     * unregistering the sink from the manager is left to removeDocumentSink.
     */
    fun detachFromRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.removeOnScrollListener(this)
        cancelJob()
        // release document view sink
        documentViewSink?.release()
        retryRunnable?.let { runnable ->
            recyclerView?.removeCallbacks(runnable)
            retryRunnable = null
        }
    }

    fun removeDocumentSink() {
        documentViewMgr?.removeUISink(documentViewSink)
    }

    private fun cancelJob() {
        if(scrollJob != null) {
            Logger2.e(TAG, "$tag->cancel last job")
        }
        scrollJob?.cancel()
        scrollJob = null
    }

    /**
     * Attempts 0, 1 and 2 check the adapter and, on an empty list, post the next attempt after
     * 1000, 4000 and 9000 ms; a call reaching MAX_RETRY_COUNT (3) only logs and stops.
     */
    private fun requestFileState(currentRetry: Int = 0) {
        if(currentRetry >= MAX_RETRY_COUNT) {
            Logger2.e(TAG, "$tag->requestFileStateForTheFirstTime failed, currentRetry=$currentRetry")
            return
        }
        // A missing view or adapter counts as empty and is retried.
        val count = recyclerView?.adapter?.itemCount ?: 0
        if (count <= 0) {
            Logger2.e(TAG, "$tag->the first time to request for this page, retry again, currentRetry=$currentRetry")
            val runnable = Runnable {
                retryRunnable = null
                requestFileState(currentRetry + 1)
            }
            retryRunnable = runnable
            recyclerView?.postDelayed(runnable, getRetryDelay(currentRetry))
        } else {
            // Going through the idle path means the first load also waits delayTime and can be
            // cancelled by a scroll.
            recyclerView?.run {
                Logger2.e(TAG, "$tag->the first time to request for this page, currentRetry=$currentRetry")
                // 进入会话时需要读取当前列表Item的状态，这里模拟用一次onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                onScrollStateChanged(this, RecyclerView.SCROLL_STATE_IDLE)
            }
        }
    }

    /**
     * The sink is created on the first call and reused; addUISink is called with it on every
     * start.
     */
    fun start() {
        if (documentViewSink == null) {
            /**
             * 注册监听文档状态通知
             */
            documentViewSink = object : ZoomMessengerDocumentViewSinkUI {

                override fun Indicate_MsgFileCvtInfoUpdate(
                    items: List<ZMsgProtos.MsgFileInfo>?,
                    result: Boolean
                ) {
                    // With no listener, updates are neither forwarded nor logged.
                    listener?.let {
                        Logger2.e(
                            TAG,
                            "$tag->Indicate_MsgFileCvtInfoUpdate, items size= ${items?.size}, result=$result"
                        )
                        it.onFileInfoUpdated(
                            items, result
                        )
                        items?.run {
                            val builder = StringBuilder()
                            forEach {
                                builder.append("${it.sessionId},${it.msgId},${it.fileIndex}\n")
                            }
                            Logger2.e(TAG, "$tag->Indicate_MsgFileCvtInfoUpdate, items, $builder")
                        }
                    }
                }
            }
        }
        documentViewMgr?.addUISink(documentViewSink)
        // 只在首次打开会话时请求一次，不会处理notifyDataSetChange引起的变化
        // 后续假设 A,B,C,D 四个item, 快速滑动时很大可能中间任意字段均未被处理，下次滑到它时再请求
        if(firstLoad) {
            // Cleared before requesting, so later start calls never repeat the first request, even
            // if it gives up.
            firstLoad = false
            requestFileState()
        }
    }

    /**
     * Retry index 0, 1 and 2 map to 1, 4 and 9 seconds, and any higher index reuses 9 seconds.
     */
    private fun getRetryDelay(currentRetryCount: Int): Long {
        val delays = longArrayOf(1000L, 4000L, 9000L)
        return if(currentRetryCount < delays.size) delays[currentRetryCount] else delays[2]
    }

    private fun loadVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // With any other layout manager, nothing is loaded.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            listener?.run {
                Logger2.e(
                    TAG,
                    "$tag->loadVisibleItems, firstVisible= $firstVisibleItemPosition, lastVisible=$lastVisibleItemPosition"
                )
                val items = getVisibleItems(
                    firstVisibleItemPosition,
                    lastVisibleItemPosition
                )

                val builder = StringBuilder()
                items.forEach {
                    builder.append("${it.sessionId},${it.msgId}\n")
                }
                Logger2.e(TAG, "$tag->loadVisibleItems, items, $builder")
                // If the manager was unavailable at construction, the items are fetched and logged
                // but not passed on.
                normalMessageMgr?.handleVisibleMessages(items)
            }
        }
    }

    /**
     * Dragging or settling cancels the pending load, so items passed during a fast fling are never
     * requested. Only after staying idle for delayTime (500 ms by default) is the range that is
     * visible at that point loaded.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            cancelJob()
            scrollJob = scope.launch {
                delay(delayTime)
                loadVisibleItems(recyclerView)
                // Clears the reference once done, so the next cancelJob does not log a cancel for
                // a finished job.
                scrollJob = null
            }
        } else {
            cancelJob()
        }
    }

    interface VisibleItemsLoader {
        fun getVisibleItems(firstPos: Int, lastPos: Int): MutableList<ZMsgProtos.ZVisibleMsgItem>
        fun onFileInfosLoaded(list: MutableList<ZMsgProtos.MsgFileInfo>?)
    }

    companion object {
        const val TAG = "ListFileStatusHelper"

        const val DEFAULT_DELAY_MS = 500L

        const val MAX_RETRY_COUNT = 3

        fun isNotSignedIn(messengerInst: MessengerInstance) : Boolean = !messengerInst.isSignedIn()
    }
}
