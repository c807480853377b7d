package us.zoom.zmsg.list

import us.zoom.prism.chip.filter.ZMPrismChipFilterLayout

/**
 * The chip of one tab of a multi-tab page, holding the tab it selects.
 */
class TabChipItem(val tabData: TabData) : ZMPrismChipFilterLayout.FilterChip()
