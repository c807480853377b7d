package us.zoom.prism.common

/** Gives the text that accessibility services read for a checkable view's state. */
fun interface StateDescriptionStrategy {
    fun describe(checked: Boolean): CharSequence?
}
