/*
 * Decides whether a whiteboard launch may go ahead and then drives it through a dialog view model.
 * launcherWebWb resets the activity-scoped WebWbDialogViewModel and attaches a single observer to
 * its event. It then runs canLaunch and calls start() only if every check passes. A later non-null
 * event value makes the intent call prepare() and then continueLaunch(fromStart, activity).
 * canLaunch reads the whiteboard session state in a fixed order and stops at the first failing
 * check, while the remaining helpers act on that same shared session state.
 */
package us.zoom.component.features.webwhiteboard.launcher

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import us.zoom.component.features.webwhiteboard.WebWbManagerHolder
import us.zoom.component.features.webwhiteboard.dialog.WebWbDialogViewModel
import us.zoom.component.features.webwhiteboard.dialog.ZmOpenWhiteboardTipDialog
import us.zoom.core.helper.Logger2
import us.zoom.share.base.ShareBaseHolder

internal sealed class WebWbLauncherIntent : WebWbLaunchable {

    companion object {

        private const val LOG_TAG = "WebWbLauncher"

        /**
         * The share controller is asked about the current session ID only when the share state
         * itself is not active.
         */
        fun isMeetingShareActive(): Boolean {
            if (ShareBaseHolder.di.shareState().isActive) return true
            return ShareBaseHolder.di.shareController()
                .isMeetingActive(ShareBaseHolder.di.session().sessionID())
        }

        fun launcherWebWb(intent: WebWbLauncherIntent, activity: FragmentActivity) {
            Logger2.e(LOG_TAG, "launcherWebWb $intent")
            // ViewModelProvider(activity) scopes the view model to the activity, so repeated
            // launches from one activity reuse one instance; that is why it is cleared and its
            // observers removed first.
            val tipDialogViewModel = ViewModelProvider(activity).get(WebWbDialogViewModel::class.java)
            tipDialogViewModel.apply {
                clear()
                // Removing earlier observers keeps only this intent's observer, so one event runs
                // continueLaunch once, for this intent, and not for an earlier launch.
                event().removeObservers(activity)
                // Null values are skipped; only a true or false fromStart moves the launch on.
                event().observe(activity) { fromStart ->
                    if (fromStart == null) return@observe
                    Logger2.e(LOG_TAG, "continue event $intent fromStart=$fromStart")
                    intent.prepare()
                    intent.continueLaunch(fromStart, activity)
                }
            }
            // When a check fails, start() is not called and the tip dialog shown by canLaunch is
            // the only visible result.
            if (intent.canLaunch(activity)) {
                tipDialogViewModel.start()
            }
        }

    }

    /**
     * Reads isMeetingSharing from the whiteboard session, unlike isMeetingShareActive, which asks
     * the share module.
     */
    private fun hasActiveShare(): Boolean {
        return WebWbManagerHolder.session().state().isMeetingSharing
    }

    // Each failed check shows its tip type and blocks the launch.
    override fun canLaunch(activity: FragmentActivity): Boolean {
        // Order decides which tip appears: a WbShareIntent that cannot share shows tip 9 even if
        // the whiteboard is also disabled and would otherwise show tip 7.
        if (this is WbShareIntent && !WebWbManagerHolder.session().state().canShare()) {
            ZmOpenWhiteboardTipDialog.show(activity, 9)
            return false
        }
        // Both isSharing and isSharingNormal must be true for tip 11.
        if (WebWbManagerHolder.session().state().isSharing &&
            WebWbManagerHolder.session().state().isSharingNormal
        ) {
            ZmOpenWhiteboardTipDialog.show(
                activity,
                11
            )
            return false
        }

        if (hasActiveShare()) {
            ZmOpenWhiteboardTipDialog.show(activity, 10)
            return false
        }

        if (!WebWbManagerHolder.session().state().isEnabled) {
            ZmOpenWhiteboardTipDialog.show(
                activity,
                7
            )
            return false
        }

        // isOwner is read once and reused by the running checks and the permission branch below.
        val isOwner = WebWbManagerHolder.session().state().isOwner

        // The license and free checks apply only while running; a non-owner without a license gets
        // tip 4, and an owner skips the license check but still gets tip 3 if the session is not
        // free.
        if (WebWbManagerHolder.session().state().isRunning) {
            if (!isOwner && !WebWbManagerHolder.session().state().hasLicense()) {
                ZmOpenWhiteboardTipDialog.show(
                    activity,
                    4
                )
                return false
            }

            if (!WebWbManagerHolder.session().state().isFree()) {
                ZmOpenWhiteboardTipDialog.show(
                    activity,
                    3
                )
                return false
            }
        }

        // Once a meeting share is active the launch is always refused, and only the tip varies:
        // full screen shows 8 before anything else, an owner or permitted user shows 12 if sharing
        // or 1 if not, and anyone else shows 2; for example, a permitted non-owner who is not in
        // full screen and not sharing sees tip 1.
        if (isMeetingShareActive()) {
            when {
                WebWbManagerHolder.session().state().isFullScreen ->
                    ZmOpenWhiteboardTipDialog.show(
                        activity,
                        8
                    )

                isOwner || ShareBaseHolder.di.shareController().isPermitted ->
                    if (WebWbManagerHolder.session().state().isSharing) {
                        ZmOpenWhiteboardTipDialog.show(
                            activity,
                            12
                        )
                    } else {
                        ZmOpenWhiteboardTipDialog.show(
                            activity,
                            1
                        )
                    }

                else ->
                    ZmOpenWhiteboardTipDialog.show(
                        activity,
                        2
                    )
            }
            return false
        }

        return true
    }

    /**
     * Checks isEnabled again on its own, showing the same tip 7 that canLaunch uses for a disabled
     * whiteboard.
     */
    fun startWhiteboard(activity: FragmentActivity) {
        if (WebWbManagerHolder.session().state().isEnabled) {
            WebWbManagerHolder.session().state().startShare()
        } else {
            ZmOpenWhiteboardTipDialog.show(
                activity,
                7
            )
        }
    }

    fun stopAllNormalShare() {
        Logger2.e(LOG_TAG, "stopAllNormalShare")
        WebWbManagerHolder.session().state().stopAllShare()
    }

    /**
     * Gated by canShare, with the same tip 9 that canLaunch shows for a WbShareIntent.
     */
    fun resumeWhiteboard(activity: FragmentActivity) {
        if (WebWbManagerHolder.session().state().canShare()) {
            WebWbManagerHolder.session().state().resumeShare()
        } else {
            ZmOpenWhiteboardTipDialog.show(activity, 9)
        }
    }

}
