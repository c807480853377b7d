/*
 * Positions the plan-detail block inside a ConstraintLayout and picks its vertical anchor by
 * comparing the device screen height with the height the design assumes. An instance is passed as
 * a constrainAs block. Both branches pin start and end to the parent with bigMargin, fill that
 * width and wrap height; only the vertical link differs.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SubscriptionDetailPlanConstraints(
    /**屏幕高度*/
    private val deviceScreenHeight: Int,
    /**UI设计需要的屏幕高度*/
    private val uiScreenHeight: Int,
    /**大边距*/
    private val bigMargin: Float,
    /**订阅类型选择区域对象*/
    private val vwSelectPlan: ConstrainedLayoutReference,
    /**中边距*/
    private val normalMargin: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainBlock: ConstrainScope): Unit {
        with(constrainBlock) {
            // A screen shorter than the design hangs the block right under vwSelectPlan. For
            // example, 700 against 800 takes this branch, while equal heights (800 against 800)
            // fall to the bottom-anchored branch.
            if (deviceScreenHeight < uiScreenHeight) {
                start.linkTo(parent.start, margin = bigMargin.dp)
                end.linkTo(parent.end, margin = bigMargin.dp)
                top.linkTo(vwSelectPlan.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            } else {
                start.linkTo(parent.start, margin = bigMargin.dp)
                end.linkTo(parent.end, margin = bigMargin.dp)
                // On a screen of design height or taller, the block is pinned to the parent's
                // bottom with normalMargin instead of following vwSelectPlan.
                bottom.linkTo(parent.bottom, margin = normalMargin.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
    }
}
