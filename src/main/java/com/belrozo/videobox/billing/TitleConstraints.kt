/*
 * Supplies a constraint block that places a composable between title's bottom and monthlyPlan's
 * top, spanning the parent width minus normalMargin on each side.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val monthlyPlan: ConstrainedLayoutReference,
    private val normalMargin: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Both vertical edges are linked while the height wraps its content, so a shorter element
        // is centred in the gap between title and monthlyPlan.
        scope.top.linkTo(title.bottom)
        scope.bottom.linkTo(monthlyPlan.top)
        scope.start.linkTo(scope.parent.start, normalMargin)
        scope.end.linkTo(scope.parent.end, normalMargin)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
