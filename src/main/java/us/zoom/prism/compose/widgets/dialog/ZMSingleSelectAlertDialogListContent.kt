/*
 * Fills a lazy list with one DialogListItem per string, marking the row that matches
 * selectedIndex, and makes each click update that selection before calling the optional listener.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

internal class ZMSingleSelectAlertDialogListContent(
    private val items: List<String>,
    private val onListItemClicked: ((Int) -> Unit)?,
    private val selectedIndex: MutableIntState
) : (LazyListScope) -> Unit {

    override fun invoke(
        lazyList: LazyListScope
    ) {

        lazyList.items(
            count = items.size,
            key = null,
            // every row shares the same (null) content type
            contentType = { index ->
                items[index]
                null
            }
        ) { index ->
            val item = items[index]
            val isSelected = selectedIndex.readSelectedIndex() == index
            // The last row has no divider: with 3 items, indexes 0 and 1 show one, and index 2
            // does not.
            val showDivider = index < items.size - 1
            // Remembered per index and listener, so the lambda is rebuilt only when either one
            // changes.
            val clickAction: () -> Unit = remember(index, onListItemClicked) {
                {
                    selectedIndex.setSelectedIndex(index)
                    onListItemClicked?.invoke(index)
                }
            }
            DialogListItem(
                isSelected = isSelected,
                showDivider = showDivider,
                item = item,
                clickAction = clickAction
            )
        }
    }
}
