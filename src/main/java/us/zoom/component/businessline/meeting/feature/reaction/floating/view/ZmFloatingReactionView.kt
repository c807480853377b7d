/*
 * Hosts floating reaction item views and owns a ZmFloatingReactionDirector that exists only while
 * the view is attached to a window. onAttachedToWindow builds the director around this view and
 * gives it the handler from createCustomReactionHandler. startRunning and stopRunning forward to
 * it, and onDetachedFromWindow stops it and drops it. Item views are made through the overridable
 * createItemView, added with wrap-content size by createAndAddItemView, and removed again with
 * removeItemView.
 */
package us.zoom.component.businessline.meeting.feature.reaction.floating.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import us.zoom.component.businessline.meeting.feature.reaction.floating.director.ZmFloatingReactionDirector
import us.zoom.core.helper.Logger2

/**
 * 用于显示会中飞入飞出表情的容器。
 *
 * 要注意的是，如果此 View 实例在 [View.onAttachedToWindow] 之前是无法开始表情动画的，如果
 * 确实要在之前开始动画，那可以通过 [View.post] 在 [View.onAttachedToWindow] 之后等待异步通知，
 * 这时再通知可以执行动画。
 */
open class ZmFloatingReactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    companion object {
        private const val TAG = "ZmFloatingReactionView"
    }

    /**
     * Null before the first attach and after each detach; startRunning during those times does
     * nothing except log an error.
     */
    private var director: ZmFloatingReactionDirector? = null

    /**
     * 创建 [ZmFloatingReactionItemView] 实例，注意不要缓存并重复使用。
     */
    open fun createItemView(): ZmFloatingReactionItemView {
        // Creates a fresh instance on every call; subclasses override this to return their own
        // item view type.
        return ZmFloatingReactionItemView(context)
    }

    /**
     * 创建 [ZmFloatingReactionDirector.EmojiHandler] 实例，目前是给业务方用于处理自定义的表情。
     */
    open fun createCustomReactionHandler(): ZmFloatingReactionDirector.EmojiHandler? {
        // Read once for each attach, when the director is built; null means no custom emoji
        // handler is set.
        return null
    }

    /**
     * 创建 Item View 并添加到当前 Layout。
     *
     * @return 创建的 Item View。
     */
    fun createAndAddItemView(): ZmFloatingReactionItemView {
        val itemView = createItemView()
        addView(itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return itemView
    }

    /**
     * 从此 Layout 移除 Item View。
     */
    fun removeItemView(itemView: ZmFloatingReactionItemView) {
        removeView(itemView)
    }

    fun startRunning() {
        Logger2.info(TAG, "startRunning called")
        // The null check after the call only logs an error; a call made before attach does not
        // start anything later.
        director?.startRunning()
        if (director == null) {
            Logger2.error(TAG, "startRunning failed, called too early")
        }
    }

    fun stopRunning() {
        Logger2.info(TAG, "stopRunning called")
        director?.stopRunning()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new director is built on every attach, so a view that is detached and reattached gets
        // a fresh one and must be told to startRunning again.
        director = ZmFloatingReactionDirector(this).apply {
            emojiHandler = createCustomReactionHandler()
        }
    }

    override fun onDetachedFromWindow() {
        // The director is stopped and released before super runs, so nothing keeps running on a
        // detached view.
        director?.stopRunning()
        director = null
        super.onDetachedFromWindow()
    }

}
