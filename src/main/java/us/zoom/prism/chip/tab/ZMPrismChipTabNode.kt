package us.zoom.prism.chip.tab

import android.content.Context
import android.util.AttributeSet
import us.zoom.prism.chip.ZMPrismChipNode

/**
 * Defines a tab configuration that can be added to parent [ZMPrismChipLayout].
 */
class ZMPrismChipTabNode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismChipNode(context, attrs, defStyleAttr)
