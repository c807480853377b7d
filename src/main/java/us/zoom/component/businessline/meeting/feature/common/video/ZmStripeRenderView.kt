/*
 * Shows one page of gallery video streams as a horizontal strip of 16:9 tiles, drawn by GL render
 * units inside a multiple-render view. Callers begin with startPaging, which stores the page
 * index, streams and page-count callback and then starts the base view running. Later they call
 * updatePageParams to change the page or the streams. Those calls, run starts and surface resizes
 * all go through updateSubscription, which debounces on a main-thread coroutine scope before
 * updateLayout sizes the tiles, slices out the current page and reuses, parks or creates units.
 * onReleaseDrawingUnits releases every unit and cancels pending layout jobs.
 */
package us.zoom.component.businessline.meeting.feature.common.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.common.render.units.RenderArea
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmMultipleRenderView
import us.zoom.component.businessline.meeting.feature.scene.speaker.data.SpeakerLayoutInfo
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.businessline.meeting.render.extension.ExtensionDecorator
import us.zoom.component.businessline.meeting.render.extension.ExtensionIndicator
import us.zoom.component.businessline.meeting.render.extension.ExtensionBase
import us.zoom.component.businessline.meeting.render.extension.ExtensionCore
import us.zoom.component.businessline.meeting.render.extension.ExtensionCount
import us.zoom.component.businessline.meeting.render.extension.ExtensionDefault
import us.zoom.component.businessline.meeting.render.extension.ExtensionFlags
import us.zoom.component.businessline.meeting.render.extension.ExtensionGroup
import us.zoom.component.businessline.meeting.render.extension.ExtensionOptions
import us.zoom.component.businessline.meeting.render.extension.ExtensionWrapper
import us.zoom.component.businessline.meeting.render.unit.ZmVideoStreamRenderUnit
import us.zoom.core.helper.Logger2

class ZmStripeRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZmMultipleRenderView(context, attrs) {

    companion object {

        private const val TAG = "ZmStripeRenderView"

        private const val DEFAULT_INDEX = 0

        /**
         * Margin in pixels around the whole strip; tiles sit edge to edge, with no gap between
         * them.
         */
        private const val GAP = 6
        /**
         * Smallest tile allowed (144x81); if the fitted tile is smaller, updateLayout returns and
         * leaves the current units as they are.
         */
        private const val MIN_UNIT_WIDTH = 16 * 9
        private const val MIN_UNIT_HEIGHT = 9 * 9
        private const val ASPECT_WIDTH = 16f
        private const val ASPECT_HEIGHT = 9f

        /**
         * Debounce window: only the last of several updateSubscription calls made within it goes
         * on to lay out.
         */
        private const val SUBSCRIPTION_DELAY_MS = 100L
        /**
         * Stagger between unit updates, applied from the third unit onward.
         */
        private const val UNIT_UPDATE_DELAY_MS = 50L

        private const val BACKGROUND_COLOR = 0xFF1B1B1B.toInt()
    }

    /**
     * Units are matched to page slots by index and reused across layouts; the list grows as needed
     * and is only emptied on release.
     */
    private val units = arrayListOf<ZmVideoStreamRenderUnit>()
    private val layoutInfo = SpeakerLayoutInfo()
    private val scope = MainScope()
    private var streams = listOf<GalleryItem>()
    private var pageIndex = DEFAULT_INDEX
    /**
     * Last page count passed to the callback, so the callback fires only when the count changes.
     */
    private var pageCount = 0
    private var pageCountCallback: (Int) -> Unit = {}
    private var subscriptionJob: Job? = null

    fun startPaging(pageIndex: Int, streams: List<GalleryItem>, pageCountCallback: (Int) -> Unit) {
        Logger2.log(
            TAG,
            "startRunning called, pageIndex=$pageIndex, streamSize=${streams.size}"
        )
        this.pageIndex = pageIndex
        this.streams = streams
        this.pageCountCallback = pageCountCallback
        startRunning()
    }

    /**
     * Keeps the callback given to startPaging and reschedules layout without restarting the view.
     */
    fun updatePageParams(pageIndex: Int, streams: List<GalleryItem>) {
        Logger2.log(
            TAG,
            "updateParams called, pageIndex=$pageIndex, streamSize=${streams.size}"
        )
        this.pageIndex = pageIndex
        this.streams = streams
        updateSubscription()
    }

    /**
     * Example: a 2000x300 view gives 1988x288 room; fitWidth=512 fits, so tiles are 512x288 and
     * maxUnitCount=1988/512=3.
     */
    private suspend fun updateLayout() {
        layoutInfo.viewWidth = mGLViewArea.width
        layoutInfo.viewHeight = mGLViewArea.height
        var unitWidth = layoutInfo.viewWidth - (GAP * 2)
        var unitHeight = layoutInfo.viewHeight - (GAP * 2)
        // Fit a 16:9 unit into the available area
        val fitWidth = (unitHeight.toFloat() / ASPECT_HEIGHT * ASPECT_WIDTH).toInt()
        // Too wide for the room, so the tile is limited by width and its height is scaled down
        // instead.
        if (fitWidth > unitWidth) {
            unitHeight = (unitWidth.toFloat() / ASPECT_WIDTH * ASPECT_HEIGHT).toInt()
        } else {
            unitWidth = fitWidth
        }
        if (unitWidth < MIN_UNIT_WIDTH || unitHeight < MIN_UNIT_HEIGHT) return

        layoutInfo.unitWidth = unitWidth
        layoutInfo.unitHeight = unitHeight
        // Counts tiles from the width left after the margins, so extra width beyond whole tiles
        // becomes centering space.
        val maxUnitCount = (layoutInfo.viewWidth - (GAP * 2)) / layoutInfo.unitWidth
        if (maxUnitCount < 1) return

        val pageStreams = getPageStreams(pageIndex, maxUnitCount)
        val streamCount = pageStreams.size
        val unitCount = minOf(streamCount, maxUnitCount)
        // An empty page still goes through updateUnits so every existing unit gets parked;
        // layoutInfo.unitCount keeps its old value.
        if (unitCount <= 0) {
            updateUnits(pageStreams)
            return
        }

        layoutInfo.unitCount = unitCount
        val splitCount = unitCount
        // Centers the strip; with the example above, startX=(2000-(1536+12))/2=226 and
        // startY=(300-300)/2=0.
        layoutInfo.startX = (layoutInfo.viewWidth - (layoutInfo.unitWidth * splitCount + GAP * 2)) / 2
        layoutInfo.startY = (layoutInfo.viewHeight - (layoutInfo.unitHeight + GAP * 2)) / 2
        updateUnits(pageStreams)
        Logger2.log(
            TAG,
            "updateLayout finished, layoutInfo=$layoutInfo, maxUnitCount=$maxUnitCount, streamCount=$streamCount"
        )
    }

    /**
     * Walks the longer of streams and units: paired slots are rebound, extra units are parked, and
     * extra streams get new units.
     */
    private suspend fun updateUnits(streams: List<GalleryItem>) {
        val count = maxOf(streams.size, units.size)
        for (index in 0 until count) {
            if (index < streams.size && index < units.size) {
                // Because this suspends, a newer updateSubscription can cancel the loop partway
                // through, and the next layout rebinds every slot again.
                if (index >= 2) delay(UNIT_UPDATE_DELAY_MS)
                units[index].apply {
                    updateRenderInfo(computeUnitBounds(index))
                    // Stops the unit before bindStream so the previous stream does not keep
                    // rendering into the moved bounds.
                    stopRunning(true)
                    setBackgroundColor(BACKGROUND_COLOR)
                    bindStream(streams[index])
                }
            } else if (index >= streams.size && index < units.size) {
                // Extra unit is stopped and made transparent, not released, so a later larger page
                // can reuse it.
                units[index].apply {
                    stopRunning(true)
                    setBackgroundColor(Color.TRANSPARENT)
                    setRoundCorner(0)
                }
            } else if (index >= units.size && index < streams.size) {
                if (index >= 2) delay(UNIT_UPDATE_DELAY_MS)
                val unit = ZmVideoStreamRenderUnit(true).apply {
                    id = "Stripe_$index"
                    addExtension(ExtensionBase())
                    addExtension(ExtensionWrapper(ExtensionCore()))
                    addExtension(ExtensionDecorator())
                    addExtension(ExtensionIndicator())
                    addExtension(ExtensionCount(2))
                    addExtension(
                        ExtensionGroup(
                            ExtensionFlags(true, true, false, true, true),
                            ExtensionDefault(),
                            ExtensionOptions(true, false, true)
                        )
                    )
                    val stream = streams[index]
                    // Added before init so that its position in units matches index on the next
                    // pass.
                    units.add(this)
                    init(
                        this@ZmStripeRenderView,
                        computeUnitBounds(index),
                        mGroupIndex,
                        mGLViewArea.width,
                        mGLViewArea.height
                    )
                    setBackgroundColor(BACKGROUND_COLOR)
                    bindStream(stream)
                }
            }
        }
    }

    /**
     * Tiles are placed side by side from the left margin; for index 2 with startX 226 and width
     * 512, left=226+6+1024=1256.
     */
    private fun computeUnitBounds(index: Int): RenderArea {
        val startX = layoutInfo.startX
        val startY = layoutInfo.startY
        val left = startX + GAP + layoutInfo.unitWidth * index
        return RenderArea(left, startY + GAP, layoutInfo.unitWidth, layoutInfo.unitHeight)
    }

    /**
     * Also recomputes the page count and reports changes through pageCountCallback.
     */
    private fun getPageStreams(pageIndex: Int, maxUnitsInOnePage: Int): List<GalleryItem> {
        val streamCount = streams.size
        val pageCounts = ceil(streamCount.toDouble() / maxUnitsInOnePage).toInt()
        if (pageCounts != pageCount) {
            pageCount = pageCounts
            pageCountCallback.invoke(pageCount)
        }
        var start = pageIndex * maxUnitsInOnePage
        if (start < 0) {
            start = 0
        }
        var end = start + maxUnitsInOnePage
        // The last page is shifted back to a full window: 7 streams with 3 per page on page 2 give
        // start 6 and end 9, which becomes 4..7 and repeats stream 4 from page 1.
        if (end > streamCount) {
            start = streamCount - maxUnitsInOnePage
            end = streamCount
        }
        // With fewer streams than slots, start goes negative and is clamped, so the whole list is
        // returned.
        if (start < 0) start = 0
        return streams.subList(start, end)
    }

    private fun pauseRendering() {
        stopRunning()
    }

    /**
     * Restarts with the stored page, streams and callback.
     */
    private fun resumeRendering() {
        startPaging(pageIndex, streams, pageCountCallback)
    }

    /**
     * Units are created lazily in updateUnits once a layout is known, so nothing is built here.
     */
    override fun onCreateDrawingUnits(glViewWidth: Int, glViewHeight: Int) {}

    override fun onReleaseDrawingUnits() {
        units.forEach { it.release() }
        units.clear()
        // Cancels any pending or running layout job so it cannot touch the cleared units list.
        scope.coroutineContext.cancelChildren()
    }

    override fun onRunDrawingUnits() {
        updateSubscription()
    }

    override fun onStopDrawingUnits(clearRender: Boolean) {
        units.forEach { it.stopRunning(clearRender) }
    }

    override fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit {
        return KeyRenderUnit()
    }

    override fun onUpdateDrawingUnits(glViewWidth: Int, glViewHeight: Int) {
        units.forEach { it.associatedSurfaceSizeChanged(glViewWidth, glViewHeight) }
    }

    override fun onGLSurfaceSizeChanged(width: Int, height: Int) {
        super.onGLSurfaceSizeChanged(width, height)
        // Lays out again only while running; otherwise the next run start triggers the layout.
        if (isRunning()) {
            updateSubscription()
        }
    }

    /**
     * Only ON_START and ON_STOP matter; on ON_STOP the units are stopped but kept for the next
     * start.
     */
    override fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                resumeRendering()
            }

            Lifecycle.Event.ON_STOP -> {
                pauseRendering()
            }

            else -> {}
        }
    }

    /**
     * The outer launch cancels the previous job before starting a new one, so at most one layout
     * is in flight. The delay then coalesces bursts of calls.
     */
    private fun updateSubscription() {
        scope.launch {
            subscriptionJob?.cancel()
            subscriptionJob = launch {
                try {
                    Logger2.log(TAG, "updateSubscription started, job=$subscriptionJob")
                    delay(SUBSCRIPTION_DELAY_MS)
                    updateLayout()
                    Logger2.log(TAG, "updateSubscription finished, job=$subscriptionJob")
                } catch (e: CancellationException) {
                    Logger2.log(TAG, "updateSubscription cancelled, job=$subscriptionJob")
                    // Rethrown so the coroutine finishes as cancelled instead of completing
                    // normally.
                    throw e
                }
            }
        }
    }
}
