package us.zoom.prism.chip.filter

import android.content.Context
import us.zoom.prism.chip.ChipView

/**
 * A chip of [ZMPrismChipFilterLayout]: its label, checked while it is the filter in use.
 */
open class FilterChipView(context: Context) : ChipView(context)
