/*
 * Fits an element into the gap between annualPlan and btnSubscribe, keeping normalMargin from each
 * of them and from both sides of the parent.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SubscribeBelowAnnualPlan(
    private val annualPlan: ConstrainedLayoutReference,
    private val normalMargin: Dp,
    private val btnSubscribe: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(this@SubscribeBelowAnnualPlan.annualPlan.bottom, this@SubscribeBelowAnnualPlan.normalMargin)
        // Because both top and bottom are linked and the height is wrapContent, content shorter
        // than the gap is centered within it rather than pinned to the annual plan.
        scope.bottom.linkTo(this@SubscribeBelowAnnualPlan.btnSubscribe.top, this@SubscribeBelowAnnualPlan.normalMargin)
        scope.start.linkTo(scope.parent.start, this@SubscribeBelowAnnualPlan.normalMargin)
        scope.end.linkTo(scope.parent.end, this@SubscribeBelowAnnualPlan.normalMargin)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
