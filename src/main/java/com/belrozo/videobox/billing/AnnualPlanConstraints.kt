/*
 * Supplies a constraint block, usable where a ConstrainScope lambda is expected, that pins a
 * composable to the parent's top, spans it across the parent inset by normalMargin on each side,
 * and ends it normalMargin above annualPlan's top.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AnnualPlanConstraints(
    private val annualPlan: ConstrainedLayoutReference,
    private val normalMargin: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(annualPlan.top, normalMargin)
        scope.start.linkTo(scope.parent.start, normalMargin)
        scope.end.linkTo(scope.parent.end, normalMargin)
        // fillToConstraints makes the width follow the start and end links, so the element fills
        // the parent minus both margins.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
