/*
 * Shows a bottom sheet explaining moderated unmute, filling one shared message template with
 * either webinar or meeting wording. showIfNeeded lets the inherited shouldShow check decide, by
 * tag, whether a new sheet is added. onGetContentView inflates the layout, and onViewCreated then
 * sets the text.
 */
package com.belrozo.videobox.dialog.conf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.conference.helper.ConfStateHelper
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.videomeetings.R

class ModeratedUnmuteBottomSheet : ZMBaseBottomSheetFragment() {

    companion object {
        private const val TAG = "ModeratedUnmuteBottomSheet"

        /**
         * 需要时展示底部弹窗
         */
        @JvmStatic
        fun showIfNeeded(fragmentManager: FragmentManager) {
            // The same TAG goes to shouldShow and to show, so the check and the shown sheet share
            // one tag.
            if (shouldShow(
                    fragmentManager,
                    ModeratedUnmuteBottomSheet.TAG,
                    null
                )
            ) {
                val sheet = ModeratedUnmuteBottomSheet()
                sheet.show(fragmentManager, ModeratedUnmuteBottomSheet.TAG)
            }
        }
    }

    override fun onGetContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.bottom_sheet_moderated_unmute, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateText(view)
    }

    private fun updateText(view: View) {
        val textView: TextView? = view.findViewById(R.id.moderated_unmute_text)
        // Both branches format the same detail string and differ only in the pronoun argument; the
        // result is null when the fragment has no activity.
        val moderatedUnmuteText: String? = when {
            ConfStateHelper.isWebinar() -> {
                activity?.getString(
                    R.string.zm_meeting_moderated_unmute_icon_detail_816866,
                    activity?.getString(R.string.zm_meeting_moderated_unmute_pronoun_webinar_816866)
                )
            }

            else -> {
                activity?.getString(
                    R.string.zm_meeting_moderated_unmute_icon_detail_816866,
                    activity?.getString(R.string.zm_meeting_moderated_unmute_pronoun_meeting_816866)
                )
            }
        }

        // Empty or null text leaves the layout's own text in place instead of blanking the view.
        if (!StringUtils2.isEmptyOrNull(moderatedUnmuteText)) {
            textView?.text = moderatedUnmuteText
        }
    }
}
