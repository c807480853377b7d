/*
 * Hosts a Compose video-effects page inside an activity. onCreate checks the launch condition,
 * sets up the window, creates the page through PrismVariation.createPage and renders its MainPage.
 * Activity results and permission results are handed on to that page. Back press and the page's
 * own close request both go through finishActivity, which asks the page to clear before the
 * activity finishes.
 */
package us.zoom.feature.videoeffects.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.core.helper.Logger2
import us.zoom.feature.videoeffects.PrismVariation
import us.zoom.uicommon.activity.ZMActivity

abstract class ZmVideoEffectsActivity : ZMActivity(), ComposeHost {

    companion object {
        private const val TAG = "ZmVideoEffectsActivity"
    }

    /**
     * Set only in onCreate, after the launch check passes; if the activity finishes early it stays
     * null, so the forwarding calls below do nothing.
     */
    private var videoEffectsPage: ZmAbsComposePage? = null

    override fun requestClosePage(params: Any?) {
        finishActivity()
    }

    override fun getAttachedActivity(): FragmentActivity = this@ZmVideoEffectsActivity

    /**
     * Child classes can override this method to add custom check logic before launching this page.
     * @return true if passed the check
     */
    open fun meetLauchCondition():Boolean = true

    /**
     * Back press skips the default handling and goes through finishActivity, so the page gets
     * its clear request before the activity finishes.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.log(TAG, "onCreate called")
        super.onCreate(savedInstanceState)

        // Finish and return before any page is created, so a failed check leaves videoEffectsPage
        // null.
        if (!meetLauchCondition()) {
            finish()
            return
        }

        disableFinishActivityByGesture(true)

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        // The layout resizes for the soft keyboard, and the keyboard is kept hidden when the
        // window gains focus.
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // The page is kept in a field so later callbacks can reach it, and it is also captured by
        // the content lambda.
        val newPage = PrismVariation.createPage(this)
        videoEffectsPage = newPage

        setContent {
            newPage.MainPage()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        videoEffectsPage?.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Permission results go only to the page; the super implementation is not called here.
        videoEffectsPage?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun finishActivity() {
        // The page is told to clear first, while the activity is still alive.
        videoEffectsPage?.requestClear()
        finish()
    }
}
