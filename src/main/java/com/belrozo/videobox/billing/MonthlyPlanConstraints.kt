/*
 * Supplies a constraint block that pins a composable to the parent's top, spans it across the
 * parent with normalMargin on both sides, and lets its height wrap its content.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MonthlyPlanConstraints(
    private val monthlyPlan: ConstrainedLayoutReference,
    private val normalMargin: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // No margin is passed here, unlike the start and end links, so the bottom edge meets
        // monthlyPlan's top directly.
        scope.bottom.linkTo(monthlyPlan.top)
        scope.start.linkTo(scope.parent.start, normalMargin)
        scope.end.linkTo(scope.parent.end, normalMargin)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
