package us.zoom.zphone.zpbx.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zphone.zpsi.CmmPSIServiceHelper
import us.zoom.zphone.zpsi.ui.avaya.AvayaIncomeFragment

/**
 * The incoming-call screen: it shows the page of the ringing call that it is opened for (the Avaya
 * page for a call that the Avaya system announces, whose id has the phone-system integration's
 * prefix).
 */
class SipIncomeActivity : ZMActivity() {

    companion object {
        private const val ARG_CALL_ID = "callId"

        /** Opens the screen for [callId]; from outside an activity it opens in a new task. */
        @JvmStatic
        fun show(context: Context, callId: String?) {
            val intent = Intent(context, SipIncomeActivity::class.java).putExtra(ARG_CALL_ID, callId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val callId = intent.getStringExtra(ARG_CALL_ID)
            val page = if (callId?.startsWith(CmmPSIServiceHelper.CALL_ITEM_PREFIX) == true) {
                AvayaIncomeFragment()
            } else {
                SipIncomeBaseFragment()
            }
            page.arguments = Bundle().apply { putString(SipIncomeBaseFragment.ARG_CALL_ID, callId) }
            supportFragmentManager.beginTransaction().add(android.R.id.content, page).commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = supportFragmentManager.findFragmentById(android.R.id.content) as? SipIncomeBaseFragment
        if (page?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
