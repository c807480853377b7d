/*
 * Builds the page config once from the given builder and, after the unite view inflates its
 * layout, puts a text view holding the config's title into the common title bar.
 */
package com.belrozo.videobox.billing.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import us.zoom.unite.logic.UnitePageConfig
import us.zoom.unite.logic.UniteUi
import us.zoom.videomeetings.R

/** The purchase page's view: the unite page view with the page config's title in its title bar. */
class SubscriptionWebUi(fragment: Fragment, builder: UnitePageConfig.Builder) : UniteUi(fragment) {

    /**
     * Built once here, so every onCreateView reads the same config.
     */
    private val pageConfig: UnitePageConfig = builder.build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val titleRes = pageConfig.titleConfig.titleRes
        // A title resource of 0 means none, so the bar gets no text view.
        if (titleRes != 0) {
            val titleBar = view.findViewById<FrameLayout>(R.id.zm_unite_common_title_bar_fl)
            titleBar.addView(TextView(view.context).apply { setText(titleRes) })
        }
        return view
    }
}
