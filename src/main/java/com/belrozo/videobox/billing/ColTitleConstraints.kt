/*
 * Constrains a content item to start bigMargin24dp below colTitle and span the parent with
 * normalMargin insets on both sides, as an object usable as a ConstrainScope lambda.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ColTitleConstraints(
    private val colTitle: ConstrainedLayoutReference,
    private val bigMargin24dp: Dp,
    private val normalMargin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(contentC: ConstrainScope) {
        contentC.apply {
            top.linkTo(colTitle.bottom, margin = bigMargin24dp)
            start.linkTo(parent.start, margin = normalMargin)
            end.linkTo(parent.end, margin = normalMargin)
            width = Dimension.fillToConstraints
            // Only the width is stretched between the links; wrapContent lets the height follow
            // the content instead of a fixed value.
            height = Dimension.wrapContent
        }
    }
}
