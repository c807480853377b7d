/*
 * Constraint block that places an element bigMargin below btnSubscribe and stretches it between
 * the parent's start and end, each inset by bigMargin, with its height taken from its content.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SubscriptionDetailScreenB_1_1_1_2_1_10_1(
  private val bigMargin: Dp,
  private val btnSubscribe: ConstrainedLayoutReference,
) : Function1<ConstrainScope, kotlin.Unit> {
  override fun invoke(scope: ConstrainScope) {
      val anchor = scope.parent
      scope.start.linkTo(anchor.start, bigMargin)
      scope.end.linkTo(anchor.end, bigMargin)
      // The top is anchored to btnSubscribe's bottom rather than the parent's, so moving or
      // resizing that button shifts this element by the same amount.
      scope.top.linkTo(btnSubscribe.bottom, bigMargin)
      scope.width = Dimension.fillToConstraints
      scope.height = Dimension.wrapContent
  }
}
