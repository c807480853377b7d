/*
 * Applies the same constraints as SelectPlansB_2_1_1: the element is pinned to the parent's top,
 * start and end with bigMargin insets.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansB_2_3_1(
  private val bigMargin: Dp,
) : Function1<ConstrainScope, kotlin.Unit> {
  override fun invoke(scope: ConstrainScope) {
      val anchor = scope.parent
      scope.top.linkTo(anchor.top, bigMargin)
      scope.start.linkTo(anchor.start, bigMargin)
      scope.end.linkTo(anchor.end, bigMargin)
      // Width fills the space between the start and end links, so a 400dp parent with a 24dp
      // margin yields 352dp; the height wraps the content.
      scope.width = Dimension.fillToConstraints
      scope.height = Dimension.wrapContent
  }
}
