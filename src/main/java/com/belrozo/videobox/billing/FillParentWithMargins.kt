/*
 * Stretches an element over the whole parent height and across the parent's width, minus
 * normalMargin on each side.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class FillParentWithMargins(private val normalMargin: Dp) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, this@FillParentWithMargins.normalMargin)
        scope.end.linkTo(scope.parent.end, this@FillParentWithMargins.normalMargin)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints takes the size from the links rather than the content, so a 360dp
        // parent with 16.dp margins gives a 328dp width.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
