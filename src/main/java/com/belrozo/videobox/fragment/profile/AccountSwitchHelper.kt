package com.belrozo.videobox.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * Opens the switch-account page: the list of accounts signed in on this device (the sign-in
 * engine's history, empty here, as the stand-in signs no one in).
 */
object AccountSwitchHelper {

    @JvmStatic
    fun show(activity: ZMActivity, isFromSettings: Boolean) {
        val args = Bundle().apply { putBoolean(ARG_FROM_SETTINGS, isFromSettings) }
        SimpleActivity.show(activity, AccountSwitchFragment::class.java.name, args, 0)
    }

    const val ARG_FROM_SETTINGS = "isFromSettings"

    /** The page: the history list over zm_sign_in_switch_account_layout. */
    class AccountSwitchFragment : ZMDialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.zm_sign_in_switch_account_layout, container, false)
            view.findViewById<RecyclerView>(R.id.zm_signin_history_recyclerview).layoutManager =
                LinearLayoutManager(requireContext())
            return view
        }
    }
}
