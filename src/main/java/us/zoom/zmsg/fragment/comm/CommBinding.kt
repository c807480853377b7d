package us.zoom.zmsg.fragment.comm

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.LayoutZmFragmentCommMsgListBinding
import us.zoom.videomeetings.databinding.ZmFragmentCommMsgListBinding

/**
 * The message list's views, from whichever of its two layouts was inflated: the phone layout
 * ([phone]) or the tablet one ([tablet]); exactly one is given.
 */
class CommBinding(
    private val phone: ZmFragmentCommMsgListBinding?,
    private val tablet: LayoutZmFragmentCommMsgListBinding?
) {
    val root: View
        get() = phone?.root ?: tablet!!.root

    val recyclerView: RecyclerView
        get() = phone?.cmlListView ?: tablet!!.cmlListView

    /** The pull-down refresher: a SwipeRefreshLayout on phones, a SmartRefreshLayout on tablets. */
    val refreshLayout: View
        get() = phone?.cmlRefreshLayout ?: tablet!!.cmlRefreshLayout

    val headerViewStub: ViewStub
        get() = phone?.cmlVsHeader ?: tablet!!.cmlVsHeader

    val emptyViewStub: ViewStub
        get() = phone?.cmlVsEmpty ?: tablet!!.cmlVsEmpty
}
