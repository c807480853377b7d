/*
 * Shows a floating annotation toolbar in one of three UI states: hidden, a single entrance button
 * (point), or an expanded, scrollable bar of tool items. State changes come from view-model events
 * registered in init and from clicks. They all pass through showBarOrPoint, which either sets the
 * child views directly or has SwitchHelper animate between them, and then repositions the toolbar
 * through its margins. Touches go to StickyHelper for dragging, and its callbacks change the
 * orientation and clear the flags that allow default repositioning. Item clicks select tools or
 * open popups, report to the controller's callback and then mark the matching adapter item. The
 * window's soft-input mode is saved and set to adjust-pan when the bar is prepared, and it is
 * restored after an animated collapse or a clear-end event.
 */
package us.zoom.feature.annotate.toolbar.toolbar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import us.zoom.core.helper.Logger2
import us.zoom.feature.annotate.toolbar.toolbar.AnnoToolbarController
import us.zoom.feature.annotate.toolbar.enums.AnnoUIState
import com.belrozo.annotate.enums.ToolbarViewName
import com.belrozo.annotate.enums.ToolbarViewType
import com.belrozo.annotate.factory.ToolbarBean
import com.belrozo.annotate.factory.AnnoToolbarDataFactory
import us.zoom.feature.annotate.toolbar.icon.ShapeIconView
import us.zoom.feature.annotate.toolbar.popup.more.MorePopup
import us.zoom.feature.annotate.toolbar.popup.toolbarpopup.ClearPopup
import us.zoom.feature.annotate.toolbar.popup.toolbarpopup.ColorPopup
import us.zoom.feature.annotate.toolbar.popup.toolbarpopup.PenPopup
import us.zoom.feature.annotate.toolbar.popup.toolbarpopup.StampPopup
import us.zoom.feature.annotate.toolbar.textbox.ToolbarTextBox
import us.zoom.feature.annotate.toolbar.uicallback.UiCallback
import us.zoom.feature.annotate.toolbar.util.PopupPositioner
import us.zoom.feature.annotate.toolbar.util.StickyHelper
import us.zoom.feature.annotate.toolbar.util.SwitchHelper
import us.zoom.ktx.dpToPx
import us.zoom.ktx.isViewAttached
import us.zoom.ktx.string
import us.zoom.libtools.utils.ViewUtils
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.uicommon.widget.recyclerview.NonScrollableLinearLayoutManager
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter
import us.zoom.uicommon.widget.recyclerview.ZMMultiItemRecyclerViewAdapter
import us.zoom.uicommon.widget.recyclerview.base.RecyclerViewHolder
import us.zoom.videomeetings.R

/**
 * The toolbar is its own adapter item-click listener, so taps on adapter rows arrive in
 * onItemClick. It starts GONE, and only showBarOrPoint makes it visible.
 */
class AnnoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZMBaseRecyclerViewAdapter.OnItemClickListener {
    companion object {
        private const val TAG = "AnnoToolbar"
        /**
         * Used when the stamp popup reports -1 as its selected type.
         */
        private val DEFAULT_STAMP_TYPE = 26
        /**
         * Used when the pen popup reports -1, or when the callback's current tool type is 0.
         */
        private val DEFAULT_DRAW_TOOL = 1
    }

    /**
     * In a vertical bar, upIcon shows UP and downIcon shows DOWN. In a horizontal bar, upIcon
     * shows LEFT and downIcon shows RIGHT.
     */
    enum class ToolbarIconDir { UP, DOWN, LEFT, RIGHT }

    // region 成员变量
    private var recyclerView: RecyclerView? = null
    private var upIcon: ImageView? = null
    private var downIcon: ImageView? = null
    private var entranceButton: ImageButton? = null
    private lateinit var mStickyHelper: StickyHelper
    private lateinit var mSwitchHelper: SwitchHelper
    private var adapter: ToolbarAdapter? = null
    /**
     * Names that refreshItems leaves out of the adapter. showHideColorBtn alone manages the
     * pickColorBtn entry, and showHideFunctionBtn rebuilds every other entry. Duplicates of
     * pickColorBtn can build up, but one removeAll clears them all.
     */
    private val hiddenViewNames = ArrayList<ToolbarViewName>()
    // 所有可取的item列表
    private val allFactories = AnnoToolbarDataFactory.obtainFullData()
    /**
     * Limit rect from the view model; it stays null until setEntryPointLimitRect accepts a rect of
     * at least 3x3 px. It bounds the switch animation, the default point position, the
     * out-of-bounds check and StickyHelper. When it is null, createSwitchParams falls back to the
     * parent's full size.
     */
    private var entryPointLimitRect: Rect? = null
    // 当前UI状态
    private var uiState = AnnoUIState.SHOW_NONE
    // 是否是第一次显示(检测权限并 初始化默认位置)
    private var firstShow = true
    // 是否重置位置
    private var resetAllowed = true
    // 是否由按钮点击触发的切换
    private var dismissing = false
    // 用户是否拖动过工具栏
    private var fixedToBottom = false
    /**
     * Holds a RecyclerView orientation constant. Only applyOrientation changes it, when
     * StickyHelper reports a new orientation.
     */
    private var orientation = RecyclerView.VERTICAL
    /**
     * The getter ignores the stored value and asks the controller each time. Every mCallback?.
     * call therefore sees whatever callback the controller holds at that moment, and each call is
     * skipped while it holds none.
     */
    var mCallback: UiCallback? = null
        get() = AnnoToolbarController.getInstance().getCallback()
    // 记录折叠时 选择的变向侧边
    private var fixSide: SwitchHelper.FixSide? = null
    // 上次工具栏的尺寸
    private val lastSize = SwitchHelper.Size(0, 0)
    /**
     * Handed to ColorPopup only when the popup is first created.
     */
    var configSaver: ToolbarTextBox? = null
    // 浮动配置
    private lateinit var mFloatConfig: StickyHelper.FloatConfig

    // Popup
    private var penPopup: PenPopup? = null
    /**
     * Each popup is created on first use and reused afterwards. Listeners are set again on every
     * show, so the lambdas capture the current anchor view.
     */
    private var stampPopup: StampPopup? = null
    private var colorPopup: ColorPopup? = null
    private var clearPopup: ClearPopup? = null
    private var morePopup: MorePopup? = null

    // 软键盘输入模式
    private var savedSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    // 按隐藏列表刷新item
    private fun refreshItems() {
        // Clears the adapter's own data list in place and refills it with the entries of
        // allFactories that are not hidden. The list holds the same bean objects as allFactories,
        // so the icons, labels and selection written by updateToolItem survive later refreshes.
        // When adapter is null, nothing happens.
        val oldItems = adapter?.data?.apply {
            clear()
            addAll(allFactories.filter { !hiddenViewNames.contains(it.name) })
        } ?: ArrayList()
        adapter?.replaceData(oldItems)
    }

    // 是否垂直方向
    private val isVertical: Boolean
        get() = orientation == RecyclerView.VERTICAL

    // 当前正在处于BAR状态
    private val isBarState get() = uiState.isBar()
    // 当前正在处于POINT状态
    private val isPointState get() = uiState.isPoint()

    private fun showHideFunctionBtn() {
        // Keeps pickColorBtn so the colour visibility set by tool events is not lost, then
        // recomputes the other hidden entries from the callback. With no callback, `null == false`
        // is false, so no function button gets hidden.
        hiddenViewNames.removeAll { it != ToolbarViewName.pickColorBtn }
        allFactories.forEach { factory ->
            if (mCallback?.isBtnVisible(factory.name) == false) {
                hiddenViewNames.add(factory.name)
            }
        }
        refreshItems()
    }

    /**
     * Example: a tool event with colorValid false adds pickColorBtn to the hidden list and drops
     * the colour item from the bar. A later event with colorValid true brings the item back and
     * paints it with the event's colour.
     */
    private fun showHideColorBtn(visible: Boolean, color: Int) {
        if (visible) {
            hiddenViewNames.removeAll { it == ToolbarViewName.pickColorBtn }
        } else {
            hiddenViewNames.add(ToolbarViewName.pickColorBtn)
        }
        refreshItems()
        // The colour is applied after the refresh because updateToolItem only changes items
        // currently in the adapter data. Before the refresh, a previously hidden colour item would
        // not be found.
        if (visible) {
            applyColor(color)
        }
    }

    // endregion
    // region init
    init {
        // Views, the adapter and both helpers must exist before any observer registered by
        // initViewModel can call showBarOrPoint or selectTool.
        initViews(context)
        initViewModel(context)
    }

    private fun initViews(context: Context) {
        // 1. 加载布局
        View.inflate(context, R.layout.zm_anno_toolbar_view_use, this)
        // The toolbar stays GONE until showBarOrPoint sets it VISIBLE.
        visibility = View.GONE

        // 2. 初始化RecyclerView
        recyclerView = findViewById(R.id.rvToolbar)
        upIcon = findViewById(R.id.ivUp)
        downIcon = findViewById(R.id.ivDown)
        entranceButton = findViewById(R.id.btnEntrance)
        // Tapping the entrance button expands it into the bar through onBarClick.
        entranceButton?.setOnClickListener { onClickEntrance() }

        // The factory gives the colour button a colour resource; the bar shows colour values.
        allFactories.first { it.name == ToolbarViewName.pickColorBtn }.let { it.iconRes = context.getColor(it.iconRes) }
        // The adapter starts empty. prepareBarShow fills it through refreshItems when the bar is
        // first shown.
        adapter = ToolbarAdapter(context, ArrayList(), isVertical).apply {
            setOnItemClickListener(this@AnnoToolbar)
        }

        recyclerView?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // With no item animator, the per-row notifyItemChanged calls in updateToolItem redraw
            // without change animations.
            itemAnimator = null
            // The non-scrollable manager lets updateLinearScrollLock allow scrolling only when the
            // bar nearly fills the parent.
            layoutManager = NonScrollableLinearLayoutManager(context, orientation, false)
            adapter = this@AnnoToolbar.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Scroll hint icons are re-evaluated on every scroll state change, so they
                    // appear and disappear as the list reaches its ends.
                    updateScrollIcons()
                }
            })
        }

        // 4. 初始化StickyHelper
        mFloatConfig = StickyHelper.FloatConfig()
        // StickyHelper shares mFloatConfig with this view; dispatchTouchEvent reads isDragging
        // from it to decide whether to consume touches.
        mStickyHelper = StickyHelper(mFloatConfig).apply {
            setStickyCallback(object : StickyHelper.StickyCallback {
                override fun getShowLimitRect(): Rect? {
                    return entryPointLimitRect
                }

                override fun onOritationChange(oritation: Int?, x: Float, y: Float) {
                    // The reported coordinates are shifted by this view's left and top before the
                    // bar is re-laid out. Afterwards the bar size is recorded for the next
                    // collapse animation.
                    applyOrientation(oritation, x + this@AnnoToolbar.left, y + this@AnnoToolbar.top, isBarState)
                    postLastSizeUpdate()
                }

                override fun onMoved(centerX: Float, centerY: Float) {
                    // The first drag turns the toolbar into a user-placed one. The remembered side
                    // is dropped, later switches pick a side from position instead of BOTTOM, and
                    // default repositioning stops, because nothing in this class sets resetAllowed
                    // back to true.
                    fixSide = null
                    fixedToBottom = true
                    resetAllowed = false
                    // Only drags of the point (entrance button) are reported to the callback.
                    if (isPointState) {
                        mCallback?.onToolbarMoved(this@AnnoToolbar)
                    }
                }
            })
        }

        // 5. 初始化 switch动画区域
        mSwitchHelper = SwitchHelper()
    }

    private fun initViewModel(context: Context) {
        // Observers are registered only when the context is a LifecycleOwner and the controller
        // supplies a view model. Otherwise the toolbar reacts only to its own clicks and touches.
        if (context is LifecycleOwner) {
            AnnoToolbarController.getInstance().getViewModel()?.let { viewModel ->
                viewModel.toolbarStateEvent.observe(context) {
                    // Example: with annotation enabled and the UI showing nothing, this moves to
                    // SHOW_POINT. If the bar is already shown, it is left alone. With annotation
                    // disabled or no callback, everything is hidden.
                    if (mCallback?.isAnnoEnabled() == true) {
                        if (uiState != AnnoUIState.SHOW_BAR) {
                            showBarOrPoint(AnnoUIState.SHOW_POINT)
                        }
                    } else {
                        showBarOrPoint(AnnoUIState.SHOW_NONE)
                    }
                }
                viewModel.limitRect.observe(context) { rect -> setEntryPointLimitRect(rect) }
                viewModel.layoutEvent.observe(context) { listenLayoutChange() }
                viewModel.dismissMoreEvent.observe(context) { morePopup?.dismiss() }
                viewModel.moreUpdateEvent.observe(context) { morePopup?.update(it) }
                viewModel.dismissClearEvent.observe(context) { clearPopup?.dismiss() }
                // Tool type 0 only updates selection. It skips the colour button and the size
                // record.
                viewModel.toolInfoEvent.observe(context) {
                    selectTool(it.toolType)
                    if (it.toolType != 0) {
                        showHideColorBtn(it.colorValid, it.color)
                        postLastSizeUpdate()
                    }
                }
                viewModel.clearEndEvent.observe(context) {
                    AnnoToolbarController.getInstance().onClearEnd()
                    restoreSoftInput()
                }
                viewModel.emptyEvent.observe(context) { }
                // Event type 0 repeats the toolInfoEvent handling, 4 closes the clear popup, and
                // 11 sets the UI state. All other types are ignored.
                viewModel.annoEvent.observe(context) { event ->
                    when (event.eventType) {
                        0 -> {
                            selectTool(event.toolType)
                            if (event.toolType != 0) {
                                showHideColorBtn(event.colorValid, event.color)
                                postLastSizeUpdate()
                            }
                        }

                        4 -> clearPopup?.dismiss()
                        11 -> {
                            // Event 11 acts only when the callback says state is event driven.
                            // This is the other half of the click handlers, which change state
                            // locally only when it is not. With no callback, the comparison is
                            // false and the event is ignored.
                            if (mCallback?.isStateDrivenByEvent() == true) {
                                if (event.showBar) {
                                    mCallback?.onShowBar()
                                    showBarOrPoint(AnnoUIState.SHOW_BAR)
                                } else if (event.showPoint) {
                                    mCallback?.onShowPoint()
                                    showBarOrPoint(AnnoUIState.SHOW_POINT)
                                } else {
                                    showBarOrPoint(AnnoUIState.SHOW_NONE)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    // endregion
    // region 点击事件
    private fun onClickEntrance() = onBarClick()

    /**
     * Collapse request. dismissing is set first so updateStickyPosition holds off until the
     * collapse animation finishes. With event-driven state, or with no callback, only the click is
     * reported, and the view waits for an annoEvent 11.
     */
    private fun onPointClick() {
        dismissing = true
        resetAllowed = false
        if (mCallback?.isStateDrivenByEvent() == false) {
            mCallback?.onShowPoint()
            showBarOrPoint(AnnoUIState.SHOW_POINT)
        }
        // The close click is reported in both modes.
        mCallback?.onClickClose()
    }

    /**
     * Same pattern as onPointClick, but it expands to the bar and reports onClickPoint.
     */
    private fun onBarClick() {
        dismissing = true
        resetAllowed = false
        if (mCallback?.isStateDrivenByEvent() == false) {
            mCallback?.onShowBar()
            showBarOrPoint(AnnoUIState.SHOW_BAR)
        }
        mCallback?.onClickPoint()
    }

    /**
     * The close item in the bar collapses it back to the point.
     */
    private fun onCloseClick() = onPointClick()

    private fun onSaveClick(context: Context) {
        mCallback?.onClickSave(context)
    }

    private fun onThicknessChanged(thickness: Int) {
        mCallback?.onThicknessChanged(thickness)
    }

    /**
     * The colour item is repainted first, and then the pick is reported to the callback.
     * applyColor also calls onColorChanged, so the callback receives both notifications.
     */
    private fun onColorPicked(color: Int) {
        applyColor(color)
        mCallback?.onColorSelected(color)
    }

    /**
     * Used for selections that start in this toolbar: it reports to the callback, then marks the
     * item. Event handlers call selectTool directly, so selections that arrive from the view model
     * are not reported back.
     */
    private fun notifyToolSelected(toolType: Int) {
        mCallback?.onToolSelected(toolType)
        selectTool(toolType)
    }

    // endregion
    // region 弹窗
    private fun showStampPopup(context: Context, anchor: View) {
        // One column in a vertical bar; in a horizontal bar, all stamps in one row.
        val spanCont = getStampPopupSpanCount()
        // A reused popup only gets its span count updated, because the bar's orientation may have
        // changed since it was created.
        stampPopup = stampPopup?.apply { setSpanCount(spanCont) } ?: StampPopup(context, spanCont)
        stampPopup?.setListener { type, _, contentResId ->
            onStampPicked(anchor, type, contentResId)
        }
        // stampPopup was assigned just above, so it is non-null here.
        PopupPositioner.show(stampPopup!!, anchor, isVertical)

        // Opening the popup also selects a stamp: the popup's current choice, or
        // DEFAULT_STAMP_TYPE when it reports -1.
        val stampType = stampPopup?.selectedStampType()
            ?.takeIf { it != -1 } ?: DEFAULT_STAMP_TYPE

        notifyToolSelected(stampType)
        applyAccessibilityLabel(anchor, string(StampPopup.getDescRes(stampType)))
    }

    private fun onStampPicked(anchor: View, type: Int, contentResId: Int) {
        notifyToolSelected(type)
        applyAccessibilityLabel(anchor, string(contentResId))
        stampPopup?.dismiss()
    }

    private fun showColorPopup(context: Context, anchor: View) {
        val spanCount = getColorPopupSpanCount()
        // A reused popup keeps the configSaver and callback it was created with; only the span
        // count is refreshed.
        val popup = colorPopup?.also { it.setSpanCount(spanCount) }
            ?: ColorPopup(context, spanCount, configSaver, mCallback)
        popup.setListener { color, _, contentResId ->
            onColorPicked(color)
            // After each pick, the colour is applied and reported, the popup is closed and the
            // colour name is announced.
            popup.dismiss()
            applyAccessibilityLabel(anchor, string(contentResId))
        }
        PopupPositioner.show(popup, anchor, isVertical)
        // The popup is cached only when a callback exists. Without one, a new ColorPopup is built
        // on every open.
        mCallback?.let {
            popup.setSelectedColor(it.currentColor())
            colorPopup = popup
        }
    }

    /**
     * Example: a phone in portrait with a vertical bar gets 1 column. A large screen, or any
     * horizontal bar, gets 5.
     */
    private fun getColorPopupSpanCount() =
        if (mCallback?.isLargeScreen() == true || !isVertical) {
            5
        } else {
            1
        }

    private fun getStampPopupSpanCount() = if (isVertical) {
        1
    } else {
        StampPopup.sStampList.size
    }

    private fun showPenPopup(context: Context, anchor: View) {
        // Created once, with the callback present at that time.
        penPopup = penPopup ?: PenPopup(context, mCallback)
        penPopup?.setListener(object : PenPopup.Listener {
            override fun onDrawToolChange(toolType: Int, contentResId: Int) {
                notifyToolSelected(toolType)
                applyAccessibilityLabel(anchor, string(contentResId))
                penPopup?.dismiss()
            }

            override fun onDrawThinnessChange(thickness: Int, contentResId: Int) {
                onThicknessChanged(thickness)
                applyAccessibilityLabel(anchor, string(contentResId))
                penPopup?.dismiss()
            }
        })

        PopupPositioner.show(penPopup!!, anchor, isVertical)

        // As with stamps: the popup's selected tool, or DEFAULT_DRAW_TOOL when it reports -1, is
        // selected and reported as soon as the popup opens.
        val toolType = penPopup?.selectedToolType()?.takeIf { it != -1 }
            ?: DEFAULT_DRAW_TOOL
        notifyToolSelected(toolType)

        // With a callback, the current thickness is pushed into the popup. The announcement then
        // joins the tool and thickness descriptions with a space, and applyAccessibilityLabel
        // appends the selected suffix.
        mCallback?.let { tmpCallback ->
            val thickness = tmpCallback.currentThickness()
            penPopup?.setThickness(thickness)

            val accessibilityLabel = "%s %s".format(
                string(PenPopup.getToolDescRes(toolType)),
                string(PenPopup.getThicknessDescRes(thickness))
            )
            applyAccessibilityLabel(anchor, accessibilityLabel)
        }
    }

    private fun showClearMenu(context: Context, anchor: View) {
        // Created once and reused; the listener is set again on every open.
        clearPopup =
            if (clearPopup == null) ClearPopup(context, mCallback) else clearPopup
        clearPopup?.setOnClearListener { onClearClick(it) }
        clearPopup?.let { PopupPositioner.show(it, anchor, isVertical) }
    }

    /**
     * Both the clear popup and the delete item without clear options end here.
     */
    private fun onClearClick(type: Int) {
        mCallback?.onClickClear()
    }

    /**
     * The only public popup entry point. The popup is refreshed before every show and always drops
     * down from the anchor, whatever the orientation.
     */
    fun showMoreMenu(context: Context, anchor: View) {
        morePopup = morePopup ?: MorePopup(context, mCallback)
        morePopup?.refresh()
        PopupPositioner.showAsDropDown(morePopup!!, anchor)
    }

    // endregion
    // region 动画绘制区域
    private fun showBarOrPoint(wantState: AnnoUIState) {
        // Central state switch. An unmeasured parent defers the request; an unchanged state
        // returns. Otherwise uiState is set at once, and the change is applied without animation
        // on the first show and between point and none, or animated by SwitchHelper in other
        // cases.
        val currentShowState = uiState
        Logger2.e(TAG, "showBarOrPoint: wantShowState=$wantState currentShowState=$currentShowState")
        // The container becomes visible even for SHOW_NONE; setViewState hides the children in
        // that case.
        visibility = View.VISIBLE

        // The toolbar must have a View parent: a null parent makes this cast throw.
        val parent = parent as View
        // While the parent is unmeasured, a request to hide is dropped, since uiState has not
        // changed yet. A request to show is retried.
        if (parent.measuredHeight == 0) {
            // 父布局尚未测量 等布局完成后再显示
            if (!wantState.isGone()) {
                // If this view is already laid out with no pending layout, it retries at once.
                // Otherwise it retries after the next layout pass.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    showBarOrPoint(wantState)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removing the listener first makes the retry run only once.
                            v.removeOnLayoutChangeListener(this)
                            showBarOrPoint(wantState)
                        }
                    })
                }
            }
            return
        }

        // 显示条件 当前显示状态与即将显示状态不一致时才会重新显示
        if (wantState == currentShowState) return

        // 开始动画 立即更改ui层标志位
        uiState = wantState

        // 获取是否垂直方向及切换区域的边界
        val isVertical = isVertical
        // The switch area is the limit rect when one is set, otherwise the parent's full size.
        val bounds = createSwitchParams(isVertical)

        // Without an entrance button, nothing below runs, although uiState has already been
        // changed.
        entranceButton?.let { entranceButton ->
            val firstSize = SwitchHelper.Size(ViewUtils.getViewWidth(entranceButton), ViewUtils.getViewHeight(entranceButton))
            // The current margins are the toolbar's top-left corner in the parent, and the switch
            // starts from there.
            val firstLocation = arrayOf(
                (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            )
            // 第一次显示 不播放动画
            if (firstShow) {
                // On the first show, prepareBarShow runs before setViewState so the items exist
                // when the list becomes visible.
                if (wantState.isBar()) prepareBarShow()
                setViewState(wantState)
                // 设置一上来的默认位置
                resetToDefaultPosition(wantState)
                // For a bar, the size is recorded and the scroll lock, margins and hint icons are
                // applied. A point has no hint icons.
                if (wantState.isBar()) {
                    postLastSizeUpdate()
                    updateSizeLayout(width, height)
                    updateScrollIcons()
                } else {
                    hideScrollIcons()
                }
                // Pulls the toolbar back inside the limit rect if the default position left it
                // outside.
                updateStickyPosition()
                // Cleared only after a show that was not deferred. A first SHOW_NONE equals the
                // initial state and returns earlier, so the first bar or point always consumes
                // this.
                firstShow = false
                return
            }

            // POINT与NONE之间切换 不播放动画
            val shouldWithoutAnimator = (currentShowState.isPoint() && wantState.isGone()) || (currentShowState.isGone() && wantState.isPoint())

            // A switch still running is ended so that it completes before the next one starts.
            if (mSwitchHelper.isSwitching()) {
                mSwitchHelper.getSwitchAnimator()?.end()
            }
            // Point and none swap instantly. The default position is reapplied only if the toolbar
            // has never been dragged or clicked.
            if (shouldWithoutAnimator) {
                setViewState(wantState)
                if (resetAllowed) resetToDefaultPosition(wantState)
                Logger2.e(TAG, "showBarOrPoint: shouldWithoutAnimator return")
                return
            }

            // 开始动画
            when (wantState) {
                AnnoUIState.SHOW_BAR -> {
                    // Items, the selected tool and the soft-input mode are set before the list
                    // size is read for the animation.
                    prepareBarShow()

                    // Without a list, the expand stops here, and uiState stays at SHOW_BAR.
                    val recyclerView = recyclerView ?: return@let

                    // The target size for the animation is the list's current size.
                    val secondSize = SwitchHelper.Size(ViewUtils.getViewWidth(recyclerView), ViewUtils.getViewHeight(recyclerView))
                    // A toolbar that was never dragged always anchors at the bottom. After a drag,
                    // a button-driven expand picks the side from the entrance button's centre and
                    // remembers it. Otherwise the bar's size is used from the same origin.
                    // Example: button margins (40, 900) and size 48x48 give a centre of (64, 924).
                    val fixSide = if (!fixedToBottom) {
                        // 固定在底部
                        SwitchHelper.FixSide.BOTTOM
                    } else {
                        // 是否是被点击隐藏的
                        if (dismissing) {
                            // popupView的中心点
                            val px = firstLocation[0] + firstSize.width / 2F
                            val py = firstLocation[1] + firstSize.height / 2F
                            // 当前偏上还是偏下
                            SwitchHelper.pickSide(
                                isVertical, px, py,
                                bounds.left + bounds.width,
                                bounds.top + bounds.height
                            ).apply { this@AnnoToolbar.fixSide = this }
                        } else {
                            // popupView的中心点
                            val px = firstLocation[0] + secondSize.width / 2F
                            val py = firstLocation[1] + secondSize.height / 2F
                            // 当前偏上还是偏下
                            SwitchHelper.pickSide(
                                isVertical, px, py,
                                bounds.left + bounds.width,
                                bounds.top + bounds.height
                            )
                        }
                    }

                    // Animates from the entrance button (firstSize) to the list (secondSize)
                    // within bounds, anchored on fixSide.
                    mSwitchHelper.switchState(
                        currentShowState,
                        wantState,
                        this@AnnoToolbar,
                        entranceButton,
                        recyclerView,
                        firstSize,
                        secondSize,
                        bounds,
                        isVertical,
                        fixSide,
                        firstLocation
                    ) { _, aniToState ->
                        if (resetAllowed) resetToDefaultPosition(aniToState)

                        // 动画结束 后使用wrap_content属性, 根据item决定大小
                        recyclerView.layoutParams!!.apply {
                            // After the animation, the list sizes itself from its items again.
                            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }.also { recyclerView.layoutParams = it }

                        postLastSizeUpdate()
                        // Recomputes the scroll lock, margins and hint icons for the final size.
                        updateSizeLayout(this@AnnoToolbar.width, this@AnnoToolbar.height)
                        // 如果是点击按钮隐藏的popup，动画结束后更新位置
                        if (dismissing) {
                            // dismissing is cleared only at animation end, so the postponed
                            // position correction can run now.
                            dismissing = false
                            updateStickyPosition()
                        }
                    }
                }

                // Collapse: the list shrinks from lastSize, recorded while the bar was shown, to
                // the button size.
                AnnoUIState.SHOW_POINT, AnnoUIState.SHOW_NONE -> {
                    // 隐藏滚动图标
                    hideScrollIcons()

                    mSwitchHelper.switchState(
                        currentShowState,
                        wantState,
                        this@AnnoToolbar,
                        recyclerView,
                        entranceButton,
                        lastSize,
                        firstSize,
                        bounds,
                        isVertical,
                        if (!fixedToBottom) {
                            // An undragged toolbar anchors at the bottom. Otherwise it uses the
                            // side remembered by the last button-driven expand, or picks one from
                            // the bar's centre.
                            SwitchHelper.FixSide.BOTTOM
                        } else {
                            // 没有记录的侧边时 根据位置重新选择
                            fixSide ?: run {
                                // popupView的中心点
                                val px = firstLocation[0] + lastSize.width / 2F
                                val py = firstLocation[1] + lastSize.height / 2F

                                // 偏上还是偏下
                                SwitchHelper.pickSide(
                                    isVertical, px, py,
                                    bounds.left + bounds.width,
                                    bounds.top + bounds.height
                                )
                            }
                        },
                        firstLocation
                    ) { _, aniToState ->
                        if (resetAllowed && aniToState.isPoint()) resetToDefaultPosition(aniToState)

                        // Same post-animation correction as the expand branch.
                        if (dismissing) {
                            dismissing = false
                            updateStickyPosition()
                        }
                        // The soft-input mode saved by prepareBarShow is put back after the
                        // collapse animation.
                        restoreSoftInput()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Marks the callback's current tool. Type 0 has no tool, so DEFAULT_DRAW_TOOL is selected and
     * reported. With no callback, nothing changes.
     */
    private fun applyCurrentTool() {
        mCallback?.let {
            val toolType = it.currentToolType()
            if (toolType != 0) {
                selectTool(toolType)
            } else {
                notifyToolSelected(DEFAULT_DRAW_TOOL)
            }
        }
    }

    /**
     * For the colour item, iconRes holds a colour value, not a resource. The label is the colour
     * prefix, plus ", <colour name>" when getDescRes does not return -1.
     */
    private fun applyColor(color: Int) {
        val diff = ColorPopup.getDescRes(color)
        val contentResId = diff.takeIf { it != -1 }?.let {
            "%s, %s".format(string(R.string.zm_whiteboard_accessibility_color_289013), string(it))
        } ?: string(R.string.zm_whiteboard_accessibility_color_289013)

        updateToolItem(ToolbarViewName.pickColorBtn, color, contentResId)
        mCallback?.onColorChanged(color)
    }

    /**
     * Lookup order: pen and shape types first, then stamp types, then fixed types 3, 7, 5 and 9
     * for the spotlight, eraser, text and select items. Any other type leaves the bar unchanged.
     */
    private fun selectTool(toolType: Int) {
        val shape = PenPopup.sShapeMap

        // A type is the first element of each entry in the combined shape and pen lists.
        val penAndShapeList = shape + PenPopup.sPenMap

        val penAndShapeTypes = penAndShapeList.map { it[0] }

        if (penAndShapeTypes.contains(toolType)) {
            // The pen item takes the chosen tool's icon and a label. When getToolDescRes returns
            // -1, the label is only the draw prefix.
            val viewId = PenPopup.getIconRes(toolType)
            val diff = PenPopup.getToolDescRes(toolType)
            // 更新当前无障碍label
            val contentResId = diff.takeIf { it != -1 }?.let {
                    "%s, %s".format(string(R.string.zm_whiteboard_accessibility_draw_289013), string(it))
                } ?: string(R.string.zm_whiteboard_accessibility_draw_289013)

            updateToolItem(ToolbarViewName.penBtn, viewId, contentResId)
            // Keeps the pen popup's own selection in step, so reopening it shows this tool.
            penPopup?.selectTool(toolType)
        } else {
            val stampTypes = StampPopup.sStampList.map { it[0] }
            if (stampTypes.contains(toolType)) {
                val viewId = StampPopup.getIconRes(toolType)
                val diff = StampPopup.getDescRes(toolType)
                val contentResId = diff.takeIf { it != -1 }?.let {
                        "%s, %s".format(string(R.string.zm_anno_accessibility_stamp_toolbar_484713), string(it))
                    } ?: string(R.string.zm_anno_accessibility_stamp_toolbar_484713)

                updateToolItem(ToolbarViewName.stampBtn, viewId, contentResId)
                // Keeps the stamp popup's selection in step with the bar.
                stampPopup?.selectStamp(toolType)
            } else {
                // These items keep their icon and label; only the selection moves to them.
                when (toolType) {
                    3 ->
                        updateToolItem(ToolbarViewName.spotLightBtn)
                    7 ->
                        updateToolItem(ToolbarViewName.eraserBtn)
                    5 -> {
                        updateToolItem(ToolbarViewName.textBtn)
                    }
                    9 ->
                        updateToolItem(ToolbarViewName.selectBtn)
                }
            }
        }
    }

    /**
     * In one pass, the named item gets the new icon and label and becomes selected, and every
     * other selected item is deselected. The colour button is never selected and deselects
     * nothing. Example: changing the colour leaves the pen item highlighted.
     */
    private fun updateToolItem(name: ToolbarViewName, resId: Int? = null, axStr: String? = null) {
        val selectable = name != ToolbarViewName.pickColorBtn

        adapter?.data?.forEachIndexed { index, toolbarItem ->
            if (name == toolbarItem.name) {
                resId?.let { toolbarItem.iconRes = it }

                axStr?.let { toolbarItem.axStr = it }

                if (selectable) {
                    toolbarItem.isSelected = true
                }
                // Rows hidden by hiddenViewNames are not in the data, so they are not updated.
                adapter?.notifyItemChanged(index)
            } else if (toolbarItem.isSelected && selectable) {
                toolbarItem.isSelected = false
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Announces "<tool>,<selected>" through the given view.
     */
    private fun applyAccessibilityLabel(view: View, toolString: String) {
        ZmDeviceUtils2.announceForAccessibility(view, toolString + "," + string(R.string.zm_accessibility_icon_item_selected_19247))
    }

    private fun undoAction() {
        mCallback?.onClickUndo()
    }

    private fun redoAction() {
        mCallback?.onClickRedo()
    }

    /**
     * Does nothing once dragging or a click has disabled resets, or while the parent is
     * unmeasured. A bar is centred vertically at the left edge: with parent 1000 and view 400, the
     * top margin is 300. For SHOW_NONE, the margins are left as they are.
     */
    private fun resetToDefaultPosition(uiState: AnnoUIState) {
        if (!resetAllowed) return

        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return

        val parent = parent as? View ?: return
        val viewHeight = ViewUtils.getViewHeight(this)
        val parentHeight = parent.measuredHeight
        if (parentHeight == 0) return

        val measuredHeight = measuredHeight
        Logger2.e(TAG, "resetToDefaultPosWhenStart uiState=$uiState viewHeight=$viewHeight measuredHeight=$measuredHeight parentHeight=$parentHeight mEntryPointShowLimitRect=$entryPointLimitRect")

        if (uiState.isBar()) {
            // 竖直放在屏幕中心 水平放置默认状态
            layoutParams.topMargin =
                if (viewHeight < parentHeight) (parentHeight - viewHeight) / 2 else 0
            layoutParams.leftMargin = 0
        } else if (uiState.isPoint()) {
            // Point状态，放在屏幕底部
            val limitRect = entryPointLimitRect
            val parentLimitBottom = limitRect?.bottom ?: parentHeight
            val leftLimit = limitRect?.left ?: 0
            // Point example: limit bottom 1800, view height 48 and 20dp at density 3 (60 px) give
            // a top margin of 1692. The left margin is the limit's left, or 0.
            layoutParams.topMargin = parentLimitBottom - viewHeight - context.dpToPx(20F)
            layoutParams.leftMargin = leftLimit
        }
        setLayoutParams(layoutParams)
    }

    private fun moveToPoint(oritation: Int?, x: Float, y: Float) {
        // A null orientation leaves the position unchanged.
        if (oritation == null) return
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return

        // Example: x=500, y=300, width 60, height 400 give a left margin of 300 and a top margin
        // of 270. This runs before setOrientation, so these are the sizes from before the change.
        val targetX = x - height / 2F
        val targetY = y - width / 2F
        layoutParams.leftMargin = targetX.toInt()
        layoutParams.topMargin = targetY.toInt()
        setLayoutParams(layoutParams)
    }

    private fun applyOrientation(oritation: Int?, x: Float, y: Float, isBarState: Boolean) {
        // Acts only on a real change. In point state, only the list's orientation is switched; the
        // position and margins stay.
        if (oritation != null && orientation != oritation) {
            orientation = oritation
            if (isBarState) moveToPoint(oritation, x, y)
            // 设置RecyclerView的布局方向
            setOrientation(oritation)
            if (isBarState) updateSizeLayout(width, height)
        }
    }

    /**
     * Changes the layout direction and fully rebinds the list, because convert derives each item's
     * margins and the divider sizes from isVeritical.
     */
    private fun setOrientation(oritation: Int?) {
        if (oritation == null) return
        // 设置RecyclerView的布局方向
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        layoutManager.orientation = oritation
        ((recyclerView?.adapter as? ToolbarAdapter))?.also {
            it.isVeritical = isVertical
            it.notifyDataSetChanged()
        }
    }

    private fun updateSizeLayout(width: Int, height: Int) {
        // Skipped while a switch animates; the expand animation calls it again when it ends.
        if (mSwitchHelper.isSwitching()) return

        updateLinearScrollLock(width, height)
        layoutToolbarMargins(width, height)
        updateScrollIcons()
    }

    /**
     * Bounds for SwitchHelper. The parent fallback needs a View parent, like showBarOrPoint.
     */
    private fun createSwitchParams(isVertical: Boolean): SwitchHelper.Bounds {
        return entryPointLimitRect?.let { rect ->
            SwitchHelper.Bounds(
                isVertical,
                rect.left,
                rect.top,
                rect.width(),
                rect.height()
            )
        } ?: (parent as View).let { parent ->
            SwitchHelper.Bounds(isVertical, 0, 0, parent.width, parent.height)
        }
    }

    /**
     * Alpha is set together with visibility, so the shown child is fully opaque and the hidden one
     * fully transparent.
     */
    private fun setViewState(state: AnnoUIState) {
        when (state) {
            AnnoUIState.SHOW_BAR -> {
                recyclerView?.visibility = View.VISIBLE
                recyclerView?.alpha = 1F

                entranceButton?.visibility = View.GONE
                entranceButton?.alpha = 0F
            }
            AnnoUIState.SHOW_POINT -> {
                recyclerView?.visibility = View.GONE
                recyclerView?.alpha = 0F

                entranceButton?.visibility = View.VISIBLE
                entranceButton?.alpha = 1F
            }
            AnnoUIState.SHOW_NONE -> {
                recyclerView?.visibility = View.GONE
                recyclerView?.alpha = 0F

                entranceButton?.visibility = View.GONE
                entranceButton?.alpha = 0F
            }
            else -> {}
        }
    }

    /**
     * Order matters. Visibility is rebuilt before the current tool is marked, so that item is in
     * the data. The soft-input mode is saved before adjust-pan is forced, so restoreSoftInputMode
     * can return to it.
     */
    private fun prepareBarShow() {
        // 隐藏一些不在权限中的toolbar item
        showHideFunctionBtn()
        applyCurrentTool()

        saveSoftInputMode()
        setSoftInputAdjustPan()
    }

    // endregion

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // During a switch animation, and while the UI shows nothing, touches bypass drag handling
        // entirely.
        if (mSwitchHelper.isSwitching()) return super.dispatchTouchEvent(ev)

        if (uiState.isGone()) return super.dispatchTouchEvent(ev)

        // Without a linear layout manager, this returns false and the children receive nothing.
        val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            ?: return false

        // StickyHelper gets each axis's scroll ability; in point state both are false.
        val canScrollX = if (isBarState) linearLayoutManager.canScrollHorizontally() else false

        val canScrollY = if (isBarState) linearLayoutManager.canScrollVertically() else false

        // The toolbar's layout params must be MarginLayoutParams, because StickyHelper moves the
        // toolbar through them.
        mStickyHelper.handleTouch(
            this,
            ev,
            (this@AnnoToolbar.layoutParams as ViewGroup.MarginLayoutParams),
            canScrollX,
            canScrollY
        )
        // While dragging, the event is consumed and the children never see it. Otherwise it is
        // dispatched normally.
        return mFloatConfig.isDragging() || super.dispatchTouchEvent(ev)
    }

    /**
     * RecyclerView Item点击回调
     */
    override fun onItemClick(
        adapter: ZMBaseRecyclerViewAdapter<*, *>?,
        v: View?,
        position: Int
    ) {
        // Clicks are ignored while an animation runs, or when the adapter, item or view is
        // missing.
        val adapterTmp = adapter as? ToolbarAdapter ?: return
        val item = adapterTmp.getItem(position) ?: return

        val context = context ?: return
        if (v == null) return
        if (mSwitchHelper.isSwitching()) return
        when (item.name) {
            ToolbarViewName.selectBtn -> {
                // Tool type 9 maps back to selectBtn in selectTool.
                notifyToolSelected(9)
                applyAccessibilityLabel(
                    v,
                    string(R.string.zm_whiteboard_accessibility_select_289013)
                )
            }

            ToolbarViewName.stampBtn -> showStampPopup(context, v)
            ToolbarViewName.penBtn -> showPenPopup(context, v)
            ToolbarViewName.textBtn -> {
                notifyToolSelected(5)
                applyAccessibilityLabel(
                    v,
                    string(R.string.zm_whiteboard_accessibility_text_289013)
                )
            }

            ToolbarViewName.spotLightBtn -> {
                notifyToolSelected(3)
                applyAccessibilityLabel(
                    v,
                    string(R.string.zm_btn_spotlight)
                )
            }

            ToolbarViewName.eraserBtn -> {
                notifyToolSelected(7)
                applyAccessibilityLabel(
                    v,
                    string(R.string.zm_whiteboard_accessibility_erase_289013)
                )
            }

            ToolbarViewName.pickColorBtn -> showColorPopup(context, v)
            ToolbarViewName.redoBtn -> redoAction()
            ToolbarViewName.undoBtn -> undoAction()
            ToolbarViewName.deleBtn -> {
                // With clear options, the clear popup opens. Otherwise, including when there is no
                // callback, the clear is reported directly.
                mCallback?.takeIf { it.hasClearOptions() }?.let { showClearMenu(context, v) }
                    ?: onClearClick(1)
            }

            ToolbarViewName.saveBtn -> onSaveClick(context)
            ToolbarViewName.closeBtn -> onCloseClick()
            else -> {}
        }
    }

    // region 尺寸更新区域
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Changes under 5 px on both axes are ignored. Example: 300x48 to 302x48 is skipped,
        // 300x48 to 360x48 is handled.
        if (abs(w - oldw) < 5 && abs(h - oldh) < 5) return
        updateSizeLayout(w, h)
        postLastSizeUpdate()
    }

    /**
     * upIcon marks the start side of the scroll axis and downIcon the end side. Each is shown only
     * while the list can scroll that way.
     */
    private fun updateScrollIcons() {
        val recyclerView = recyclerView ?: return
        if (isVertical) {
            val canScrollUp = recyclerView.canScrollVertically(-1)
            val canScrollDown = recyclerView.canScrollVertically(1)
            upIcon?.let { updateScrollIcon(it, ToolbarIconDir.UP, canScrollUp) }
            downIcon?.let { updateScrollIcon(it, ToolbarIconDir.DOWN, canScrollDown) }
        } else {
            val canScrollLeft = recyclerView.canScrollHorizontally(-1)
            val canScrollRight = recyclerView.canScrollHorizontally(1)
            upIcon?.let { updateScrollIcon(it, ToolbarIconDir.LEFT, canScrollLeft) }
            downIcon?.let { updateScrollIcon(it, ToolbarIconDir.RIGHT, canScrollRight) }
        }
    }

    /**
     * Returns at once when the current visibility already matches. Hiding happens immediately.
     * Showing sets the arrow image and posts the layout, which sets VISIBLE; until it runs, the
     * icon still counts as hidden.
     */
    private fun updateScrollIcon(icon: ImageView, dir: ToolbarIconDir, canScroll: Boolean) {
        val context = context ?: return

        // 快速返回：如果状态没变
        val isShown = icon.visibility == View.VISIBLE
        if (isShown == canScroll) return

        val iconMargin = context.resources.getDimensionPixelSize(R.dimen.zm_anno_menu_bar_icon_margin)
        val iconHeight = context.resources.getDimensionPixelSize(R.dimen.zm_anno_menu_bar_expand_icon_height)
        val iconWidth = context.resources.getDimensionPixelSize(R.dimen.zm_anno_menu_bar_expand_icon_width)

        if (canScroll) {
            // 设置方向图标
            icon.setImageResource(
                when (dir) {
                    ToolbarIconDir.UP -> R.drawable.zm_ic_anno_bar_expand_up
                    ToolbarIconDir.DOWN -> R.drawable.zm_ic_anno_bar_expand_down
                    ToolbarIconDir.LEFT -> R.drawable.zm_ic_anno_bar_expand_left
                    ToolbarIconDir.RIGHT -> R.drawable.zm_ic_anno_bar_expand_right
                }
            )

            // 确保布局参数类型正确
            if (icon.layoutParams !is FrameLayout.LayoutParams) return
            post { layoutScrollIcon(icon, dir, iconWidth, iconHeight, iconMargin) }
        } else {
            // 更新可见性
            icon.visibility = View.GONE
        }
    }

    /**
     * LEFT and RIGHT swap width and height, so one pair of dimensions serves both orientations.
     * Each direction sets the margin on its own edge and clears the margin the same icon got in
     * the other orientation. For example, UP clears the left margin that LEFT set.
     */
    private fun layoutScrollIcon(icon: ImageView, dir: ToolbarIconDir, width: Int, height: Int, margin: Int) {
        (icon.layoutParams as FrameLayout.LayoutParams).apply {
            when (dir) {
                ToolbarIconDir.UP -> {
                    this.width = width
                    this.height = height
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    topMargin = margin
                    leftMargin = 0
                }

                ToolbarIconDir.DOWN -> {
                    this.width = width
                    this.height = height
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    bottomMargin = margin
                    rightMargin = 0
                }

                ToolbarIconDir.LEFT -> {
                    this.width = height
                    this.height = width
                    gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    leftMargin = margin
                    topMargin = 0
                }

                ToolbarIconDir.RIGHT -> {
                    this.width = height
                    this.height = width
                    gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    rightMargin = margin
                    bottomMargin = 0
                }
            }
        }.also {
            icon.visibility = View.VISIBLE
            icon.layoutParams = it
        }
    }

    /**
     * Hides both icons and zeroes all their margins. Their layout params must be
     * MarginLayoutParams.
     */
    private fun hideScrollIcons() {

        upIcon?.let {
            it.visibility = View.GONE
            it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
            }
        }

        downIcon?.let {
            it.visibility = View.GONE
            it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
            }
        }
    }

    // 检查是否需要更新线性布局的滚动锁定状态
    private fun updateLinearScrollLock(width: Int, height: Int) {
        // Scrolling is allowed only along the bar's axis, and only when the toolbar reaches within
        // 3 px of the parent's extent. Example: parent height 1000 and bar height 998 enable it;
        // bar height 900 does not.
        val linearLayoutManager =
            recyclerView?.layoutManager as? NonScrollableLinearLayoutManager ?: return
        val parent = parent as? View ?: return
        if (isVertical) {
            // 垂直布局时的处理
            linearLayoutManager.setHorizontalScrollEnabled(false)
            linearLayoutManager.setVerticalScrollEnabled(height >= parent.height - 3)
        } else {
            // 非垂直布局时的处理
            linearLayoutManager.setVerticalScrollEnabled(false)
            linearLayoutManager.setHorizontalScrollEnabled(width >= parent.width - 3)
        }
    }

    /**
     * Sets the list's margins. Margins across the bar's axis are zeroed first. Then any axis on
     * which the toolbar reaches within 3 px of the parent's measured size gets iconMargin on both
     * sides. Example: parent 1000 high, toolbar 998 high, so top and bottom both get iconMargin.
     */
    private fun layoutToolbarMargins(width: Int, height: Int) {

        val context = context ?: return

        val iconMargin =
            context.resources.getDimensionPixelSize(R.dimen.zm_anno_menu_bar_icon_margin)

        val parent = parent as? View ?: return
        var viewHeight = parent.measuredHeight
        var parentWidth = parent.measuredWidth
        if (viewHeight == 0 || parentWidth == 0) return

        //根据orientation，决定设置topmargin or leftmargin
        val isRvVertical = isVertical
        if (recyclerView?.layoutParams !is ViewGroup.MarginLayoutParams) return
        var topMargin = (recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        var bottomMargin = (recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        var leftMargin = (recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        var rightMargin = (recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

        if (isRvVertical) {
            leftMargin = 0
            rightMargin = 0
        } else {
            topMargin = 0
            bottomMargin = 0
        }
        viewHeight -= 3
        if (height >= viewHeight) {
            topMargin = iconMargin
            bottomMargin = iconMargin
        }
        parentWidth -= 3
        if (width >= parentWidth) {
            leftMargin = iconMargin
            rightMargin = iconMargin
        }
        recyclerView?.let { rv ->
            rv.layoutParams = (rv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.leftMargin = leftMargin
                this.topMargin = topMargin
                this.rightMargin = rightMargin
                this.bottomMargin = bottomMargin
            }
        }

    }

    // endregion
    // region 设置方法
    private fun setEntryPointLimitRect(rect: Rect) {
        // 如果 rect 的宽度或高度小于 3，则不进行位置更新
        if (rect.height() < 3 || rect.width() < 3) return
        // Rects under 3 px in either dimension are ignored. An accepted rect is stored, and the
        // toolbar is repositioned only while attached.
        entryPointLimitRect = rect
        // 避免未attach的情况更新位置
        if (isViewAttached(this)) {
            updateStickyPosition()
        }
    }

    /**
     * Does nothing before this view is measured, while a collapse started by a click is animating,
     * or while the toolbar lies inside the limit rect. Otherwise StickyHelper snaps it to an edge.
     */
    private fun updateStickyPosition() {
        val parentHeight = measuredHeight
        if (parentHeight == 0) return
        // 正在隐藏不矫正
        if (dismissing) return
        if (!isOutOfBounds()) return

        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        mStickyHelper.stickToEdge(this, layoutParams)

    }

    /**
     * Waits for the next layout, then snaps once to an edge using the params captured now. It does
     * nothing before measurement or without margin params.
     */
    private fun listenLayoutChange() {

        val parentHeight = measuredHeight
        if (parentHeight == 0) return
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return

        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                mStickyHelper.stickToEdge(this@AnnoToolbar, layoutParams)
            }
        })

    }

    private fun isOutOfBounds(): Boolean {
        // Without a limit rect, the toolbar is never out of bounds. Example: rect bottom 1800, top
        // margin 1780 and height 48 give 1828, so it is out.
        val rect = entryPointLimitRect ?: return false
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        val leftMargin = params?.leftMargin ?: 0
        val topMargin = params?.topMargin ?: 0
        return (leftMargin < rect.left ||
                topMargin < rect.top ||
                leftMargin + measuredWidth > rect.right ||
                topMargin + measuredHeight > rect.bottom)
    }

    /**
     * 更新尺寸信息
     */
    private fun postLastSizeUpdate() {
        // Records only in bar state. The size is read when the posted message runs, after the
        // pending layout, and the collapse animation starts from it.
        if (!isBarState) return
        this@AnnoToolbar.post {
            lastSize.update(width, height)
        }
    }
    private fun saveSoftInputMode() {
        val activity = ViewUtils.getActivity(this)
        // With no activity, 0 is saved.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?: 0
        Logger2.e(TAG, "saveLastSoftInputMode=$savedSoftInputMode")
    }
    private fun setSoftInputAdjustPan() {
        val activity = ViewUtils.getActivity(this)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
    private fun restoreSoftInput() {
        restoreSoftInputMode()
    }
    /**
     * If nothing was saved yet, this applies the initial adjust-pan value.
     */
    private fun restoreSoftInputMode() {
        val activity = ViewUtils.getActivity(this)
        activity?.window?.setSoftInputMode(savedSoftInputMode)
        Logger2.e(TAG, "restoreSoftInputMode=" + savedSoftInputMode)
    }
    // endregion
    inner class ToolbarAdapter(context: Context, data: List<ToolbarBean>, isVeritical: Boolean)
        : ZMMultiItemRecyclerViewAdapter<ToolbarBean, RecyclerViewHolder>(data) {

        /**
         * Updated by setOrientation before a full rebind; convert reads it for margins and divider
         * sizes.
         */
        var isVeritical: Boolean = isVeritical
        /**
         * The divider's long side is the icon size and its short side is 1dp.
         */
        val icon_dimen = context.resources.getDimensionPixelSize(R.dimen.zm_anno_menu_bar_icon_size)
        val dp1 = context.dpToPx(1F)

        /**
         * View types are keyed by ToolbarViewType ordinal, so ToolbarBean.getItemType must return
         * these ordinals.
         */
        init {
            // 类型数据绑定
            addItemType(
                ToolbarViewType.SHAPE_ICON.ordinal,
                R.layout.zm_anno_toolbar_view_item_shapeicon
            )
            addItemType(
                ToolbarViewType.DIVIDER.ordinal,
                R.layout.zm_anno_toolbar_view_item_divider
            )
            addItemType(
                ToolbarViewType.IMAGEVIEW.ordinal,
                R.layout.zm_anno_toolbar_view_item_imageview
            )

        }

        override fun convert(holder: RecyclerViewHolder, item: ToolbarBean?) {
            if (item == null) return

            // The first item gets an extra leading margin, so every gap is exactly one margin.
            // Example with margin 8, vertical: the first item has top 8 and bottom 8, the others
            // top 0 and bottom 8.
            val isFirstItem = holder.bindingAdapterPosition == 0

            val itemView = holder.itemView
            itemView.isSelected = item.isSelected
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            val marginValue = itemView.context.resources.getDimensionPixelSize(R.dimen.zm_anno_menu_bar_icon_margin)
            layoutParams.apply {
                // 根据视图方向设置不同的边距 第一个item额外设置起始边距
                if (isVeritical) {
                    topMargin = if (isFirstItem) marginValue else 0
                    bottomMargin = marginValue
                    leftMargin = marginValue
                    rightMargin = marginValue // 总是设置左右边距
                } else {
                    leftMargin = if (isFirstItem) marginValue else 0
                    rightMargin = marginValue
                    topMargin = marginValue
                    bottomMargin = marginValue // 总是设置上下边距
                }
            }
            // 更新布局参数
            itemView.layoutParams = layoutParams

            val itemType = item.getItemType()
            if (itemType == ToolbarViewType.SHAPE_ICON.ordinal) {
                val iconView = holder.itemView as? ShapeIconView ?: return
                // The colour item's iconRes was turned into a colour value in initViews, so it is
                // drawn as a colour swatch, not a drawable.
                if (item.name == ToolbarViewName.pickColorBtn) {
                    iconView.setShowColor(item.iconRes)
                } else {
                    iconView.setBaseDrawableResId(item.iconRes)
                }
                // A label set by updateToolItem takes priority over the default string resource.
                iconView.contentDescription = item.axStr ?: iconView.context.getString(item.axRes)

            } else if (itemType == ToolbarViewType.IMAGEVIEW.ordinal) {
                val imgView = holder.itemView as? AppCompatImageView ?: return
                // Image items draw their resource as the background.
                imgView.setBackgroundResource(item.iconRes)
                imgView.contentDescription = item.axStr ?: imgView.context.getString(item.axRes)
            }
            else if (itemType == ToolbarViewType.DIVIDER.ordinal) {
                (holder.itemView.layoutParams as ViewGroup.LayoutParams).apply {
                    // The divider runs across the bar: it is icon-wide and 1dp tall in a vertical
                    // bar, and the reverse in a horizontal bar.
                    this.width = if (isVeritical) icon_dimen else dp1
                    this.height = if (isVeritical) dp1 else icon_dimen
                }.also { holder.itemView.layoutParams = it }
            }
        }
    }
}
