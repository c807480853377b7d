package us.zoom.prism.tablelist

/**
 * A kind of row of a [ZMPrismTableList]. The list is given each kind paired with its
 * [TableItemBinder] (setItemTypes); rows of one kind share one view type.
 */
interface TableItemType
