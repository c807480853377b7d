/*
 * On a double tap, rebuilds the video unit for one user in a MobileRTCVideoView, with an aspect
 * mode chosen by the tile position. Positions 1 to 3 each flip their own flag in
 * ViewTapState.PrismVariation, which every listener instance shares, so the mode alternates
 * between 3 and 0 on successive taps. Position 4 reads the first tile's flag without changing it.
 * Any other position renders nothing but still consumes the tap.
 */
package org.kp.tpmg.ttg.mdozoomsdk.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo
import us.zoom.sdk.MobileRTCVideoView

class ZoomGestureListener(private val postion: Int, private val vdeioView: View, private val userId: Long) :
        GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val mobileRTCVideoUnitRenderInfo = MobileRTCVideoUnitRenderInfo(0, 0, 100, 100)
        when (postion) {
            1 -> {
                // Example: with isFirstViewTapped true, a tap sets mode 3 and clears the flag; the
                // next tap sets mode 0 and sets the flag again.
                if (ViewTapState.PrismVariation.isFirstViewTapped) {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 3;
                    ViewTapState.PrismVariation.isFirstViewTapped = false
                } else {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 0;
                    ViewTapState.PrismVariation.isFirstViewTapped = true
                }
                renderVideo(mobileRTCVideoUnitRenderInfo)
            }
            2 -> {
                if (ViewTapState.PrismVariation.isSecondViewTapped) {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 3;
                    ViewTapState.PrismVariation.isSecondViewTapped = false
                } else {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 0;
                    ViewTapState.PrismVariation.isSecondViewTapped = true
                }
                renderVideo(mobileRTCVideoUnitRenderInfo)
            }

            3 -> {
                if (ViewTapState.PrismVariation.isThirdViewTapped) {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 3;
                    ViewTapState.PrismVariation.isThirdViewTapped = false
                } else {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 0;
                    ViewTapState.PrismVariation.isThirdViewTapped = true
                }
                renderVideo(mobileRTCVideoUnitRenderInfo)
            }

            // Follows the first view's state without toggling it
            4 -> {
                if (ViewTapState.PrismVariation.isFirstViewTapped) {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 3;
                } else {
                    mobileRTCVideoUnitRenderInfo.aspect_mode = 0;
                }
                renderVideo(mobileRTCVideoUnitRenderInfo)
            }
        }
        return true
    }

    /**
     * Clears every attendee unit from the view before adding one for userId, so the view shows
     * only this user; vdeioView must be a MobileRTCVideoView or the cast throws.
     */
    private fun renderVideo(mobileRTCVideoUnitRenderInfo: MobileRTCVideoUnitRenderInfo) {
        (vdeioView as MobileRTCVideoView).videoViewManager.removeAllAttendeeVideoUnit()
        vdeioView.videoViewManager.addAttendeeVideoUnit(
                userId,
                mobileRTCVideoUnitRenderInfo
        )
    }
}
