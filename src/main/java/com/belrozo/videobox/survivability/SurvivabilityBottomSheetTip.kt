/*
 * Shows the survivability-mode tip layout as a bottom sheet and makes its learn-more text
 * clickable. onCreateView only inflates the layout. Once the view exists, onViewCreated sets up
 * the dialog's peek and tint, then fills the learn-more text with spans built by
 * SurvivabilityMgr.buildTipView from the conference's link.
 */
package com.belrozo.videobox.survivability

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrozo.videobox.conference.helper.ConfStateHelper
import us.zoom.core.helper.AppContextHelper
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.videomeetings.R

class SurvivabilityBottomSheetTip : ZMPrismBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, because the fragment
        // framework attaches the returned view itself.
        val rootView = inflater.inflate(
            R.layout.zm_survivability_bottom_sheet,
            container,
            false,
        ) as? View ?: return null
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is no longer attached to an activity, the dialog and the link text are
        // left unconfigured.
        val activity = activity ?: return
        val dialog = dialog
        if (dialog != null) {
            dialog.peekEnabled = true
            dialog.setTintColor(activity.getColor(R.color.black))
        }

        view.findViewById<TextView?>(R.id.survivability_learn_more)?.apply {
            // Needed so the ClickableSpan in the built text receives taps; without it the link
            // does nothing.
            movementMethod = LinkMovementMethod.getInstance()
            text = SurvivabilityMgr.buildTipView(
                activity,
                ConfStateHelper.getSurvivabilityModeLearnMoreLink()
            )
        }
    }


}
