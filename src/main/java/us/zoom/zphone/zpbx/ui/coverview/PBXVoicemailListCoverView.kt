/*
 * Cover overlay that expands a selected voicemail row into a content view and sizes itself from
 * that view. attachViews must run first, because it records the list width and a height cap and
 * links the content view to the list. setDynamicHeight measures the content at the list width,
 * sets the collapsed and expanded heights, and restarts the animation only when the expanded
 * height changes. The dismiss paths and the end of the hide animation notify the content view, and
 * start schedules the content view's deferred autoplay resume.
 */
package us.zoom.zphone.zpbx.ui.coverview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.ui.ListCoverView
import us.zoom.zphone.zpbx.ui.PhonePBXVoiceMailListView

class PBXVoicemailListCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ListCoverView(context, attrs), ListCoverView.CoverViewUIController {

    private val contentView = PBXVoicemailListCoverContentView(context).apply {
        // Routes the content view's height and dismiss requests back to this cover.
        coverViewUIController = this@PBXVoicemailListCoverView
    }
    private var listWidth = 0
    private var maxExpandedHeight = 0

    fun playItem(item: CallHistoryItem, autoPlay: Boolean) {
        contentView.bindView(item, autoPlay)
    }

    override fun dismissCover() {
        dismiss()
    }

    fun attachViews(listView: View, contentContainerView: View?) {
        setViews(contentView, listView, contentContainerView)
        listWidth = listView.width
        // The cap is the smaller of the list height and the dimension resource. For example, a
        // list of 1200 and a resource of 800 give 800.
        maxExpandedHeight = listView.height.coerceAtMost(
            resources.getDimensionPixelSize(R.dimen.zm_sip_phone_call_videomail_expand_second_phase_item_height)
        )
        if (listView is PhonePBXVoiceMailListView) {
            contentView.listView = listView
        }
    }

    fun showItem(item: CallHistoryItem) {
        contentView.refreshItem(item)
    }

    fun scheduleAutoDismiss(delay: Long) {
        contentView.postHideAccessibility(delay)
    }

    val isCoverShown: Boolean
        get() = visibility == View.VISIBLE

    fun refreshContent(): Unit? = contentView.resetMediaHelper()

    override fun dismiss() {
        contentView.onCoverViewDismiss(false)
        super.dismiss()
    }

    override fun dismissSmooth() {
        contentView.onCoverViewDismiss(true)
        super.dismissSmooth()
    }

    fun getItemId(): String? = contentView.getItemId()

    override fun onAnimationEnded() {
        super.onAnimationEnded()

        // After a hide animation, the content view is told to dismiss immediately; after a show,
        // postHideAccessibility is scheduled with 1000 ms.
        if (!mShow) {
            contentView.onCoverViewDismiss(false)
        } else {
            scheduleAutoDismiss(1000)
        }
    }

    override fun setDynamicHeight(phase: ExpandPhase) {
        if (mSelectListItemView == null || mCoverContentView == null) {
            return
        }

        val currentExpandedHeight = getExpandedHeight()
        val expectedWidth = MeasureSpec.makeMeasureSpec(listWidth, MeasureSpec.EXACTLY)
        val unknownHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        contentView.measure(expectedWidth, unknownHeight)

        var collapsedHeight = 0
        when (phase) {
            ExpandPhase.EXPAND_PHASE_INITIALIZE -> {
                collapsedHeight = mSelectListItemView!!.measuredHeight
            }
            ExpandPhase.EXPAND_PHASE_CONTENT_CHANGED -> {
                // This is read before setExpandedHeight, so it returns the previous expanded
                // height and the resize animates from the current size.
                collapsedHeight = getExpandedHeight()
            }
        }
        setCollapsedHeight(collapsedHeight)


        // For example, content measuring 950 with a cap of 800 expands to 800.
        val expandedHeight = contentView.measuredHeight.coerceAtMost(maxExpandedHeight)
        setExpandedHeight(expandedHeight)

        if (phase == ExpandPhase.EXPAND_PHASE_CONTENT_CHANGED) {
            if (currentExpandedHeight != getExpandedHeight()) {
                setStartDuringShow()
                super.start()
            }
        }
    }

    override fun start() {
        super.start()

        contentView.scheduleDeferredUpdate()
    }
}
