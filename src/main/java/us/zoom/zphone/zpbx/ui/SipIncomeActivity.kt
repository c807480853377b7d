package us.zoom.zphone.zpbx.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import us.zoom.uicommon.activity.ZMActivity

/** The incoming-call screen: it shows the page of the ringing call that it is opened for. */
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
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SipIncomeBaseFragment.newInstance(intent.getStringExtra(ARG_CALL_ID)))
                .commit()
        }
    }
}
