package us.zoom.zmsg.tempbean

/**
 * How a message's section is drawn in the list: [hideBottomBorder] when the next section joins it.
 */
class SectionExtraParams(var hideBottomBorder: Boolean = false)
