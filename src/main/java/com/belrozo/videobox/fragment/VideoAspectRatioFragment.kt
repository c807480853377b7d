/*
 * Lets the user choose how video is fitted, storing one of two ints through RenderSettingUtils. A
 * tap on a row writes its value and then redraws both check marks from the stored value, so the
 * marks show what the store holds, not which row was tapped. The page can run as a dialog or as
 * the body of the activity opened by show, and close ends whichever it is. getDisplayText turns a
 * stored value into the label for a settings row.
 */
package com.belrozo.videobox.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrozo.videobox.SimpleActivity
import us.zoom.common.meeting.render.utils.RenderSettingUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentVideoAspectRatioBinding

/**
 * The video aspect ratio page: the user picks original or scale to fit; the pick is stored at once
 * and marked on its row.
 */
class VideoAspectRatioFragment : ZMDialogFragment() {

    /**
     * Set in onCreateView; every listener and refreshChecks uses it, so none of them may run
     * before that.
     */
    private lateinit var viewBinding: ZmFragmentVideoAspectRatioBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ZmFragmentVideoAspectRatioBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnBack.setOnClickListener { close() }
        viewBinding.btnClose.setOnClickListener { close() }
        viewBinding.panelOriginal.setOnClickListener { select(VIDEO_ASPECT_RATIO_ORIGINAL) }
        viewBinding.panelScaleToFit.setOnClickListener { select(VIDEO_ASPECT_RATIO_SCALE_TO_FIT) }
        // Marks the stored choice as soon as the view exists, before any tap.
        refreshChecks()
    }

    private fun select(ratio: Int) {
        RenderSettingUtils.setVideoAspectRatio(ratio)
        refreshChecks()
    }

    private fun refreshChecks() {
        // A stored value other than 0 or 1 hides both marks.
        val ratio = RenderSettingUtils.getVideoAspectRatio()
        viewBinding.imgOriginal.visibility = if (ratio == VIDEO_ASPECT_RATIO_ORIGINAL) View.VISIBLE else View.GONE
        viewBinding.imgScaleToFit.visibility = if (ratio == VIDEO_ASPECT_RATIO_SCALE_TO_FIT) View.VISIBLE else View.GONE
    }

    private fun close() {
        // As a dialog it dismisses itself. As an activity page it finishes the host; if the
        // fragment is detached and activity is null, nothing happens.
        if (showsDialog) {
            dismiss()
        } else {
            activity?.finish()
        }
    }

    companion object {
        /**
         * The stored values are 0 for original and 1 for scale to fit.
         */
        const val VIDEO_ASPECT_RATIO_ORIGINAL = 0
        const val VIDEO_ASPECT_RATIO_SCALE_TO_FIT = 1

        @JvmStatic
        fun show(activity: ZMActivity, requestCode: Int) {
            // The page is named by its class name, with empty arguments, and requestCode is passed
            // through to SimpleActivity.show.
            SimpleActivity.show(activity, VideoAspectRatioFragment::class.java.name, Bundle(), requestCode)
        }

        /** The option's name for the settings row; empty without a context. */
        @JvmStatic
        fun getDisplayText(context: Context?, ratio: Int): String {
            if (context == null) {
                return ""
            }
            // Only 1 picks the scale-to-fit label. 0, or any other value such as 7, gives the
            // original label.
            return context.getString(
                if (ratio == VIDEO_ASPECT_RATIO_SCALE_TO_FIT) R.string.zm_lbl_settings_video_aspect_ratio_scale_to_fit
                else R.string.zm_lbl_settings_video_aspect_ratio_original
            )
        }
    }
}
