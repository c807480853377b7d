/*
 * Positions an element between the parent's start and txtSelect's start edge, dividerMargin below
 * a horizontal guideline.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp

internal class SelectTextConstraints(
    private val centerHorGuideline: HorizontalAnchor,
    private val dividerMargin: Dp,
    private val bigMargin: Dp,
    private val txtSelect: ConstrainedLayoutReference,
    private val normalMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(factory: ConstrainScope) {
        factory.run {
            top.linkTo(centerHorGuideline, margin = dividerMargin)
            start.linkTo(parent.start, margin = bigMargin)
            end.linkTo(txtSelect.start, margin = normalMargin)
            // Width spans from the parent's start plus bigMargin to txtSelect's start minus
            // normalMargin: with txtSelect starting at 200dp, bigMargin 24dp and normalMargin 8dp,
            // it is 200 − 8 − 24 = 168dp, and the height follows the content.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
