/*
 * Keeps pools of views inflated ahead of time by AsyncInflater, keyed by layout id, so screens can
 * take a ready view instead of inflating one. initialize starts the background inflations, and
 * each finished view is added to its pool. attachMainActivity then uses reflection to point each
 * cached view tree at a real Activity. inflateView and inflateViewFor take a pooled view or fall
 * back to normal inflation. Callbacks raised during background inflation wait under their layout
 * id and run when a view of that layout is taken. The finished flag, set by reset and cleared by
 * initialize, shuts this pipeline off.
 */
package us.zoom.asyncview

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2

class ViewCacheManager {

    data class InflateConfig(
        val layoutId: Int,
        val capacity: Int = 1
    )

    private val logTag = "ViewCacheManager"
    private val prefsName = "asyncView_cache_sp"
    private val phoneTabKey = "phone_tab_key"
    private val mainTabKey = "main_tab_key"
    /**
     * View's private mContext field, looked up once in init; if the lookup fails it stays null and
     * reattachContext leaves contexts unchanged.
     */
    private var contextField: Field? = null

    /**
     * Counts every view, descendants included, passed to reattachContext; it is only logged and
     * never reset.
     */
    private var attachedViewCount = 0

    /**
     * Each deque fills in the order background inflations complete and is drained from the front
     * by takeFromPool.
     */
    private val viewPools = HashMap<Int, ArrayDeque<CachedView>>()
    /**
     * Exact context class → layout ids that class may take from the pool; subclasses get no match
     * because lookups use context::class.java.
     */
    private val classLayoutIds = HashMap<Class<*>, MutableSet<Int>>()
    private val pendingCallbacks = ConcurrentHashMap<Int, ArrayList<AttachCallback>>()
    private val finished = AtomicBoolean(false)

    class CachedView(
        val view: View,
        var contextClass: Class<*>? = null
    )

    init {
        try {
            contextField = View::class.java.getDeclaredField("mContext")
            contextField?.isAccessible = true
        } catch (e: Exception) {
            Logger2.error(logTag, "reflection fail : %s", e.stackTrace)
        }
    }

    private var asyncInflater: AsyncInflater? = null

    private fun isMainThread(): Boolean {
        return Thread.currentThread().id == Looper.getMainLooper().thread.id
    }

    /**
     * On the main thread the callback runs at once; elsewhere it waits under the layout id this
     * thread is inflating, and is dropped if no id is set or reset already ran.
     */
    fun postOrQueueCallback(attachMainActivityCallback: AttachCallback) {
        if (isMainThread()) {
            attachMainActivityCallback.onAttachMainActivity()
            return
        }
        // 已经结束异步
        if (finished.get()) {
            return
        }
        // 记录异步inflate调用
        val resId = AsyncInflater.getResIdThreadLocal()?.get()
        // The lock makes the check and the insert one step, so two threads adding for the same id
        // share one list.
        if (resId != null) synchronized(pendingCallbacks) {
            if (pendingCallbacks.containsKey(resId)) {
                pendingCallbacks[resId]?.add(attachMainActivityCallback)
            } else {
                pendingCallbacks[resId] = ArrayList<AttachCallback>().apply {
                    add(attachMainActivityCallback)
                }
            }
        }
    }

    /**
     * Removing the list means each queued callback runs at most once.
     */
    fun takePendingCallbacks(resId: Int): ArrayList<AttachCallback>? {
        return synchronized(pendingCallbacks) { pendingCallbacks.remove(resId) }
    }

    /**
     * Returns an empty LinkedHashSet when nothing has been saved yet.
     */
    fun getPhoneTabs(context: Context): Set<String>? {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getStringSet(phoneTabKey, LinkedHashSet())
    }

    fun savePhoneTabs(context: Context, nameSet: Set<String>) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
            .putStringSet(phoneTabKey, nameSet)
            .apply()
    }

    fun getMainTabs(context: Context): Set<String>? {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getStringSet(mainTabKey, LinkedHashSet())
    }

    /**
     * Layout registrations in classLayoutIds survive reset; only pools, queued callbacks and the
     * inflater are dropped.
     */
    fun reset() {
        finished.set(true)
        viewPools.clear()
        pendingCallbacks.clear()
        asyncInflater = null
    }

    fun registerLayout(clazz: Class<*>, layoutId: Int) {
        classLayoutIds.getOrPut(clazz) { HashSet() }.add(layoutId)
    }

    fun registerLayouts(clazz: Class<*>, resIds: List<Int>) {
        classLayoutIds.getOrPut(clazz) { HashSet() }.addAll(resIds)
    }

    /**
     * Initializes view pools with specified capacities
     * @param inflateList List of layout configurations to inflate
     */
    fun initialize(context: Context, inflateList: List<InflateConfig>) {
        // Must come before prefilling, since prefillViewPool returns early while finished is set.
        finished.set(false)
        asyncInflater = AsyncInflater(context)
        inflateList.forEach { config ->
            prefillViewPool(config.layoutId, config.capacity)
        }
    }

    private fun prefillViewPool(layoutId: Int, count: Int) {
        Logger2.debug(logTag, "addViewToMap : %d, isFinish: %s", layoutId, finished)
        if (finished.get()) {
            return
        }
        val pool = viewPools.getOrPut(layoutId) { ArrayDeque() }
        // Only completed inflations count, e.g. capacity 3 with 1 pooled view requests 2 more.
        val remaining = count - pool.size

        if (remaining < 0) return

        repeat(remaining) {
            // Views arrive later, so a pool can still be partly empty when takeFromPool is called.
            asyncInflater?.inflate(layoutId, null) { view, _, _ ->
                pool.add(CachedView(view))
            }
        }
    }

    /**
     * Any pool can be used here, whether or not the layout is registered for the caller's context;
     * the fallback does not attach to root.
     */
    fun inflateView(inflater: LayoutInflater, root: ViewGroup?, layoutId: Int): View {
        // Tests the KClass of the context, which is never a ContextThemeWrapper.
        return instance.takeFromPool(layoutId)
            ?.takeIf { it.context::class !is ContextThemeWrapper }
            ?: inflater.inflate(layoutId, root, false)
    }

    fun inflateViewFor(
        context: Context,
        inflater: LayoutInflater,
        root: ViewGroup?,
        layoutId: Int
    ): View {
        val layoutIds = classLayoutIds[context::class.java]
        // Only a layout registered for this exact context class comes from the pool; anything else
        // is inflated normally.
        return layoutIds.takeIf { it?.contains(layoutId) == true }
            ?.let { instance.takeFromPool(layoutId) }
            ?.takeIf { it.context::class !is ContextThemeWrapper }
            ?: inflater.inflate(layoutId, root, false)
    }

    private fun takeFromPool(layoutId: Int): View? {
        val pool = viewPools[layoutId]
        if (pool != null && pool.size > 0) {
            val cachedView = pool.removeAt(0)
            Logger2.debug(logTag, "view context: %s", cachedView.view.context)
            // Callbacks queued while this layout was inflating run on the caller's thread before
            // the view is returned.
            takePendingCallbacks(layoutId)?.forEach { it.onAttachMainActivity() }
            return cachedView.view
        }
        return null
    }

    /**
     * With replaceContext every cached view is retargeted; otherwise only layouts registered for
     * this activity's class are.
     */
    fun attachMainActivity(context: Activity, replaceContext: Boolean = false) {
        val start = System.currentTimeMillis()
        asyncInflater?.updateContext(context)
        val layoutIds = classLayoutIds[context::class.java]
        viewPools.forEach {
            val layoutId = it.key
            val cachedViews = it.value
            cachedViews.forEach { cachedView ->
                if ((layoutIds?.contains(layoutId) == true) || replaceContext) {
                    cachedView.contextClass = context::class.java
                    reattachContext(cachedView.view, context)
                }
            }
        }
        Logger2.debug(logTag, "attachMainActivity view count: $attachedViewCount, replaceContext: $replaceContext")
        Logger2.debug(logTag, "attachMainActivity time: %d", System.currentTimeMillis() - start)
    }

    /**
     * Recurses through the whole tree, and gives a ViewStub an inflater cloned in the new context
     * so its later inflation uses it too.
     */
    private fun reattachContext(view: View, context: Context) {
        attachedViewCount++
        contextField?.set(view, context)
        if (view is ViewStub) {
            view.setLayoutInflater(asyncInflater?.layoutInflater?.cloneInContext(context))
        }
        if (view is ViewGroup) {
            for (i in 0 until (view as ViewGroup).childCount) {
                reattachContext((view as ViewGroup).getChildAt(i), context)
            }
        }
    }

    fun saveMainTabs(context: Context, nameSet: Set<String>) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
            .putStringSet(mainTabKey, nameSet)
            .apply()
    }

    fun clearAttachedView(context: Context) {
        // Views never attached keep a null contextClass and so stay pooled.
        viewPools.forEach { poolEntry -> poolEntry.value.removeAll { context::class.java == it.contextClass } }
        asyncInflater?.updateContext(AppContextHelper.getAppContext())
    }

    companion object {
        /**
         * Created without locking on first access.
         */
        val instance: ViewCacheManager by lazy(LazyThreadSafetyMode.NONE) { ViewCacheManager() }
    }
}
