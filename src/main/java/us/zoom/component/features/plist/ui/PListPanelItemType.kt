/*
 * Reports the same content type, the string item, for every index.
 */
package us.zoom.component.features.plist.ui

internal object PListPanelItemType : Function1<Int, Any> {
    override fun invoke(index: Int): Any = "item"
}
