/*
 * Constrains an item to sit normalMargin below colDesc with normalMargin insets from both parent
 * edges. It can be passed wherever a ConstrainScope lambda is expected.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ColDescConstraints(
    private val normalMargin: Dp,
    private val colDesc: ConstrainedLayoutReference,
    private val itemHeight: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(itemC: ConstrainScope) {
        itemC.apply {
            start.linkTo(parent.start, margin = normalMargin)
            top.linkTo(colDesc.bottom, margin = normalMargin)
            end.linkTo(parent.end, margin = normalMargin)
            // fillToConstraints makes the width fill the space between the start and end links, so
            // a 360dp parent with a 16dp normalMargin gives a 328dp item, while the height stays
            // fixed at itemHeight.
            width = Dimension.fillToConstraints
            height = Dimension.value(itemHeight)
        }
    }
}
