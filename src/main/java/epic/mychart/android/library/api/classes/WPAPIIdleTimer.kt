package epic.mychart.android.library.api.classes

import android.content.Intent
import android.os.Handler
import android.os.Looper

/**
 * Signs the MyChart user out after the app has stayed in the background for the idle timeout,
 * then opens the host's idle-timeout screen.
 */
object WPAPIIdleTimer {

    /** How long the app may stay away before the session ends. */
    private const val IDLE_TIMEOUT_MILLIS = 15 * 60 * 1000L

    private val handler = Handler(Looper.getMainLooper())

    private val timeout = Runnable {
        WPAPIAuthentication.logout(null)
        val application = WPAPIApplication.getApplication() ?: return@Runnable
        val activityClass = application.idleTimeoutActivityClass ?: return@Runnable
        application.application.startActivity(
            Intent(application.application, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    @JvmStatic
    fun startTimer() {
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, IDLE_TIMEOUT_MILLIS)
    }

    @JvmStatic
    fun stopTimer() {
        handler.removeCallbacks(timeout)
    }
}
