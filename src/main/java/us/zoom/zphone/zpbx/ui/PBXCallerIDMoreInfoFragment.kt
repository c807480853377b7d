/*
 * Page that lists the details of one caller ID as label/value rows. `show` puts a
 * `CallerDetailInfo` into the arguments and asks `SimpleActivity` to host this fragment by class
 * name. `onCreateView` reads that item, uses its title for the top bar, builds the rows with
 * `buildDetailItems` and hands them to `CallerDetailAdapter`. The adapter feeds a vertical list
 * separated by `DividerDecoration`. Pressing back on the top bar finishes the page with
 * `RESULT_OK`.
 */
package us.zoom.zphone.zpbx.ui

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * this fragment is for the caller ID more information page
 */
class PBXCallerIDMoreInfoFragment : ZMDialogFragment(), ZMPrismDefaultTopBar.ActionListener {

    companion object Launcher {
        const val REQUEST_CODE = 10000
        private const val CALLER_ITEM_KEY = "caller_item_key"

        /**
         * The caller passes the request code, for example `REQUEST_CODE`, and can later match it
         * to the `RESULT_OK` set in `onBack`; the host creates this fragment from the class name
         * and the given arguments.
         */
        fun show(
            fragment: Fragment?,
            requestCode: Int,
            pbxCallerDetailInfoItem: CallerDetailInfo
        ) {
            val args = Bundle()
            args.putParcelable(CALLER_ITEM_KEY, pbxCallerDetailInfoItem)
            SimpleActivity.show(
                fragment,
                PBXCallerIDMoreInfoFragment::class.java.name,
                args,
                requestCode,
                1,
                1
            )
        }
    }

    private var topBar: ZMPrismDefaultTopBar? = null
    private var recyclerView: RecyclerView? = null

    private var callerItem: CallerDetailInfo? = null

    private var adapter: CallerDetailAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.zm_pbx_callerid_detail_layout, null)
        topBar = rootView.findViewById(R.id.caller_id_detail_title)
        topBar?.setActionListener(this)

        recyclerView = rootView.findViewById(R.id.recyclerView_detail_info)
        // When the arguments are absent or lack the key, `callerItem` stays null, the title is
        // left unchanged and the list is empty, because `buildDetailItems` returns no rows.
        if (arguments != null) {
            callerItem = arguments!!.getParcelable(CALLER_ITEM_KEY)
            Logger2.a("PBXCallerIDMoreInfoFragment", "$callerItem")
        }
        callerItem?.let {
            topBar?.setTitle(it.title)
        }
        // Rows are set on the adapter before it is attached. The divider is added only when the
        // fragment has an activity, since the decoration needs a context for its colour and sizes.
        adapter = CallerDetailAdapter(activity).also {
            it.setData(buildDetailItems())
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            val decoration = activity?.let { ctx -> DividerDecoration(ctx) }
            if (decoration != null) {
                recyclerView?.addItemDecoration(decoration)
            }
            recyclerView?.adapter = it

        }


        return rootView
    }

    /**
     * A type of 3 yields a single row with the number. Any other type yields four rows: number,
     * number type, capability and display name. Number type is "--" for a private number,
     * otherwise the toll-free or toll label. For example, a non-private toll-free item with an
     * empty display name gives the number, the toll-free label, the capability and "--".
     */
    private fun buildDetailItems(): ArrayList<DetailItem>{
        val detailItemList = ArrayList<DetailItem>()
        val info = callerItem ?: return detailItemList
        if (info.type == 3){
            detailItemList.add(
                DetailItem(getString(R.string.zm_caller_id_assign_title_932747), info.number)
            )
        } else{
            var numberType = "--"
            if(!info.isPrivate){
                numberType = if(info.isTollFree ) {
                    getString(R.string.zm_lbl_toll_free_number_hint)
                } else {
                    getString(R.string.zm_lbl_toll_number_hint)
                }
            }
            detailItemList.add(
                DetailItem(
                    getString(R.string.zm_caller_id_assign_title_932747),
                    info.number
                )
            )
            detailItemList.add(DetailItem(getString(R.string.zm_caller_id_number_type_title_932747), numberType))
            detailItemList.add(DetailItem(getString(R.string.zm_caller_id_capability_title_932747), info.capability))
            val displayName = if(StringUtils2.isEmptyOrNull(info.displayName)) "--" else info.displayName
            detailItemList.add(DetailItem(getString(R.string.zm_caller_id_display_title_932747), displayName))
        }

        return detailItemList
    }


    /**
     * Sets the result to `RESULT_OK` and closes the page, then runs the interface's default
     * `onBack`.
     */
    override fun onBack() {
        finishFragment(Activity.RESULT_OK)
        super<ZMPrismDefaultTopBar.ActionListener>.onBack()
    }

    /**
     * Draws a horizontal line above every row except adapter position 0. The line starts at the
     * large horizontal list padding and runs to the list's right edge, with its colour and
     * thickness read from resources once at construction.
     */
    class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val dividerPaint: Paint
        private val dividerBounds: Rect = Rect()
        private val dividerHeight: Int
        private val dividerPaddingStart: Int
        init {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
            paint.color = context.getColor(R.color.border_border_subtle_neutral)
            dividerPaint = paint
            dividerHeight = context.resources.getDimensionPixelSize(R.dimen.dimension_control_stroke_md)
            dividerPaddingStart = context.resources.getDimensionPixelSize(R.dimen.dimension_list_item_list_item_padding_horizontal_lg)
        }

        /**
         * Reserves `dividerHeight` pixels above each item except the first. Views with no adapter
         * position (-1) also get the offset, since -1 is not 0.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val index = parent.getChildAdapterPosition(view)
            if (index != 0) {
                // 给每个item的顶部增加分割线的位置空间
                outRect.set(0, dividerHeight, 0, 0)
            }
        }

        /**
         * The decorated bounds include the top offset reserved above, so drawing from their top
         * down by `dividerHeight` fills exactly that gap. For example, with a decorated top of 120
         * and a height of 2, the line spans y 120 to 122.
         */
        override fun onDraw(
            canvas: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The canvas state is saved and restored in `finally`, so drawing changes cannot leak
            // into later drawing even if a call throws.
            val count = canvas.save()
            try {
                val childCount = parent.childCount
                for (index in 0 until childCount) {
                    val view = parent.getChildAt(index)
                    val adapterPosition = parent.getChildAdapterPosition(view)
                    if (adapterPosition != 0) {
                        parent.getDecoratedBoundsWithMargins(view, dividerBounds)
                        val top = dividerBounds.top.toFloat()
                        val bottom = top + dividerHeight
                        canvas.drawRect(
                            dividerPaddingStart.toFloat(),
                            top,
                            parent.width.toFloat(),
                            bottom,
                            dividerPaint
                        )
                    }
                }
            } finally {
                canvas.restoreToCount(count)
            }

        }
    }
}
