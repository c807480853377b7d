package us.zoom.zphone.zpbx.ui.efax

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the fax pages' tests share: a page opened the way its show() does it, from a fragment of an
 * app activity, in the SimpleActivity that this starts for a result.
 */
fun openFromAFragment(show: (Fragment) -> Unit): ActivityController<SimpleActivity> {
    val host = Robolectric.buildActivity(AppCompatActivity::class.java)
    host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    val activity = host.setup().get()
    val opener = Fragment()
    activity.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
    show(opener)
    val started = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
    started.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    started.setup()
    shadowOf(Looper.getMainLooper()).idle()
    return started
}
