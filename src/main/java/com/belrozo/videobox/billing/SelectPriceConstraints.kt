/*
 * Positions an element beside txtSelect's end edge, dividerMargin below a horizontal guideline,
 * stretching to the parent's end.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp

internal class SelectPriceConstraints(
    private val centerHorGuideline: HorizontalAnchor,
    private val dividerMargin: Dp,
    private val txtSelect: ConstrainedLayoutReference,
    private val normalMargin: Dp,
    private val bigMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(factory: ConstrainScope) {
        factory.run {
            top.linkTo(centerHorGuideline, margin = dividerMargin)
            start.linkTo(txtSelect.end, margin = normalMargin)
            end.linkTo(parent.end, margin = bigMargin)
            // Width spans from txtSelect's end plus normalMargin to the parent's end minus
            // bigMargin: with a 360dp parent, txtSelect ending at 160dp and margins of 8dp and
            // 24dp, it is 360 − 24 − 168 = 168dp.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
