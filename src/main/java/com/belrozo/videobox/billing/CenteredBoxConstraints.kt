/*
 * Constrains a fixed-height box to hang from a horizontal guideline, centered across the parent.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class CenteredBoxConstraints(
    private val centerHorGuideline: HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(factory: ConstrainScope) {
        factory.run {
            top.linkTo(centerHorGuideline)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Linking both edges to the parent with a wrapped width centers the box at its natural
            // width.
            width = Dimension.wrapContent
            height = Dimension.value(36.dp)
        }
    }
}
