/*
 * Predicate that matches only pickColorBtn, the exact complement of ShowHideFunctionBtnFilter.
 */
package us.zoom.feature.annotate.toolbar.toolbar

import us.zoom.feature.annotate.toolbar.enums.ToolbarViewName

private object ShowHideColorBtnFilter : Function1<ToolbarViewName, Boolean> {
    override fun invoke(it: ToolbarViewName): Boolean {
        return it == ToolbarViewName.pickColorBtn
    }
}
