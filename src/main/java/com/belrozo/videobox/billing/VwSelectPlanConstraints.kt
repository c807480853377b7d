/*
 * Places a content item between vwSelectPlan and colDesc, stretched across the parent with
 * normalMargin insets on each side, as an object usable as a ConstrainScope lambda.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class VwSelectPlanConstraints(
    private val vwSelectPlan: ConstrainedLayoutReference,
    private val colDesc: ConstrainedLayoutReference,
    private val normalMargin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(contentC: ConstrainScope) {
        contentC.apply {
            top.linkTo(vwSelectPlan.bottom)
            // With both top and bottom linked and a wrapContent height, the item keeps its own
            // height and is centered in the gap between the two references, with no vertical
            // margins.
            bottom.linkTo(colDesc.top)
            start.linkTo(parent.start, margin = normalMargin)
            end.linkTo(parent.end, margin = normalMargin)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
