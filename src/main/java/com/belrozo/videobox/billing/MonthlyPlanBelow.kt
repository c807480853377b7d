/*
 * Places a fixed-height row directly under monthlyPlan, separated from it by bigMargin and inset
 * horizontally by normalMargin.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MonthlyPlanBelow(
    private val normalMargin: Dp,
    private val monthlyPlan: ConstrainedLayoutReference,
    private val bigMargin: Dp,
    private val itemHeight: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, this@MonthlyPlanBelow.normalMargin)
        // Only the top is linked vertically, so the row's position comes from monthlyPlan's bottom
        // plus bigMargin, and itemHeight fixes how far it extends downward.
        scope.top.linkTo(this@MonthlyPlanBelow.monthlyPlan.bottom, this@MonthlyPlanBelow.bigMargin)
        scope.end.linkTo(scope.parent.end, this@MonthlyPlanBelow.normalMargin)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.value(this@MonthlyPlanBelow.itemHeight)
    }
}
