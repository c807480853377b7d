/*
 * Turns a shared capture-prevention state into the window secure flag for enrolled screens.
 * Enrolling an activity, dialog fragment, bottom sheet or action sheet starts a collector tied to
 * its lifecycle. While that screen is at least STARTED, the collector sets or clears FLAG_SECURE
 * on the screen's window. The start, stop and sync calls, and release, launch on the host's
 * lifecycle scope and push a new value into the state. The api, state and lifecycleScope used here
 * come from the delegated host.
 */
package us.zoom.uicommon.capture.preventor.di

import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.ktx.viewLifecycleOwnerOrNull
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.capture.preventor.base.ICapturePreventorHost
import us.zoom.uicommon.capture.preventor.state.CapturePreventorStateValue
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmBaseActionSheet

/**
 * 캡처 방지 도메인 전용 DI 컨테이너.
 */
class CapturePreventorDiContainerImpl(
    private val host: ICapturePreventorHost,
) : CapturePreventorDi, ICapturePreventorHost by host {

    companion object {
        private const val TAG = "CapturePreventorDiContainerImpl"
    }

    /**
     * Plain AppCompatActivity instances have no ignorCapturePreventor check, so they are always
     * observed.
     */
    override fun enrollCapturePreventor(activity: AppCompatActivity) {
        Logger2.info(TAG, "[enrollCapturePreventor] AppCompatActivity ($activity)")
        observeActivityState(activity)
    }

    /**
     * Returns before any observation when the activity opts out, so its window flag is never
     * touched by this container.
     */
    override fun enrollCapturePreventor(activity: ZMActivity) {
        if (activity.ignorCapturePreventor()) {
            Logger2.info(TAG, "[enrollCapturePreventor] skip for ignor activity ($activity)")
            return
        }

        Logger2.info(TAG, "[enrollCapturePreventor] activity ($activity)")
        observeActivityState(activity)
    }

    /**
     * Same opt-out check as for activities; observation goes through the dialog path, which needs
     * the fragment's view lifecycle owner.
     */
    override fun enrollCapturePreventor(dialogFragment: ZMDialogFragment) {
        if (dialogFragment.ignorCapturePreventor()) {
            Logger2.info(
                TAG,
                "[enrollCapturePreventor] skip for ignor dialogFragment ($dialogFragment)"
            )
            return
        }

        Logger2.info(TAG, "[enrollCapturePreventor] dialogFragment ($dialogFragment)")
        observeDialogState(dialogFragment)
    }

    override fun enrollCapturePreventor(bottomSheetFragment: ZMBaseBottomSheetFragment) {
        if (bottomSheetFragment.ignorCapturePreventor()) {
            Logger2.info(
                TAG,
                "[enrollCapturePreventor] skip for ignor bottomSheetFragment ($bottomSheetFragment)"
            )
            return
        }

        Logger2.info(TAG, "[enrollCapturePreventor] bottomSheetFragment ($bottomSheetFragment)")
        observeDialogState(bottomSheetFragment)
    }

    override fun enrollCapturePreventor(actionSheet: ZmBaseActionSheet) {
        if (actionSheet.ignorCapturePreventor()) {
            Logger2.info(
                TAG,
                "[enrollCapturePreventor] skip for ignor actionSheet ($actionSheet)"
            )
            return
        }

        Logger2.info(TAG, "[enrollCapturePreventor] actionSheet ($actionSheet)")
        observeDialogState(actionSheet)
    }

    /**
     * Passing FLAG_SECURE as both value and mask changes only that bit and leaves the window's
     * other flags as they were.
     */
    private fun setSecureFlag(window: Window, enabled: Boolean) {
        if (enabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * A missing window or an api that is not ready leaves the current flag in place rather than
     * clearing it.
     */
    private fun applyToActivity(activity: FragmentActivity, enabled: Boolean) {
        val window = activity.window ?: return

        if (!isApiReady()) {
            return
        }

        setSecureFlag(window, enabled)
    }

    /**
     * The dialog's window is null until the fragment has created its dialog, so early emissions
     * are skipped.
     */
    private fun applyToDialog(dialog: DialogFragment, enabled: Boolean) {
        val window = dialog.dialog?.window ?: return

        if (!isApiReady()) {
            return
        }

        setSecureFlag(window, enabled)
    }

    /**
     * The coroutine lives in the activity's lifecycle scope. repeatOnLifecycle cancels collection
     * on STOP and starts a fresh collector on each START, which replays the current state.
     */
    private fun observeActivityState(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.capturePreventorState.collect(
                    ActivityStateCollector(this@CapturePreventorDiContainerImpl, activity)
                )
            }
        }
    }

    /**
     * Does nothing if the fragment has no view lifecycle owner at enroll time, so it must be
     * called once the view exists. Collection is then bound to the view's lifecycle, not the
     * fragment's.
     */
    private fun observeDialogState(dialogFragment: DialogFragment) {
        dialogFragment.viewLifecycleOwnerOrNull?.run {
            this.lifecycleScope.launch {
                // The view lifecycle owner is looked up again once the coroutine runs.
                dialogFragment.viewLifecycleOwnerOrNull?.lifecycle?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    state.capturePreventorState.collect(
                        DialogStateCollector(
                            this@CapturePreventorDiContainerImpl, dialogFragment
                        )
                    )
                }
            }
        }
    }

    /**
     * Screen sharing wins over prevention. If isScreenSharing and isPreventCapture are both true,
     * the result is ScreenShare, and collectors then clear the flag. A null api yields Allow.
     */
    private fun resolveCaptureState(): CapturePreventorStateValue =
        with(api) {
            if (this == null) {
                Logger2.warn(TAG, "[shouldPreventCapture] api is null")
                // This return leaves resolveCaptureState itself, because with is inline.
                return CapturePreventorStateValue.Allow
            }

            if (isScreenSharing()) {
                Logger2.warn(TAG, "[shouldPreventCapture] screen share")
                CapturePreventorStateValue.ScreenShare
            } else if (isPreventCapture()) {
                Logger2.warn(TAG, "[shouldPreventCapture] prevent capture")
                CapturePreventorStateValue.Prevent
            } else {
                Logger2.warn(TAG, "[shouldPreventCapture] not prevent capture")
                CapturePreventorStateValue.Allow
            }
        }

    /**
     * A null api counts as not ready, so the apply helpers leave windows untouched.
     */
    private fun isApiReady(): Boolean {
        return api?.isEnabled() ?: false
    }

    // 상태 갱신 제공

    override fun startCapturePreventor() {
        // With no host lifecycle scope, the call is dropped and only a warning is logged; no state
        // update happens.
        with(lifecycleScope) {
            if (this == null) {
                Logger2.warn(TAG, "[startCapturePreventor] lifecycleScope is null")
                return
            }

            launch {
                Logger2.info(TAG, "[startCapturePreventor]")

                // The state is computed inside the coroutine, so it reflects the api at the moment
                // the launch runs.
                state.updateCapturePreventorState(resolveCaptureState())
            }
        }
    }

    /**
     * Stopped matches neither branch in the collectors, so windows keep whatever secure flag they
     * last had.
     */
    override fun stopCapturePreventor() {
        with(lifecycleScope) {
            if (this == null) {
                Logger2.warn(TAG, "[stopCapturePreventor] lifecycleScope is null")
                return
            }

            launch {
                Logger2.info(TAG, "[stopCapturePreventor]")

                state.updateCapturePreventorState(CapturePreventorStateValue.Stopped)
            }
        }
    }

    /**
     * Refreshes the state only after a start. While the value is Stopped, sync is a no-op, so only
     * startCapturePreventor leaves the Stopped state.
     */
    override fun syncCapturePreventor() {
        with(lifecycleScope) {
            if (this == null) {
                Logger2.warn(TAG, "[syncCapturePreventor] lifecycleScope is null")
                return
            }

            launch {
                if (state.capturePreventorState.value is CapturePreventorStateValue.Stopped) {
                    Logger2.warn(TAG, "[syncCapturePreventor] not ready")
                    return@launch
                }

                Logger2.info(TAG, "[syncCapturePreventor]")

                state.updateCapturePreventorState(resolveCaptureState())
            }
        }
    }

    /**
     * Has the same effect as stopCapturePreventor: it posts Stopped through the host scope, and it
     * is skipped if that scope is null.
     */
    fun release() {
        with(lifecycleScope) {
            if (this == null) {
                Logger2.warn(TAG, "[release] lifecycleScope is null")
                return
            }

            launch {
                Logger2.info(TAG, "[release]")

                state.updateCapturePreventorState(CapturePreventorStateValue.Stopped)
            }
        }
    }

    // Private Classes ---------------------------------------------------------------------
    private class DialogStateCollector(
        private val parent: CapturePreventorDiContainerImpl,
        private val dialog: DialogFragment,
    ) : FlowCollector<CapturePreventorStateValue> {
        /**
         * Each value emitted by the state flow is handed to collectState.
         */
        override suspend fun emit(value: CapturePreventorStateValue) {
            collectState(value)
        }

        /**
         * Prevent sets the flag, while Allow and ScreenShare clear it. Any other value, such as
         * Stopped, leaves the dialog window as it is.
         */
        suspend fun collectState(value: CapturePreventorStateValue) {
            if (value == CapturePreventorStateValue.Prevent) {
                parent.applyToDialog(dialog, true)
            } else if (value == CapturePreventorStateValue.Allow ||
                value == CapturePreventorStateValue.ScreenShare
            ) {
                parent.applyToDialog(dialog, false)
            }
        }
    } // ::DialogStateCollector

    /**
     * Works the same way as DialogStateCollector but targets the activity window.
     */
    private class ActivityStateCollector(
        private val parent: CapturePreventorDiContainerImpl,
        private val activity: FragmentActivity,
    ) : FlowCollector<CapturePreventorStateValue> {
        override suspend fun emit(value: CapturePreventorStateValue) {
            collectState(value)
        }

        /**
         * For example, Prevent followed by Stopped leaves FLAG_SECURE set on the activity until an
         * Allow or ScreenShare value arrives.
         */
        suspend fun collectState(value: CapturePreventorStateValue) {
            if (value == CapturePreventorStateValue.Prevent) {
                parent.applyToActivity(activity, true)
            } else if (value == CapturePreventorStateValue.Allow ||
                value == CapturePreventorStateValue.ScreenShare
            ) {
                parent.applyToActivity(activity, false)
            }
        }
    } // ::ActivityStateCollector
}
