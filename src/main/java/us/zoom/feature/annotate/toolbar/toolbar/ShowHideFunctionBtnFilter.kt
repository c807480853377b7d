/*
 * Predicate that accepts every toolbar name except pickColorBtn, including divider and closeBtn.
 */
package us.zoom.feature.annotate.toolbar.toolbar

import us.zoom.feature.annotate.toolbar.enums.ToolbarViewName

private object ShowHideFunctionBtnFilter : Function1<ToolbarViewName, Boolean> {
    override fun invoke(it: ToolbarViewName): Boolean {
        return it != ToolbarViewName.pickColorBtn
    }
}
