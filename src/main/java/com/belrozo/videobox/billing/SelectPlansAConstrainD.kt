/*
 * Constraint block that pins a content-sized element normalMargin in from the parent's end.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansAConstrainD(
    private val normalMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = normalMargin)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Linking both vertical edges to the parent centers this element vertically, because its
        // height wraps its content.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
