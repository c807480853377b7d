/*
 * Constraint block that spans the parent's full width with no margins, between the parent's top
 * and colTitle's top, at a fixed height.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SubscriptionDetailScreenB_1_1_1_2_1_1_1(
  private val colTitle: ConstrainedLayoutReference,
) : Function1<ConstrainScope, kotlin.Unit> {
  override fun invoke(scope: ConstrainScope) {
      val anchor = scope.parent
      scope.top.linkTo(anchor.top)
      scope.bottom.linkTo(colTitle.top)
      scope.start.linkTo(anchor.start)
      scope.end.linkTo(anchor.end)
      scope.width = Dimension.fillToConstraints
      // The height is fixed while both top and bottom are linked, so the 96dp block is centered in
      // the gap above colTitle. For example, a 120dp gap leaves 12dp above and 12dp below.
      scope.height = Dimension.value(96.dp)
  }
}
