package us.zoom.uicommon.interfaces

/** A hosted screen that takes the back key first, under the name the billing page uses: [BackPressedHandler]. */
typealias OnBackPressedListener = BackPressedHandler
