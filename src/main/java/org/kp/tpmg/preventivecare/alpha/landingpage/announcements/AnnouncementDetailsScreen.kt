/*
 * Dialog fragment made through newInstance, which puts an AnnouncementDetailData into the
 * arguments. onCreateView reads it back to fill the title, body, button and footer, hiding the
 * button or footer when its title is empty. A tap on either one dismisses the dialog, then hands
 * that element's navigate type and data to Utils.navigateOnClickOfAnnouncementAlertCardOrBanner.
 * Built with the plain constructor it has no arguments, so every text is left empty.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.announcements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * Full-screen details of an announcement. Its button and its footer link each go where their
 * navigate type and data point, and the dialog closes.
 */
class AnnouncementDetailsScreen : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate, before the dialog is built, which is when DialogFragment
        // takes the style and theme into account.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.announcement_details_screen, container, false)
        // The nullable cast lets a missing or null detail produce null texts instead of a crash.
        @Suppress("DEPRECATION")
        val detail = arguments?.getSerializable(ARG_DETAIL) as AnnouncementDetailData?
        view.findViewById<TextView>(R.id.announcement_detail_title).text = detail?.title
        view.findViewById<TextView>(R.id.announcement_detail_body).text = detail?.body
        view.findViewById<ImageView>(R.id.announcement_detail_close).setOnClickListener { dismiss() }
        val button = view.findViewById<Button>(R.id.announcement_detail_button)
        button.text = detail?.buttonTitle
        // The button is shown only when Utils.isEmpty says it has a title; the footer below
        // follows the same rule.
        button.visibility = if (Utils.isEmpty(detail?.buttonTitle)) View.GONE else View.VISIBLE
        button.setOnClickListener { navigate(detail?.buttonNavigateType, detail?.buttonNavigateTypeData) }
        val footer = view.findViewById<TextView>(R.id.announcement_detail_footer)
        footer.text = detail?.footerTitle
        footer.visibility = if (Utils.isEmpty(detail?.footerTitle)) View.GONE else View.VISIBLE
        footer.setOnClickListener { navigate(detail?.footerNavigateType, detail?.footerNavigateTypeData) }
        return view
    }

    private fun navigate(navigateType: String?, navigateTypeData: String?) {
        // The activity is taken before dismiss() and passed as both the context and the activity,
        // with an empty title and no detail data.
        val activity = requireActivity()
        dismiss()
        Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(
            activity, activity, FrontController.getInstance(), navigateType, navigateTypeData, "", null
        )
    }

    companion object {
        private const val ARG_DETAIL = "announcement_detail"

        @JvmStatic
        fun newInstance(detail: AnnouncementDetailData?): AnnouncementDetailsScreen {
            val screen = AnnouncementDetailsScreen()
            val args = Bundle()
            // Passed through the arguments Bundle rather than a field because arguments are
            // restored when the system re-creates the fragment.
            args.putSerializable(ARG_DETAIL, detail)
            screen.arguments = args
            return screen
        }
    }
}
