/*
 * Constraint block that places an element normalMargin below colPlans, spanning the parent's width
 * minus normalMargin on each side, at a fixed itemHeight.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansAConstrainF(
    private val normalMargin: Dp,
    private val colPlans: ConstrainedLayoutReference,
    private val itemHeight: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = normalMargin)
        constrainAs.top.linkTo(colPlans.bottom, margin = normalMargin)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = normalMargin)

        constrainAs.width = Dimension.fillToConstraints
        // No bottom edge is linked, so only the top link sets the vertical position. For example,
        // if colPlans ends at 400dp and the margin is 16dp, the top sits at 416dp and the element
        // is exactly itemHeight tall.
        constrainAs.height = Dimension.value(itemHeight)
    }
}
