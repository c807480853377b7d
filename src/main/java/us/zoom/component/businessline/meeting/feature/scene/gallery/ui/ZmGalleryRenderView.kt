/*
 * Lays out a pageable grid of video stream render units inside a GL render view and keeps it in
 * step with a list of gallery items. Callers pass a page index and stream list through
 * startWithCallbacks or updateParams, and both lead to updateSubscription, which debounces and
 * then runs updateLayout on the main scope. updateLayout derives the page size and grid shape from
 * the GL view area and stores the geometry in layoutInfo. updateUnits then reuses, blanks or
 * creates units, placing them with computeUnitBounds. Lifecycle start and stop events and surface
 * size changes re-enter the same path, and page count and page size changes go out through the
 * stored callbacks.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.common.render.units.RenderArea
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmMultipleRenderView
import us.zoom.component.businessline.meeting.feature.scene.gallery.data.GalleryLayoutInfo
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.businessline.meeting.render.extension.ExtensionBase
import us.zoom.component.businessline.meeting.render.extension.ExtensionCount
import us.zoom.component.businessline.meeting.render.extension.ExtensionDecoration
import us.zoom.component.businessline.meeting.render.extension.ExtensionDefault
import us.zoom.component.businessline.meeting.render.extension.ExtensionFlags
import us.zoom.component.businessline.meeting.render.extension.ExtensionGroup
import us.zoom.component.businessline.meeting.render.extension.ExtensionOptions
import us.zoom.component.businessline.meeting.render.extension.ExtensionOverlay
import us.zoom.component.businessline.meeting.render.extension.ExtensionWrapper
import us.zoom.component.businessline.meeting.render.unit.ZmVideoStreamRenderUnit
import us.zoom.core.helper.Logger2

class ZmGalleryRenderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZmMultipleRenderView(context, attrs) {

    // Handle of the pending debounced layout pass; updateSubscription cancels it before launching
    // a replacement, so only the newest request reaches updateLayout.
    private var job: Job? = null
    private var pageIndex: Int = 0
    private var streams: List<GalleryItem> = emptyList()
    private var pageCountCallback: (Int) -> Unit = {}
    private var pageSizeCallback: (Int) -> Unit = {}
    // Last page count and page size reported to the callbacks. Both start at 0, so a callback
    // fires on the first differing value and not again for an unchanged one.
    private var pageCount: Int = 0
    private var pageSize: Int = 0
    // Units are kept across layouts and reused by position. Surplus units are blanked rather than
    // removed, and only onReleaseDrawingUnits empties this list.
    private val units = mutableListOf<ZmVideoStreamRenderUnit>()
    private val scope = MainScope()
    private val layoutInfo = GalleryLayoutInfo()

    // Stores the page index, streams and both callbacks before starting, so resume can replay the
    // same arguments after an ON_STOP and ON_START cycle.
    fun startWithCallbacks(
        pageIndex: Int,
        streams: List<GalleryItem>,
        onPageCountChanged: (Int) -> Unit,
        onPageSizeChanged: (Int) -> Unit
    ) {
        Logger2.log(TAG, "startRunning called, pageIndex=$pageIndex, streamSize=${streams.size}")
        this.pageIndex = pageIndex
        this.streams = streams
        this.pageCountCallback = onPageCountChanged
        this.pageSizeCallback = onPageSizeChanged
        this.startRunning()
    }

    // Unlike startWithCallbacks, keeps the existing callbacks and does not start the view; it only
    // schedules a debounced relayout.
    fun updateParams(pageIndex: Int, streams: List<GalleryItem>) {
        Logger2.log(TAG, "updateParams called, pageIndex=$pageIndex, streamSize=${streams.size}")
        this.pageIndex = pageIndex
        this.streams = streams
        updateSubscription()
    }

    private suspend fun updateLayout() {
        // 记录 GLView 尺寸
        layoutInfo.viewWidth = this.mGLViewArea.width
        layoutInfo.viewHeight = this.mGLViewArea.height

        // 根据 GLView 尺寸和 max unit size 计算视频格子的数量
        val maxHUnitCount = (layoutInfo.viewHeight - UNIT_SPACING) / (UNIT_HEIGHT + UNIT_SPACING)
        // maxHUnitCount counts rows that fit the height and maxVUnitCount counts columns that fit
        // the width, e.g. a height of 1080 gives (1080-6)/168 = 6 rows. If either is below 1, the
        // method returns without touching units.
        if (maxHUnitCount < 1) {
            return
        }
        val maxVUnitCount = (layoutInfo.viewWidth - UNIT_SPACING) / (UNIT_WIDTH + UNIT_SPACING)
        if (maxVUnitCount < 1) {
            return
        }
        // The pair holds (rows, columns). The loop trims the larger side, taking a column on a
        // tie, until the product is at most MAX_UNITS_PER_PAGE; a 1920x1080 area goes 6x6=36, then
        // 6x5=30, then 5x5=25.
        var maxUnitsInOnePage = maxHUnitCount * maxVUnitCount
        var maxUnitCount = Pair(maxHUnitCount, maxVUnitCount)
        while (maxUnitsInOnePage > MAX_UNITS_PER_PAGE) {
            if (maxUnitCount.first <= maxUnitCount.second) {
                maxUnitCount = Pair(maxUnitCount.first, maxUnitCount.second - 1)
            } else {
                maxUnitCount = Pair(maxUnitCount.first - 1, maxUnitCount.second)
            }
            maxUnitsInOnePage = maxUnitCount.first * maxUnitCount.second
        }
        // pageSize is updated and reported before getStreamsForPage, which uses the same count to
        // derive the page count.
        if (maxUnitsInOnePage != pageSize) {
            pageSize = maxUnitsInOnePage
            pageSizeCallback(pageSize)
        }

        // 获取当前显示的视频列表并计算窗口行列数
        val streams = getStreamsForPage(pageIndex, maxUnitsInOnePage)
        val streamCount = streams.size
        val activeVUnitCount = min(streamCount, maxUnitsInOnePage)
        var newRow = 0
        var newCol = 0

        // Grows the grid only when the next item would not fit in row*col. It adds a column while
        // columns do not exceed rows and a row otherwise, each bounded by the page maximum, with
        // the other side taking the overflow. For 5 items on a 5x5 maximum: 1x1, 1x2, 2x2, still
        // 2x2 at the fourth item, then 2x3.
        for (i in 0 until activeVUnitCount) {
            if (i >= newRow * newCol) {
                if (newCol == 0 && newRow == 0) {
                    newCol++
                    newRow++
                } else if (newCol <= newRow) {
                    if (newCol < maxUnitCount.second) {
                        newCol++
                    } else {
                        newRow++
                    }
                } else {
                    if (newRow < maxUnitCount.first) {
                        newRow++
                    } else {
                        newCol++
                    }
                }
            }
        }

        // An empty page leaves newRow at 0. Returning here avoids dividing by zero in the cell
        // sizes, and existing units are stopped and blanked first.
        if (newRow <= 0 || newCol <= 0) {
            updateUnits(streams)
            return
        }

        // 计算布局参数
        layoutInfo.rowCount = newRow
        layoutInfo.columnCount = newCol
        // Cell size is the space left after the frame and gaps, split per column and row, then
        // shrunk on one axis to keep the UNIT_WIDTH:UNIT_HEIGHT ratio. With 1920x1080 and 2x3, the
        // base is 632x531, so the width is 632 and the height is 632/288*162 = 355.
        val baseUnitWidth = (layoutInfo.viewWidth - FRAME_SPACING * 2 - UNIT_SPACING * (layoutInfo.columnCount - 1)) / layoutInfo.columnCount
        val baseUnitHeight = (layoutInfo.viewHeight - FRAME_SPACING * 2 - UNIT_SPACING * (layoutInfo.rowCount - 1)) / layoutInfo.rowCount
        layoutInfo.unitWidth = min(baseUnitWidth, (baseUnitHeight / UNIT_HEIGHT.toDouble() * UNIT_WIDTH).toInt())
        layoutInfo.unitHeight = min((baseUnitWidth / UNIT_WIDTH.toDouble() * UNIT_HEIGHT).toInt(), baseUnitHeight)
        // computeWidth and computeHeight are the grid's actual footprint, and half the leftover
        // space becomes the centring offset, e.g. a height of 728 in 1080 gives offsetY 176.
        val computeWidth = FRAME_SPACING * 2 + UNIT_SPACING * (layoutInfo.columnCount - 1) + layoutInfo.unitWidth * layoutInfo.columnCount
        val computeHeight = FRAME_SPACING * 2 + UNIT_SPACING * (layoutInfo.rowCount - 1) + layoutInfo.unitHeight * layoutInfo.rowCount
        layoutInfo.offsetX = (layoutInfo.viewWidth - computeWidth) / 2
        layoutInfo.offsetY = (layoutInfo.viewHeight - computeHeight) / 2
        // Counts the cells used in the last row. If that row is not full, lastRowOffsetX shifts it
        // right by half the width of its empty cells; 5 streams in 2x3 use 2 cells, giving a shift
        // of 1*(632+6)/2 = 319.
        val lastColUsedVUnitCount = streamCount - (layoutInfo.rowCount - 1) * layoutInfo.columnCount
        if (lastColUsedVUnitCount >= layoutInfo.columnCount) {
            layoutInfo.lastRowOffsetX = layoutInfo.offsetX
        } else {
            layoutInfo.lastRowOffsetX = layoutInfo.offsetX + (layoutInfo.columnCount - lastColUsedVUnitCount) * (layoutInfo.unitWidth + UNIT_SPACING) / 2
        }

        // 更新视频列表
        updateUnits(streams)
        Logger2.log(TAG, "updateLayout finished, layoutInfo=$layoutInfo, max=(${maxUnitCount.first}, ${maxUnitCount.second}), streamCount=$streamCount")
    }

    // Walks up to the larger of the stream and unit counts. Matching positions rebind an existing
    // unit, positions past the streams blank the leftover unit, and positions past the units
    // create a new one. Each delay is a suspension point, so cancelling the job can stop this
    // midway with only the earlier units updated.
    private suspend fun updateUnits(streams: List<GalleryItem>) {
        for (i in 0 until max(streams.size, units.size)) {
            // The existing unit is moved to its new bounds and stopped with clearing before its
            // background and stream are changed.
            if (i < streams.size && i < units.size) {
                if (i >= 2) {
                    // 从第三个单元开始错开刷新
                    delay(UNIT_UPDATE_DELAY_MS)
                }
                val curUnit = units[i]
                val curStream = streams[i]
                // 更新视频区域
                curUnit.updateRenderInfo(computeUnitBounds(i))
                // 停止刷新
                curUnit.stopRunning(true)
                // 配置视频渲染区域的背景色
                curUnit.setBackgroundColor(BACKGROUND_COLOR)
                // 更新数据源
                curUnit.bindStream(curStream)
            } else if (i >= streams.size && i < units.size) {
                // A leftover unit keeps its place in units but gets colour 0 and no corner
                // rounding. The empty-page path in updateLayout reaches only this branch, so
                // computeUnitBounds is not called with a zero column count.
                val curUnit = units[i]
                // 停止刷新
                curUnit.stopRunning(true)
                // 配置视频渲染区域的背景色
                curUnit.setBackgroundColor(0)
                // 配置视频渲染单元的圆角
                curUnit.setRoundCorner(0)
            } else if (i >= units.size && i < streams.size) {
                if (i >= 2) {
                    // 从第三个单元开始错开刷新
                    delay(UNIT_UPDATE_DELAY_MS)
                }
                // A new unit gets an id from its position and a fixed set of extensions. It is
                // appended before init, and its list index equals i because every lower position
                // already holds a unit.
                val curUnit =
                    ZmVideoStreamRenderUnit(true).apply {
                        // 配置渲染单元的id
                        id = "Gallery_$i"
                        // 配置渲染单元的扩展
                        addExtension(ExtensionBase())
                        addExtension(ExtensionWrapper())
                        addExtension(ExtensionOverlay())
                        addExtension(ExtensionDecoration())
                        addExtension(ExtensionCount(2))
                        addExtension(
                            ExtensionGroup(
                                ExtensionFlags(true, true, false, true, true),
                                ExtensionDefault(),
                                ExtensionOptions(true, false, true)
                            )
                        )
                    }
                val curStream = streams[i]
                // 初始化渲染单元
                units.add(curUnit)
                curUnit.init(
                    this,
                    computeUnitBounds(i),
                    this.mGroupIndex,
                    this.mGLViewArea.width,
                    this.mGLViewArea.height
                )
                // 设置渲染单元的背景色
                curUnit.setBackgroundColor(BACKGROUND_COLOR)
                // 更新数据源
                curUnit.bindStream(curStream)
            }
        }
    }

    // Maps a page position to a cell in row-major order; every row but the last starts at offsetX,
    // and the last starts at lastRowOffsetX. Needs the non-zero columnCount set by updateLayout.
    private fun computeUnitBounds(index: Int): RenderArea {
        val col = index % layoutInfo.columnCount
        val row = index / layoutInfo.columnCount
        // 最后一行使用单独的水平偏移以居中
        val startX = if (row < layoutInfo.rowCount - 1) layoutInfo.offsetX else layoutInfo.lastRowOffsetX
        return RenderArea(
            startX + FRAME_SPACING + (layoutInfo.unitWidth + UNIT_SPACING) * col,
            layoutInfo.offsetY + FRAME_SPACING + (layoutInfo.unitHeight + UNIT_SPACING) * row,
            layoutInfo.unitWidth,
            layoutInfo.unitHeight
        )
    }

    // Also recomputes the page count as ceil(total/pageSize) and reports it when it changes. With
    // no streams the count is 0 and the result is an empty list.
    private fun getStreamsForPage(pageIndex: Int, maxUnitsInOnePage: Int): List<GalleryItem> {
        val totalStreams = streams.size
        val newPageCount = ceil(totalStreams.toDouble() / maxUnitsInOnePage).toInt()
        if (newPageCount != pageCount) {
            pageCount = newPageCount
            pageCountCallback(pageCount)
        }
        // A negative start is clamped to 0. When a page would run past the end, the start is
        // pulled back so the page ends on the last stream: 30 streams, size 25 and page 1 give
        // streams 5 until 30, overlapping page 0. Fewer streams than one page give a negative
        // start, which is clamped to 0.
        var startIndex = if (pageIndex * maxUnitsInOnePage < 0) 0 else pageIndex * maxUnitsInOnePage
        var endIndex = totalStreams
        if (startIndex + maxUnitsInOnePage > totalStreams) {
            startIndex = totalStreams - maxUnitsInOnePage
        } else {
            endIndex = startIndex + maxUnitsInOnePage
        }
        startIndex = if (startIndex >= 0) startIndex else 0
        return streams.subList(startIndex, endIndex)
    }

    private fun pause() {
        this.stopRunning()
    }

    // Replays the stored arguments through startWithCallbacks; before any call, these are page 0,
    // no streams and no-op callbacks.
    private fun resume() {
        this.startWithCallbacks(pageIndex, streams, pageCountCallback, pageSizeCallback)
    }

    // Each call cancels the previous job and starts one that waits SUBSCRIPTION_DELAY_MS before
    // laying out, so a burst of calls within that time produces one layout using the latest
    // fields. Both coroutines run in MainScope, so the fields are read on the main thread.
    private fun updateSubscription() {
        scope.launch {
            // Cancel the previous job if it's still running
            job?.cancel()
            // Start a new job
            job = launch {
                try {
                    Logger2.log(TAG, "updateSubscription started, job=$job")
                    delay(SUBSCRIPTION_DELAY_MS)
                    updateLayout()
                    Logger2.log(TAG, "updateSubscription finished, job=$job")
                } catch (e: CancellationException) {
                    Logger2.log(TAG, "updateSubscription cancelled, job=$job")
                    // Rethrowing keeps the cancellation propagating, so the coroutine ends as
                    // cancelled instead of treating it as handled.
                    throw e
                }
            }
        }
    }

    override fun onCreateDrawingUnits(glViewWidth: Int, glViewHeight: Int) = Unit

    // A size change reschedules layout only while the view is running.
    override fun onGLSurfaceSizeChanged(width: Int, height: Int) {
        super.onGLSurfaceSizeChanged(width, height)
        if (this.isRunning()) {
            updateSubscription()
        }
    }

    override fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit {
        return KeyRenderUnit()
    }

    override fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> resume()
            Lifecycle.Event.ON_STOP -> pause()
            else -> {}
        }
    }

    // Releases and forgets every unit, then cancels pending layout jobs. cancelChildren leaves the
    // scope itself active, so later updateSubscription calls still launch.
    override fun onReleaseDrawingUnits() {
        units.forEach { it.release() }
        units.clear()
        scope.coroutineContext.cancelChildren()
    }

    override fun onRunDrawingUnits() {
        updateSubscription()
    }

    // Only stops the units; their bounds, streams and the units list stay in place for the next
    // layout.
    override fun onStopDrawingUnits(clearRender: Boolean) {
        units.forEach { it.stopRunning(clearRender) }
    }

    override fun onUpdateDrawingUnits(glViewWidth: Int, glViewHeight: Int) {
        units.forEach { it.associatedSurfaceSizeChanged(glViewWidth, glViewHeight) }
    }

    companion object {
        private const val TAG = "ZmGalleryRenderView"
        private const val UNIT_WIDTH = 288
        private const val UNIT_HEIGHT = 162
        /**
         * Upper bound on cells per page, enforced by the trimming loop in updateLayout.
         */
        private const val MAX_UNITS_PER_PAGE = 25
        private const val UNIT_SPACING = 6
        private const val FRAME_SPACING = 6
        private const val SUBSCRIPTION_DELAY_MS = 100L
        private const val UNIT_UPDATE_DELAY_MS = 50L
        private const val BACKGROUND_COLOR = -0xe4e4e5
    }
}
