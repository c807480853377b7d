/*
 * Places the plan box directly below txtSelect, stretched to the parent's full width at a fixed
 * 230dp height.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class PlanBoxConstraints(
    private val txtSelect: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(factory: ConstrainScope) {
        factory.run {
            top.linkTo(txtSelect.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints sizes the width to the span between parent start and end, with no
            // margins.
            width = Dimension.fillToConstraints
            height = Dimension.value(230.dp)
        }
    }
}
