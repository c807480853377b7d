package org.kp.tpmg.ttg.mdozoomsdk.utils

/**
 * Which of the meeting screen's video views a double tap has switched to the other aspect mode.
 * It is kept here, not in the gesture listeners, so it lasts while listeners come and go.
 */
object ViewTapState {
    object PrismVariation {
        @JvmStatic
        var isFirstViewTapped = false

        @JvmStatic
        var isSecondViewTapped = false

        @JvmStatic
        var isThirdViewTapped = false
    }
}
