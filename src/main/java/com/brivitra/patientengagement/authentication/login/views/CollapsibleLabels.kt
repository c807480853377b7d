/*
 * Lays out a hint label and an optional link button side by side, and stacks them vertically when
 * their natural widths do not fit the row. Each change in the hint's bounds measures both views,
 * stores the result in shouldCollapse, and reapplies the orientation to this view and to
 * sisterView. If the sister needs collapsing, this view stacks too, so paired rows switch
 * together. setLabels fills the texts and hides the link group when no link is given.
 */
package com.brivitra.patientengagement.authentication.login.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.MyChartTextView
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.DrawableUtil

/**
 * A class used to consolidate links and labels in two groups that have the possibility
 * to be collapsed if they collide
 */
class CollapsibleLabels: LinearLayout, View.OnLayoutChangeListener {
    /**
     * This view's own fit result, which a sister reads in its updateView.
     */
    var shouldCollapse: Boolean = false
    private var isCollapsed: Boolean = false
    /**
     * Only this side's link is set here; the sister only affects this view's layout if the
     * sister's sisterView also points back.
     */
    var sisterView: CollapsibleLabels? = null
    lateinit var hintLabel: MyChartTextView
    private lateinit var linkLabel: CoreButton
    private lateinit var groupLayout: LinearLayout
    private lateinit var linkLayout: FrameLayout
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }
    private fun initView() {
       val rootView = View.inflate(context, R.layout.wp_collapsible_labels, this)
       hintLabel = rootView.findViewById<MyChartTextView>(R.id.wp_hint)
       linkLabel = rootView.findViewById<CoreButton>(R.id.wp_link)
       groupLayout = rootView.findViewById<LinearLayout>(R.id.wp_group)
       linkLayout = rootView.findViewById<FrameLayout>(R.id.wp_link_group)

       // The listener watches the hint rather than this layout, so a change in the hint's bounds
       // starts the collapse check.
       hintLabel.addOnLayoutChangeListener(this)
    }
    private fun collapseViews() {
        groupLayout.orientation = LinearLayout.VERTICAL
        // The cast requires linkLabel's parent to be a FrameLayout (wp_link_group); assigning
        // layoutParams again requests a new layout.
        val linkLabelLayout = linkLabel.layoutParams as FrameLayout.LayoutParams
        linkLabelLayout.gravity = Gravity.START
        linkLabel.layoutParams = linkLabelLayout
        isCollapsed = true
    }
    private fun uncollapseViews() {
        groupLayout.orientation = LinearLayout.HORIZONTAL
        val linkLabelLayout = linkLabel.layoutParams as FrameLayout.LayoutParams
        linkLabelLayout.gravity = Gravity.END
        linkLabel.layoutParams = linkLabelLayout
        isCollapsed = false
    }
    private fun checkStackIfNeeded():Boolean {

        // Reserves 8dp of the group width as spacing between the two labels.
        val margins = DrawableUtil.convertDPtoPX(context, 8f)
        val widthAvailable = groupLayout.width - margins

        // A spec of 0 is UNSPECIFIED, so this gives the single-line natural width rather than the
        // current width.
        linkLabel.measure(0, 0)
        val linkWidth = linkLabel.measuredWidth

        hintLabel.measure(0, 0)
        val hintWidth = hintLabel.measuredWidth


        // Example: a 300px group at density 2 leaves 284px; a 120px link plus a 170px hint is
        // 290px, so the views collapse. A width of 0 before the first layout keeps them side by
        // side.
        return groupLayout.width != 0 && linkWidth + hintWidth >= widthAvailable
    }
    private fun updateView() {
        // A collapsing sister overrides this view's own result.
        if (this.sisterView != null && sisterView?.shouldCollapse == true) {
            collapseViews()
        } else if (!shouldCollapse) {
            uncollapseViews()
        } else {
            collapseViews()
        }
    }
    private fun changeCollapseState(collapse: Boolean) {
        shouldCollapse = collapse
        updateView();
        // The sister is refreshed with its stored flag and is not measured again.
        this.sisterView?.updateView()
    }
    fun setLabels(hint: String, link: String?, loginTheme: IPETheme?, onLinkClicked: () -> Unit ) {
        hintLabel.text = hint
        if (link != null) {
            linkLabel.text = link
            linkLayout.visibility = VISIBLE
            linkLabel.setOnClickListener { onLinkClicked() }
        } else {
            linkLabel.text = ""
            linkLayout.visibility = GONE
        }
        // A null theme leaves any earlier override in place.
        loginTheme?.let { linkLabel.themeOverride = it }
    }
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // if no sizing has changed there is nothing to update
        if ( left  == oldLeft &&
            top == oldTop &&
            right == oldRight &&
            bottom == oldBottom ) return

        val shouldCollapseDown:Boolean = checkStackIfNeeded()
        changeCollapseState(shouldCollapseDown)

    }
}
