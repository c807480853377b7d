/*
 * Constraint block that places a content-sized element just after rdbPlan's end, with a
 * smallMargin gap. The element is centered vertically in the parent.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansAConstrainC(
    private val rdbPlan: ConstrainedLayoutReference,
    private val smallMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The horizontal position depends on where rdbPlan is laid out. Moving rdbPlan moves this
        // element with it.
        constrainAs.start.linkTo(rdbPlan.end, margin = smallMargin)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // With wrapContent height and both edges linked to the parent, the element sits midway
        // between the parent's top and bottom.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
