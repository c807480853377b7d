package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp

internal class TitleConstraints(
    private val colTitle: ConstrainedLayoutReference,
    private val bigMargin24dp: Dp,
    private val centerHorGuideline: HorizontalAnchor,
    private val bigMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(factory: ConstrainScope) {
        factory.run {
            top.linkTo(colTitle.bottom, margin = bigMargin24dp)
            // The bottom is tied to the center guideline, which the selection rows below also use
            // as their top.
            bottom.linkTo(centerHorGuideline, margin = bigMargin)
            start.linkTo(parent.start, margin = bigMargin)
            end.linkTo(parent.end, margin = bigMargin)
            // The width spans both parent edges minus bigMargin on each side, so the text wraps
            // there. The height follows the content.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
