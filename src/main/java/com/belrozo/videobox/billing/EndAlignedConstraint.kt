/*
 * Pins a full-height strip to the parent's end edge, inset by normalMargin.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class EndAlignedConstraint(private val normalMargin: Dp) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, this@EndAlignedConstraint.normalMargin)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // normalMargin doubles as the width: with 16.dp the strip is 16dp wide and ends 16dp
        // before the parent's end edge.
        scope.width = Dimension.value(this@EndAlignedConstraint.normalMargin)
        scope.height = Dimension.fillToConstraints
    }
}
