/*
 * Shows a transparent interim screen with no animation. It either displays a full-screen preparing
 * panel, or starts another activity and then closes itself. Callers use startAction, which packs
 * the action, an optional abort callback and an optional target activity class into one extras
 * bundle. The action is handled once on the first onResume, and again for each intent that reaches
 * onNewIntent. dispatchIntent returns true when the screen has nothing more to show, and that
 * result drives finish, either at once or deferred to the next onResume through finishOnResume. A
 * back press reports an abort to the callback before closing.
 */
package us.zoom.component.clientbase.uicore.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import java.io.Serializable
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.uinova.compose.FullScreenWaitingPanel
import us.zoom.videomeetings.R

class ZmBLLaunchingActivity : ZmBaseActivity() {

    /**
     * Extends Serializable so that an implementation can be stored in the extras bundle with
     * putSerializable and read back in onCreate.
     */
    interface ILaunchingCallback : Serializable {
        fun onAbortLaunching()
    }

    companion object {

        private const val TAG = "ZmBLLaunchingActivity"
        private const val ARG_EXTRA = "us.zoom.uicommon.activity.arg_extra"
        private const val KEY_CALLBACK = "key_callback"
        private const val KEY_ACTIVITY_CLASS = "key_activity_class"
        const val ACTION_SHOW_PREPARE = "action_show_prepare"
        const val ACTION_LAUNCH_BL_ACTIVITY = "action_launch_bl_activity"

        /**
         * Starts this activity in a new task with no animation. Omitted callback and activityClass
         * are stored as null extras. The callback is only read in onCreate, so it takes effect
         * only for the call that creates the instance.
         */
        fun startAction(
            context: Context,
            action: String,
            callback: ILaunchingCallback? = null,
            activityClass: Class<out Activity>? = null,
        ) {
            Logger2.log(TAG, "requestDoingAction called, action=$action")
            val intent = Intent(context, ZmBLLaunchingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                setAction(action)
                putExtra(ARG_EXTRA, Bundle().apply {
                    putSerializable(KEY_CALLBACK, callback)
                    putSerializable(KEY_ACTIVITY_CLASS, activityClass)
                })
            }
            ZmActivityUtil.startActivity(context, intent)
        }
    }

    /**
     * Read once in onCreate from the first intent's extras; intents that later reach onNewIntent
     * do not replace it.
     */
    private var launchingCallback: ILaunchingCallback? = null
    /**
     * Guards onResume so the starting intent is dispatched only on the first resume, not again
     * when the user comes back from the started activity or from the background.
     */
    private var hasResumed: Boolean = false
    /**
     * Set when a done result arrives while the activity is already finishing or destroyed, so that
     * finish is called again on the next onResume.
     */
    private var finishOnResume: Boolean = false

    // 处理启动意图，返回是否显示完毕
    // 最终需要通过finish来解除显示
    private fun dispatchIntent(intent: Intent?): Boolean {
        // true means the screen is done and the caller finishes it. A null intent or an unknown
        // action also yields true, so the screen closes right away. For example,
        // ACTION_SHOW_PREPARE gives false, and the panel stays until a later intent or a back
        // press.
        return when (intent?.action) {
            ACTION_SHOW_PREPARE -> handleShowPrepare()
            ACTION_LAUNCH_BL_ACTIVITY -> handleLaunchBLUI(intent)
            else -> true
        }
    }

    /**
     * Returns false so the preparing panel stays on screen; calling setContent again replaces any
     * earlier content.
     */
    private fun handleShowPrepare() = false.also {
        Logger2.log(TAG, "handleShowPrepare called")
        setContent {
            ZMPrismTheme(flavor = ThemeFlavor.Light) {
                val message = stringResource(R.string.zm_msg_preparing)
                FullScreenWaitingPanel(message)
            }
        }
    }

    /**
     * Returns true so the caller finishes this screen right after the target activity has been
     * started.
     */
    private fun handleLaunchBLUI(intent: Intent?) = true.also {
        Logger2.log(TAG, "handleLaunchBLUI called")
        // The target class is read from this intent's own extras, so each
        // ACTION_LAUNCH_BL_ACTIVITY intent names its own activity.
        val activityClass =
            intent?.getBundleExtra(ARG_EXTRA)?.getSerializable(KEY_ACTIVITY_CLASS) as? Class<*>
        val blIntent = Intent(this, activityClass)
        ZmActivityUtil.startActivity(this, blIntent)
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
        // The abort callback runs before finish, and only if one was passed when this instance was
        // created.
        launchingCallback?.onAbortLaunching()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The decor view is made transparent; the ACTION_LAUNCH_BL_ACTIVITY path never calls
        // setContent, so it draws no content of its own.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setStatusBarColor(this, false, R.color.zm_v2_head, false)
        // 屏幕方向跟随传感器
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // 接收传递过来的参数
        val extra = intent?.getBundleExtra(ARG_EXTRA)
        // The safe cast gives null when no callback was passed, and onBackPressed then only
        // finishes.
        launchingCallback = extra?.getSerializable(KEY_CALLBACK) as? ILaunchingCallback
    }

    override fun onNewIntent(intent: Intent) {
        Logger2.log(TAG, "onNewIntent called")
        super.onNewIntent(intent)
        // Dispatches the new intent directly. getIntent still returns the first intent, because
        // setIntent is not called here; onResume reads that first intent only on the first resume.
        val isLoaded = dispatchIntent(intent)
        if (isLoaded) {
            // Calling finish again on an activity that is already finishing or destroyed is
            // avoided here; the finish is retried from onResume instead.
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
            // Example: a first ACTION_LAUNCH_BL_ACTIVITY starts the target, returns true, and this
            // screen finishes at once; ACTION_SHOW_PREPARE returns false and the screen stays.
            val isLoaded = dispatchIntent(intent)
            hasResumed = true
            if (isLoaded) finish()
        }
        // Runs a finish deferred by onNewIntent. The flag is cleared afterwards so later resumes
        // do not finish again.
        if (finishOnResume) {
            Logger2.log(TAG, "onResume called, finishOnResume")
            finish()
            finishOnResume = false
        }
    }
}
