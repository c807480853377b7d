/*
 * Dialog fragment that hosts the personal meeting page in Compose. showPersonalMeetingUI adds an
 * instance to the given container with bottom animations, but only when shouldShow permits.
 * onCreateView then builds a ComposeView whose content comes from ZmPersonalMeetingMgr, and passes
 * the fragment in as its ComposeHost.
 */
package com.belrozo.videobox.conference.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.libtools.fragmentmanager.startSafeTransaction
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class ZmPersonalMeetingFragment : ZMDialogFragment(), ComposeHost {
    companion object {
        private const val TAG = "ZmPersonalMeetingFragment"

        const val NONE = 0

        fun newInstance(): ZmPersonalMeetingFragment {
            return ZmPersonalMeetingFragment()
        }

        @JvmStatic
        fun showPersonalMeetingUI(activity: FragmentActivity, contianerId: Int) {
            // The same TAG is used for this check and for the add below, so both refer to one
            // fragment tag.
            if (ZMDialogFragment.shouldShow(activity.supportFragmentManager, TAG, null)) {
                activity.startSafeTransaction {
                    // The arguments are enter, exit, pop enter and pop exit, so a back-stack pop
                    // replays the same bottom in and out pair.
                    setCustomAnimations(R.anim.zm_bottom_in, R.anim.zm_bottom_out, R.anim.zm_bottom_in, R.anim.zm_bottom_out)
                    add(contianerId, newInstance(), TAG)
                }
            }
        }
    }

    /**
     * Gives the Compose page its hosting activity. This is null while the fragment is not
     * attached.
     */
    override fun getAttachedActivity(): FragmentActivity? {
        return activity
    }

    override fun requestClosePage(param: Any?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no context the fragment creates no view and returns null.
        context?.let {
            val composeView = ComposeView(it)

            composeView.setContent {
                // this is the fragment as ComposeHost, so the page can reach getAttachedActivity
                // and requestClosePage.
                ZmPersonalMeetingMgr.createPersonalMeetingPage(this)
            }

            return composeView
        }
        return null
    }
}
