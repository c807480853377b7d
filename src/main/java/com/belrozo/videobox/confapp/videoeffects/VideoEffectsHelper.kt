/*
 * Entry points for the video effects feature. checkInitVEModule gives PrismVariation the
 * application context and a ZmConfVideoEffectsAPI, then calls initModule. launchVEPage opens the
 * effects page unless the camera is being shared; in that case it shows an alert instead.
 */
package com.belrozo.videobox.confapp.videoeffects

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.dialog.ShareAlertDialog

import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.videoeffects.PrismVariation
import us.zoom.videomeetings.R

object VideoEffectsHelper {

    fun checkInitVEModule() {
        Logger2.logFormat(
            "VideoEffectsHelper",
            "checkInitVEModule called",
            *arrayOfNulls(0)
        )
        PrismVariation.apply {
            setContext(VideoBoxApplication.getNonNullAppContext())
            setApi(ZmConfVideoEffectsAPI())
            initModule()
        }
    }

    fun launchVEPage(activity: FragmentActivity?) {
        // Video effects are blocked while the camera is being shared
        if (ShareOutHolder.ShareOutContext.getDi().getShareInfo().isSharingCamera()) {
            // With a null activity, neither the alert nor the effects page is shown.
            activity?.let {
                ShareAlertDialog.show(
                    activity,
                    activity.supportFragmentManager,
                    R.string.zm_alert_camera_share_block_ve_846755,
                    true
                )
            }
        } else {
            // The activity is passed as is, even when it is null.
            PrismVariation.showVideoEffectsPage(activity)
        }
    }
}
