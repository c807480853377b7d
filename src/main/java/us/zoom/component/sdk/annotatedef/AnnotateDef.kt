package us.zoom.component.sdk.annotatedef

/** Fixed values that the app's annotation views use. */
object AnnotateDef {
    /**
     * The font sizes a text box may take. The tree tells no table; these are plain choices around
     * the text box's default of 24.
     */
    @JvmField
    val TEXTBOX_SIZES = intArrayOf(12, 16, 20, 24, 32, 48)
}
