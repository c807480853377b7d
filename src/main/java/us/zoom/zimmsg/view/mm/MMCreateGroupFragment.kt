package us.zoom.zimmsg.view.mm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * The create-channel page. Its form is not written: the tree has no layout for it, and nothing
 * tells its fields (the picker's result would go to IMCreateGroupViewModel).
 */
open class MMCreateGroupFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        /** Opens the page over [fragment]'s screen under [requestCode]. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, requestCode: Int) {
            SimpleActivity.show(fragment, MMCreateGroupFragment::class.java.name, null, requestCode)
        }
    }
}
