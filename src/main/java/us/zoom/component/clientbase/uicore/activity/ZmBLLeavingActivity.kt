/*
 * Shows a transparent leaving screen with a waiting panel and no animation. It closes itself after
 * ten seconds, or earlier on a back press or when an intent with another action arrives.
 * startAction launches it with just an action. dispatchIntent handles ACTION_SHOW_LEAVING by
 * showing the panel and starting a coroutine timer held in leaveJob. Every other action,
 * ACTION_FINISH included, reports done, and onNewIntent or the first onResume then finishes the
 * screen, with finishOnResume carrying a deferred finish.
 */
package us.zoom.component.clientbase.uicore.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.uinova.compose.FullScreenWaitingPanel
import us.zoom.videomeetings.R

class ZmBLLeavingActivity : ZmBaseActivity() {

    companion object {

        private const val TAG = "ZmBLLeavingActivity"
        private const val ARG_EXTRA = "us.zoom.uicommon.activity.arg_extra"
        const val ACTION_SHOW_LEAVING = "action_show_leaving"
        const val ACTION_FINISH = "action_finish"

        /**
         * 10 * 1000 = 10,000 ms, so the panel closes itself ten seconds after the most recent
         * ACTION_SHOW_LEAVING.
         */
        private const val AUTO_FINISH_DELAY_MS = 10 * 1000L

        fun startAction(context: Context, action: String) {
            Logger2.log(TAG, "requestDoingAction called, action=$action")
            val intent = Intent(context, ZmBLLeavingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                setAction(action)
            }
            ZmActivityUtil.startActivity(context, intent)
        }
    }

    /**
     * Ensures the starting intent is dispatched only on the first resume.
     */
    private var hasResumed: Boolean = false
    private var finishOnResume: Boolean = false
    /**
     * Holds the pending auto-finish timer; at most one is kept at a time.
     */
    private var leaveJob: Job? = null

    // 处理启动意图，返回是否显示完毕
    // 各个action的具体处理是，展示特定内容
    // 最终需要通过finish来解除显示
    private fun dispatchIntent(intent: Intent?): Boolean {
        // ACTION_FINISH has no branch of its own: it reaches else and returns true, which makes
        // the caller finish the screen.
        return when (intent?.action) {
            ACTION_SHOW_LEAVING -> handleShowLeaving()
            else -> true
        }
    }

    private fun handleShowLeaving() = false.also {
        Logger2.log(TAG, "handleShowLeaving called")
        setContent {
            ZMPrismTheme(flavor = ThemeFlavor.Light) {
                val message = stringResource(R.string.zm_msg_leaving_786528)
                FullScreenWaitingPanel(message)
            }
        }
        // Cancelling first means a repeated ACTION_SHOW_LEAVING restarts the ten-second countdown
        // instead of adding a second timer.
        leaveJob?.cancel()
        // lifecycleScope is cancelled when the activity is destroyed, so the delayed finish does
        // not outlive the activity.
        leaveJob = lifecycleScope.launch {
            delay(AUTO_FINISH_DELAY_MS)
            finish()
        }
    }

    // #Override ===========================================================================

    override fun finish() {
        super.finish()
        // 去掉finish动画
        overridePendingTransition(0, 0)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 因为特殊处理了back事件，所以没有调用super
        Logger2.log(TAG, "onBackPressed called")
        // Unlike the launching screen, there is no callback to notify; a back press simply closes
        // the panel.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setStatusBarColor(this, false, R.color.zm_v2_head, false)
        // 屏幕方向跟随传感器
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer explicitly and drops the reference, so no finish call is left pending.
        leaveJob?.cancel()
        leaveJob = null
    }

    override fun onNewIntent(intent: Intent) {
        Logger2.log(TAG, "onNewIntent called")
        super.onNewIntent(intent)
        val isLoaded = dispatchIntent(intent)
        if (isLoaded) {
            // Avoids calling finish on an activity that is already finishing or destroyed; the
            // next onResume retries it.
            if (isFinishing || isDestroyed) {
                Logger2.log(TAG, "onNewIntent called, set finishOnResume flag")
                finishOnResume = true
            } else {
                Logger2.log(TAG, "onNewIntent called, finish direactly")
                finish()
            }
        }
    }

    override fun onResume() {
        Logger2.log(TAG, "onResume called")
        super.onResume()
        if (!hasResumed) {
            // A first intent that reports it is done finishes the screen from here,
            // like the launching screen.
            if (dispatchIntent(intent)) {
                finishOnResume = true
            }
            hasResumed = true
        }
        // Both a done result on the first resume and a finish deferred by onNewIntent end here.
        // The flag is reset so later resumes do not finish again.
        if (finishOnResume) {
            Logger2.log(TAG, "onResume called, finishOnResume")
            finish()
            finishOnResume = false
        }
    }
}
