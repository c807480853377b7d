/*
 * Constraint block that anchors an element to the parent's bottom. It spans the parent's width
 * minus normalMargin on each side.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansAConstrainE(
    private val normalMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = normalMargin)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = normalMargin)

        // The width is the parent width less twice normalMargin, for example 360dp − 2 × 16dp =
        // 328dp. The height follows the content.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
