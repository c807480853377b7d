/*
 * A function object that ignores its argument and calls clear on PrismVariation's shared instance.
 */
package us.zoom.feature.annotate.toolbar.toolbar

import us.zoom.feature.annotate.toolbar.PrismVariation

private object InitViewModelAction : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        PrismVariation.getInstance().clear()
    }
}
