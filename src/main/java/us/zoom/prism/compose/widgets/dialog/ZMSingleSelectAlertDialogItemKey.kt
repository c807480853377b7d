/*
 * Turns an (index, item) key function into an index-only one; an index outside items throws.
 */
package us.zoom.prism.compose.widgets.dialog

class ZMSingleSelectAlertDialogItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
