/*
 * A node type with no members of its own; ZMPrismChipFilterLayout accepts only this type as a chip
 * child.
 */
package us.zoom.prism.chip.filter

import android.content.Context
import android.util.AttributeSet
import us.zoom.prism.chip.ZMPrismChipNode

class ZMPrismChipFilterNode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismChipNode(context, attrs, defStyleAttr)
