/*
 * Constraint block that places an element normalMargin wide, inset normalMargin from the parent's
 * start, and as tall as the parent.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansAConstrainB(
    private val normalMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = normalMargin)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

        constrainAs.width = Dimension.value(normalMargin)
        // Both vertical edges link to the parent, so fillToConstraints stretches the height from
        // the parent's top to its bottom.
        constrainAs.height = Dimension.fillToConstraints
    }
}
