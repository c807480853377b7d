/*
 * Constrains a full-width column to span from the parent's top down to the top of colDesc, so it
 * sits above the description column; with both ends linked and wrapped height, shorter content is
 * centred in that span.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SubscriptionDetailColumnConstraints(
    /**描述列*/
    private val colDesc: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainBlock: ConstrainScope): Unit {
        with(constrainBlock) {
            top.linkTo(parent.top)
            bottom.linkTo(colDesc.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
