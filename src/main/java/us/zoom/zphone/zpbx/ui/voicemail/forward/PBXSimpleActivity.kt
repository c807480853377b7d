package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belrozo.videobox.SimpleActivity

/**
 * The phone's share screens (a call, a call summary) shown full screen: a SimpleActivity that
 * hosts the fragment [show] names with its arguments.
 */
class PBXSimpleActivity : SimpleActivity() {

    companion object {
        /**
         * Opens [fragmentClass] with [args]; a request code other than 0 brings the screen's result
         * back to [activity]. (Not a JVM static: SimpleActivity has a static show of this form.)
         */
        fun show(activity: Activity, fragmentClass: String, args: Bundle?, requestCode: Int) {
            val intent = Intent(activity, PBXSimpleActivity::class.java)
                .putExtra(SimpleActivity.ARG_FRAGMENT_CLASS, fragmentClass)
                .putExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS, args)
            if (requestCode != 0) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
