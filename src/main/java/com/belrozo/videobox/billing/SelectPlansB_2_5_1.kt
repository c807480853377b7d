/*
 * Constraint block that places an element normalMargin below the parent's top. Horizontally, it
 * sits between colPlans's start and centerVerGuideline, each inset by bigMargin.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansB_2_5_1(
  private val normalMargin: Dp,
  private val colPlans: ConstrainedLayoutReference,
  private val bigMargin: Dp,
  private val centerVerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, kotlin.Unit> {
  override fun invoke(scope: ConstrainScope) {
      val anchor = scope.parent
      scope.top.linkTo(anchor.top, normalMargin)
      scope.start.linkTo(colPlans.start, bigMargin)
      // Ending at centerVerGuideline keeps the element on the start side of that guideline rather
      // than the parent's end.
      scope.end.linkTo(centerVerGuideline, bigMargin)
      // With wrapContent width and both horizontal sides linked, the element keeps its own width
      // and is centered in the band. For example, colPlans.start at 0dp, the guideline at 180dp
      // and a 16dp bigMargin give a 148dp band.
      scope.width = Dimension.wrapContent
      scope.height = Dimension.wrapContent
  }
}
