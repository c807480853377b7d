package us.zoom.prism.tablelist

/**
 * One row of a [ZMPrismTableList]; its [itemType] picks the [TableItemBinder] that makes and fills
 * the row's view.
 */
interface TableListItem {
    val itemType: TableItemType
}
