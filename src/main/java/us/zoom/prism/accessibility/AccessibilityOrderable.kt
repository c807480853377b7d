package us.zoom.prism.accessibility

/**
 * Layout params that carry the order in which accessibility services visit a child; children with
 * order 0 keep their place.
 */
interface AccessibilityOrderable {
    fun getAccessibilityOrder(): Int

    fun setAccessibilityOrder(accessibilityOrder: Int)
}
