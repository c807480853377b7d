/*
 * A view that only carries an id, text and icon resource read from its XML attributes;
 * ZMPrismNavigationBar copies these, with the node's tag and content description, into a new
 * NavigationItem and never shows the node itself.
 */
package us.zoom.prism.navigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.videomeetings.R

class ZMPrismNavigationNode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * The item id
     */
    val itemId: Int

    /**
     * The text
     */
    val text: CharSequence?

    /**
     * The icon
     */
    val iconRes: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismNavigationNode, 0, 0)
        // Missing attributes give id -1, null text and icon resource 0.
        itemId = array.getInt(R.styleable.ZMPrismNavigationNode_prismId, -1)
        text = array.getString(R.styleable.ZMPrismNavigationNode_android_text)
        iconRes = array.getResourceId(R.styleable.ZMPrismNavigationNode_prismIcon, 0)
        array.recycle()
    }
}
