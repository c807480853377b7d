/*
 * Runs a one-minute voice recording screen. The record button first checks microphone permission
 * and whether a meeting is active, then asks SettingPAIRecordViewModel to toggle recording. The
 * view model's record status stream carries either a positive start time in milliseconds or a
 * non-positive status code. A main-thread Handler ticks once a second off the latest value to show
 * a countdown, and it stops the recording at 60 seconds. A separate embedding status stream opens
 * a success dialog that returns a result and closes the screen, or a failure dialog that resets
 * the button.
 */
package com.belrozo.videobox.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.viewmodel.SettingPAIRecordViewModel
import us.zoom.common.setting.audio.AudioPermissionHelper
import us.zoom.core.event.EventAction
import us.zoom.core.event.EventUi
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.dialog.AlertDialog2
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.prism.dialog.PrismDialogInterface.OnDismissListener
import us.zoom.uicommon.dialog.PermissionUnableAccessDialog
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.interfaces.BackPressedHandler
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentSettingPaiRecordBinding

open class SettingPAIRecordFragment : ZMDialogFragment(), View.OnClickListener, BackPressedHandler {
    /**
     * Fragment-scoped view model, read through the viewModel getter; it outlives view recreation
     * while the binding is replaced in each onCreateView.
     */
    private val viewModelDelegate = viewModels<SettingPAIRecordViewModel>()
    private lateinit var binding: ZmFragmentSettingPaiRecordBinding

    companion object {
        private const val TAG = "SettingPAIRecordFragment"

        private const val MSG_TIMER_TICK = 1

        /**
         * Passed to zm_requestPermissions and matched in onRequestPermissionsResult, so both sides
         * must use the same value.
         */
        private const val REQUEST_RECORD_AUDIO = 12

        @JvmStatic
        fun showFragment(fragment: Fragment?, requestCode: Int) {
            if (fragment == null) {
                return
            }
            // Opens the screen through SimpleActivity by class name with empty arguments,
            // forwarding the caller's requestCode as given.
            SimpleActivity.show(
                fragment,
                SettingPAIRecordFragment::class.java.name,
                Bundle(),
                requestCode,
                3,
                false,
                0
            )
        }
    }

    /**
     * Bound to the main looper, so ticks run on the UI thread. Each tick rereads the current
     * record status rather than a captured value, so a status change ends the chain at the next
     * tick.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == MSG_TIMER_TICK) {
                updateRecordingTimer(handler, viewModel.getRecordStatusLiveData().value?.peekContent())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZmFragmentSettingPaiRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending tick so the countdown does not update views after they are destroyed.
        handler.removeMessages(MSG_TIMER_TICK)
    }

    private fun setupTabletLayout(savedInstanceState: Bundle?) {
        // On tablets the title bar gets a white background and primary text color, and the close
        // button replaces the back button.
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            binding.panelTitleBar.setBackgroundResource(R.color.zm_white)
            binding.txtTitle.setTextColor(
                resources.getColor(
                    R.color.zm_v2_txt_primary
                )
            )
            binding.btnClose.visibility = View.VISIBLE
            binding.btnBack.visibility = View.GONE
        }
        // Every new layout starts idle; a stored record status delivered later by the observer
        // overrides this.
        setIdleRecordingUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached activity, no listeners or observers are set up and the screen stays
        // inert.
        if (activity == null) {
            return
        }
        binding.btnBack.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnRecording.setOnClickListener(this)

        // LiveData dispatches only to active observers. A stored status therefore arrives once the
        // view lifecycle is STARTED, after setupTabletLayout has set the idle UI.
        initViewModels()
        setupTabletLayout(savedInstanceState)
    }

    /**
     * Drives both the countdown and the status UI from one value. A positive startTime keeps the
     * ticks going; any other value cancels them and is matched against status codes.
     */
    private fun updateRecordingTimer(handler: Handler, startTime: Long?) {
        if (startTime != null && startTime > 0L) {
            // Integer division truncates. For example, 15.5 seconds after start gives 60 - 15500 /
            // 1000 = 60 - 15 = 45, so the label shows 45 until 16 seconds have passed.
            val secondsRemaining = 60 - (System.currentTimeMillis() - startTime) / 1000
            if (secondsRemaining <= 0L) {
                // At 60 seconds or later the view model is asked to stop, and no further tick is
                // scheduled here.
                viewModel.stopRecordingManually()
            } else {
                showRecordingCountdown(secondsRemaining)
                // Reschedules one second later; the chain continues only while the latest status
                // is still a positive start time.
                handler.sendEmptyMessageDelayed(MSG_TIMER_TICK, 1000)
            }
        } else {
            handler.removeMessages(MSG_TIMER_TICK)
        }
        // Non-positive values carry the recording status instead of a start time
        when {
            // Null, 0 and positive start times match no status branch. -1 and -2 leave the UI
            // unchanged.
            startTime == null -> return
            startTime == -2L
                || startTime == -1L -> return
            // -3 shows the spinner with every button disabled.
            startTime == -3L -> showRecordingInProgress()
            // -4, -5 and -6 restore the idle start button.
            startTime == -6L
                || startTime == -4L
                || startTime == -5L -> setIdleRecordingUi()
            startTime == -7L -> closeFragment()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The handling is queued on the event task manager as an EventAction; if the manager is
        // null, the result is ignored.
        val eventTaskManager = eventTaskManager
        eventTaskManager?.push(
            "SettingPAIRecordFragment.requestMic",
            object : EventAction() {
                override fun run(ui: EventUi) {
                    if (permissions == null || grantResults == null) {
                        return
                    }
                    // Stops at the first denied permission, and recording starts only when none is
                    // denied. Empty arrays, as when the request is interrupted, count as all
                    // granted; startRecording then checks the permission again.
                    for (i in permissions.indices) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            val activity: FragmentActivity? = activity
                            if (activity == null) {
                                return
                            }
                            // When the system will not show a rationale, such as after the user
                            // chose not to be asked again, a dialog says the microphone cannot be
                            // accessed. Either way the denial ends handling.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    permissions[i]
                                )
                            ) {
                                if (requestCode == REQUEST_RECORD_AUDIO) {
                                    PermissionUnableAccessDialog.show(
                                        activity.supportFragmentManager,
                                        permissions[i]
                                    )
                                }
                            }
                            return
                        }
                    }
                    // All permissions granted
                    if (requestCode == REQUEST_RECORD_AUDIO) {
                        // Reenters the normal start path, which repeats the permission and meeting
                        // checks.
                        startRecording()
                    }
                }
            }
        )
    }

    /**
     * Returns true exactly while the on-screen back button is disabled, which is during the
     * countdown and the spinner state.
     */
    override fun onbackpressed(): Boolean {
        return !binding.btnBack.isEnabled
    }

    /**
     * Idle state: start label, primary color, back and close enabled, spinner hidden. Also used
     * after a failed embedding.
     */
    private fun setIdleRecordingUi() {
        binding.btnRecording.isEnabled = true
        binding.btnRecording.text = getString(
            R.string.zm_msg_start_recording_378194
        )
        binding.btnRecording.setBackgroundColor(
            resources.getColorStateList(
                R.color.zm_prism_basic_button_primary_bg_color,
                null
            )
        )
        binding.btnBack.isEnabled = true
        binding.btnClose.isEnabled = true
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The record button stays enabled during the countdown, so a tap goes through startRecording
     * to toggle recording, while back and close are locked.
     */
    private fun showRecordingCountdown(secondsRemaining: Long) {
        binding.btnRecording.text = getString(
            R.string.zm_stop_recording_count_804107,
            secondsRemaining
        )
        binding.btnRecording.setBackgroundColor(
            resources.getColorStateList(
                R.color.zm_prism_basic_button_primary_danger_bg_color,
                null
            )
        )
        binding.btnBack.isEnabled = false
        binding.btnClose.isEnabled = false
        binding.progressBar.visibility = View.GONE
    }

    private fun onPrismDialogCallback(
        zmPrismDialog: AlertDialog2,
        which: Int
    ) {

    }

    private val viewModel: SettingPAIRecordViewModel
        get() = viewModelDelegate.value

    private fun initViewModels() {
        // Each status event goes through updateRecordingTimer, the same path the handler ticks
        // use.
        viewModel.getRecordStatusLiveData().observe(viewLifecycleOwner) { event ->
            updateRecordingTimer(handler, event.peekContent())
        }
        viewModel.getEmbeddingStatusLiveData().observe(viewLifecycleOwner) { event ->
            val statusValue = event.peekContent() as Int
            when (statusValue) {
                1 -> {
                    // The success dialog is not cancelable, so it closes only through its button,
                    // which returns a result and closes the screen.
                    PrismDialogBuilder(requireContext())
                        .setTitle(R.string.zm_title_pai_success_804107)
                        .setMessage(R.string.zm_msg_pai_success_804107)
                        .setPositiveButton(R.string.zm_btn_close
                        ) { _, _ ->
                            finishWithResult()
                        }
                        .setCancelable(false)
                        .show()
                }

                -1 -> {
                    // Resets to the idle UI both from the button and on any dismissal, so leaving
                    // the dialog by any route restores the start button. Running the reset twice
                    // does no harm.
                    PrismDialogBuilder(requireContext())
                    .setTitle(R.string.zm_title_pai_fail_804107)
                    .setMessage(R.string.zm_msg_pai_fail_804107)
                    .setPositiveButton(R.string.zm_btn_close) { _, _ ->
                        resetRecordingUi()
                    }
                    .setOnDismissListener(OnDismissListener { resetRecordingUi() })
                    .show()
                }
            }
        }
        // Registers the view model on the fragment's own lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    private fun closeFragment() {
        finishFragment(true)
    }

    private fun startRecording() {
        // Without microphone permission, a request is made and this call stops here.
        // onRequestPermissionsResult calls this method again once the permission is granted.
        if (!AudioPermissionHelper.hasRecordAudioPermission(VideoBoxApplication.getNonNullInstance())) {
            zm_requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_RECORD_AUDIO
            )
            return
        }
        // Recording is refused during a meeting, with an error dialog.
        if (viewModel.isInMeeting()) {
            PrismDialogBuilder(requireContext())
            .setTitle(R.string.zm_title_error)
            .setMessage(R.string.zm_pbx_voicemail_drop_dialog_message_fail_598171)
            .setPositiveButton(
                R.string.zm_btn_close) {
                    zmPrismDialog, which ->
                onPrismDialogCallback(zmPrismDialog, which)
                }
            .show()
            return
        }
        // Reached only with permission granted and no meeting active.
        viewModel.toggleRecording()
    }

    override fun onClick(v: View?) {
        if (v == binding.btnBack) {
            closeFragment()
        } else if (v == binding.btnClose) {
            onCloseButtonClicked()
        } else if (v == binding.btnRecording) {
            startRecording()
        }
    }

    private fun onCloseButtonClicked() {
        closeFragment()
    }

    private fun resetRecordingUi() {
        setIdleRecordingUi()
    }

    /**
     * Tablets send a copy of the fragment arguments as a fragment result, while phones set
     * RESULT_OK on the hosting activity. Both then close the screen.
     */
    private fun finishWithResult() {
        if (ZmDeviceUtils.isTabletNew()) {
            setTabletFragmentResult(if (arguments != null) Bundle(arguments) else Bundle())
        } else {
            val activity: Activity? = activity
            activity?.setResult(Activity.RESULT_OK)
        }
        closeFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity: Activity? = activity
        if (activity != null) {
            // Keeps the screen on and lets it show over, and wake from, the lock screen.
            activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
            // Phones are locked to portrait; tablets keep their current orientation.
            if (!ZmDeviceUtils.isTabletNew(activity)) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun showRecordingInProgress() {
        // Spinner state: the record button is disabled and blank, back and close are locked, and
        // the progress bar is shown.
        binding.btnRecording.isEnabled = false
        binding.btnRecording.text = ""
        binding.btnBack.isEnabled = false
        binding.btnClose.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun setTabletFragmentResult(args: Bundle?) {
        // Ignores a null bundle; otherwise forwards it through FragmentResultHelper.
        if (args == null) {
            return
        }
        FragmentResultHelper.sendResult(this, args)
    }
}
