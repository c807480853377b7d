/*
 * Runs a fingerprint dialog for sign-in or enrollment and switches between a live prompt and
 * several message screens according to a Stage value. onCreate reads the stage and mode from the
 * arguments, onCreateView inflates the layout and builds the UI handler, and each onStart
 * recomputes the stage from stored credentials, enrollment and attempt counts before redrawing.
 * onResume starts listening only in the FINGERPRINT stage and registers a receiver for countdown
 * broadcasts, which onPause unregisters. A lockout error starts a countdown service, and a
 * zero-second broadcast clears the attempts and the saved countdown. While stopped, the callbacks
 * return without acting.
 */
package org.kp.kpsecurity.fingerprint.ui

import android.annotation.TargetApi
import android.app.DialogFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import org.kp.kpsecurity.FingerprintPrefs
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.R
import org.kp.kpsecurity.fingerprint.CountDownServiceHelper
import org.kp.kpsecurity.fingerprint.FingerprintCallback
import org.kp.kpsecurity.fingerprint.FingerprintInitializer
import org.kp.kpsecurity.fingerprint.FingerprintUIHandler
import org.kp.kpsecurity.fingerprint.FingerprintUIHandler.FingerPrintFailure
import org.kp.kpsecurity.fingerprint.service.CountDownTimerService
import org.kp.kpsecurity.security.CredentialStore

/**
 * A class that manages a dialog that prompts the user for their fingerprint.
 */
class FingerprintDialogFragment: DialogFragment(), FingerprintCallback {

    /**
     * Set through setCryptoObject and passed unchanged to startListening; it stays null unless set
     * before onResume.
     */
    private var cryptoObject: FingerprintManager.CryptoObject? = null
    /**
     * Created in bindViews; later calls dereference it with !!, so onCreateView must have run with
     * a non-null inflater first.
     */
    private var uiHandler: FingerprintUIHandler? = null
    private lateinit var cancelButton: Button
    private lateinit var fingerprintStatus : TextView
    private lateinit var fingerprintDescription : TextView
    private lateinit var fingerprintIcon : ImageView
    private lateinit var newFingerprintDescription : TextView

    private lateinit var fingerprintContainer : View
    private lateinit var backupContainer : View

    /**
     * Read from FINGERPRINT_INIT_MODE in onCreate; it chooses enroll or sign-in text, and only in
     * this mode does a finished countdown bring the prompt back.
     */
    private var enrollMode = false
    /**
     * True from onStop until the next onStart, so authentication callbacks that arrive while the
     * fragment is not started are ignored.
     */
    private var stopped = false

    /**
     * Last value received from a countdown broadcast; it stays zero until the first tick.
     */
    private var countDownSeconds = 0

    /**
     * A default only: onCreate replaces it from the arguments, and determineStage may change it on
     * every start.
     */
    private var stage = Stage.FINGERPRINT

    fun onCancelClicked(view: View) {
        // Records when the user left and how many countdown seconds were last broadcast. During
        // lockout, a zero value means no tick has arrived yet, so the stored values are kept.
        if (stage != Stage.ATTEMPTS_FINISHED || countDownSeconds > 0) {
            FingerprintPrefs.saveCountDownServiceInfo(System.currentTimeMillis(), countDownSeconds, view.context.applicationContext)
        }
        FingerprintPrefs.getFingerPrintCallBack()
        // The state-loss-tolerant dismiss does not throw if the click is handled after the state
        // was saved.
        dismissAllowingStateLoss()
    }

    /**
     * Registered in onResume and unregistered in onPause, so ticks update this dialog only while
     * it is resumed.
     */
    private val countDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as 0, which counts as the end of the countdown below.
            countDownSeconds = intent.getIntExtra("org.kp.kpsecurity.fingerprint.service.CountDownTimerService.COUNT_DOWN_TIMER", 0)

            // The seconds are stored before this check, so a tick that arrives while detached
            // still updates the value onCancelClicked saves.
            if (!isAdded) {
                return
            }
            // In enroll mode a tick of 25 is formatted into the lockout message; in sign-in mode
            // positive ticks change no text.
            if (enrollMode && countDownSeconds > 0) {
                fingerprintStatus.text = String.format(resources.getString(R.string.too_many_attempts_on_enrolling), countDownSeconds)
            } else if(countDownSeconds == 0) {
                resetCountDown()
            }
        }
    }

    private fun bindViews(contentView: View) {

        cancelButton = contentView.findViewById(R.id.cancel_button)
        fingerprintStatus = contentView.findViewById(R.id.fingerprint_status)
        fingerprintIcon = contentView.findViewById(R.id.fingerprint_icon)
        fingerprintDescription = contentView.findViewById(R.id.fingerprint_description)

        // The title is made multi-line so that long headings wrap.
        val dialogTitle = dialog.findViewById<TextView>(android.R.id.title)
        dialogTitle.setSingleLine(false)


        if (enrollMode) {
            dialog.setTitle(getString(R.string.heading_enroll))
            fingerprintDescription.text = this.resources.getText(R.string.fingerprint_enroll_description);
        } else {
            dialog.setTitle( getString(R.string.heading_sign_in))
            fingerprintDescription.text = this.resources.getText(R.string.fingerprint_sign_in_description);
        }

        cancelButton.setOnClickListener {
            onCancelClicked(it)
        }

        fingerprintContainer = contentView.findViewById(R.id.fingerprint_container)
        backupContainer = contentView.findViewById(R.id.backup_container)
        newFingerprintDescription = contentView.findViewById(R.id.new_fingerprint_enrolled_description)


        // Initialize the UI handler
        uiHandler = FingerprintUIHandler(activity.applicationContext)
        // The handler gets the views, the mode and this fragment as its FingerprintCallback.
        uiHandler!!.build(fingerprintIcon, fingerprintStatus, fingerprintDescription, cancelButton, enrollMode, this)

    }

    /**
     * Replaces the fingerprint area with the backup area; the extra description appears only when
     * the stage is NEW_FINGERPRINT_ENROLLED.
     */
    private fun showNewFingerprintEnrolled() {
        dialog.setTitle(getString(R.string.heading_fingerprint))
        cancelButton.setText(R.string.fingerprint_ok)
        fingerprintContainer.visibility = View.GONE
        backupContainer.visibility = View.VISIBLE
        if (stage == Stage.NEW_FINGERPRINT_ENROLLED)
            newFingerprintDescription.visibility = View.VISIBLE
    }

    /**
     * Same screen switch as for a new fingerprint, with text saying no user name and password are
     * stored.
     */
    private fun showNoCredentials() {
        dialog.setTitle(getString(R.string.heading_fingerprint))
        cancelButton.setText(R.string.fingerprint_ok)
        fingerprintContainer.visibility = View.GONE
        backupContainer.visibility = View.VISIBLE
        newFingerprintDescription.visibility = View.VISIBLE
        newFingerprintDescription.setText(R.string.no_user_name_pwd_enrolled)
    }

    /**
     * Same screen switch, with the sign-in failure heading and description.
     */
    private fun showSignInFailed() {
        dialog.setTitle(getString(R.string.heading_fingerprint_sign_failed))
        cancelButton.setText(R.string.fingerprint_ok)
        fingerprintContainer.visibility = View.GONE
        backupContainer.visibility = View.VISIBLE
        newFingerprintDescription.visibility = View.VISIBLE
        newFingerprintDescription.setText(R.string.fingerprint_sign_in_failed_description)
    }

    /**
     * Rebuilds the handler before showing the lockout error, so the error is drawn on the views
     * bound in bindViews.
     */
    fun showAttemptsFinished(contentView: View) {
        cancelButton.setText(R.string.fingerprint_ok)
        uiHandler!!.build(fingerprintIcon, fingerprintStatus, fingerprintDescription, cancelButton, enrollMode, this)
        // The remaining seconds come from calculatePassedTime; for example, 40 is formatted into
        // the too-many-attempts text under the failure heading.
        uiHandler!!.showError(String.format(contentView.resources.getString(R.string.too_many_attempts_on_enrolling), CountDownServiceHelper.calculatePassedTime(activity)),contentView.resources.getString(R.string.heading_fingerprint_failure) )
    }

    /**
     * Restores the prompt's hint colour, icon, button text and description after a lockout ends in
     * enroll mode.
     */
    private fun showFingerprintPrompt() {
        fingerprintStatus.setTextColor(
                resources.getColor(
                        R.color.hint_color
                ))
        fingerprintStatus.text = resources.getString(R.string.fingerprint_hint)
        fingerprintIcon.setImageResource(R.drawable.ic_fp_40px)
        cancelButton.text = resources.getString(R.string.fingerprint_cancel)
        if (enrollMode) {
            fingerprintDescription.text = this.resources.getText(R.string.fingerprint_enroll_description);
        } else {
            fingerprintDescription.text = this.resources.getText(R.string.fingerprint_sign_in_description);
        }
    }


    override fun onAuthenticated() {
        if (stopped)
            return

        FingerprintPrefs.getFingerPrintCallBack()
        // A successful match closes the dialog with a plain dismiss.
        dismiss()
    }


    override fun onAuthenticationFailed() {
        if (stopped)
            return
        FingerprintPrefs.getFingerPrintCallBack()
    }


    override fun onCreate(
            savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setStyle(
                DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Material_Light_Dialog
        )
        // Back presses and outside touches do not close the dialog; it closes only through the
        // cancel button or a successful match.
        isCancelable = false
        // The arguments must hold a Stage under FINGERPRINT_STAGE, because the cast fails on a
        // missing value.
        stage = arguments.getSerializable(FINGERPRINT_STAGE) as Stage
        enrollMode =  arguments.getBoolean(FINGERPRINT_INIT_MODE)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onCreateView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // With a null inflater no view is made and no views are bound.
        val content = inflater?.inflate(R.layout.fingerprint_dialog_container, container, false)
        content?.let {
            bindViews(it)
        }
        return content
    }

    override fun onError(errorMsg: FingerPrintFailure) {
        if (stopped)
            return
        // Other errors change no state and only reach the callback call.
        if (errorMsg == FingerPrintFailure.FINGERPRINT_ERROR_LOCKOUT) {
            stage = Stage.ATTEMPTS_FINISHED
            // On lockout, the countdown service is started only if no service is running yet.
            // Either way the stage becomes ATTEMPTS_FINISHED.
            if (!CountDownServiceHelper.checkIfServiceRunning(activity)) {
                // A new countdown uses the timer length from FingerprintPrefs.getCounterTimer.
                CountDownServiceHelper.startIntentService(activity, FingerprintPrefs.getCounterTimer())
            }
        }
        FingerprintPrefs.getFingerPrintCallBack()
    }

    override fun onHelp(helpMsgId: Int, helpString: CharSequence?) {
        if (stopped)
            return
        FingerprintPrefs.getFingerPrintCallBack()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onPause() {
        super.onPause()
        // Stops the sensor and undoes the receiver registration made in onResume.
        uiHandler!!.stopListening()
        activity.applicationContext.unregisterReceiver(countDownReceiver)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        // Lockout and message screens do not listen for fingers.
        if (stage == Stage.FINGERPRINT) {
            uiHandler!!.startListening(cryptoObject)
        }
        // The action matches the countdown service's broadcasts; from API 33 the receiver is not
        // exported, so only this app can reach it.
        val countDownFilter = IntentFilter("org.kp.kpsecurity.fingerprint.service.receiver")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.applicationContext.registerReceiver(countDownReceiver, countDownFilter,
                    Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.applicationContext.registerReceiver(countDownReceiver, countDownFilter)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing extra is saved; after recreation the stage comes again from the arguments and
        // determineStage.
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        stopped = false
        // Recomputed on every start, so returning to the dialog re-checks credentials, enrollment
        // and lockout.
        determineStage()
        view?.let { updateUiForStage(it) }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * Must be called before onResume to take effect on the first startListening.
     */
    fun setCryptoObject(cryptoObject: FingerprintManager.CryptoObject?) {
        this.cryptoObject = cryptoObject
    }

    /**
     * Checks run in order: no saved credentials, then fingerprint not enrolled, then whether
     * attempts remain, then whether a lockout countdown is still running.
     */
    private fun determineStage() {
        if (!CredentialStore.isCredentialSaved()) {
            stage = Stage.NO_USER_NAME_PWD
        } else {
            if (!FingerprintPrefs.isFingerprintEnrolled(activity)) {
                stage = Stage.NEW_FINGERPRINT_ENROLLED
            } else {
                // FINGERPRINT is chosen unless enroll mode has invalid attempts disabled, or
                // retrieveCount equals getFingerPrintAttempts; for example, both returning 5 moves
                // on to the lockout checks.
                if (!(enrollMode && FingerprintPrefs.isDisabledInvalidAttempts(activity)) && (FingerprintPrefs.retrieveCount(activity) != FingerprintPrefs.getFingerPrintAttempts())) {
                    stage = Stage.FINGERPRINT
                } else if (FingerprintPrefs.getCounterForCountDownService(activity) > 0) {
                        // If 30 seconds remain, the stage becomes ATTEMPTS_FINISHED and a service
                        // is started with 30 unless one is already running.
                        var timeToCountDown = CountDownServiceHelper.calculatePassedTime(activity)
                        if (timeToCountDown > 0) {
                            stage = Stage.ATTEMPTS_FINISHED
                            if (!CountDownServiceHelper.checkIfServiceRunning(activity)) {
                                CountDownServiceHelper.startIntentService(activity, timeToCountDown)
                            }
                        } else {
                            // resetCountDown changes the stage only in enroll mode, so in sign-in
                            // mode the earlier stage is kept.
                            resetCountDown()
                        }
                } else {
                    resetCountDown()
                }
            }
        }
        // The prompt needs a working fingerprint setup: false purges the key store and shows the
        // no-credentials screen, while an exception is only logged and the stage stays
        // FINGERPRINT.
        if (stage == Stage.FINGERPRINT) {
            try {
                if (!FingerprintInitializer.initFingerPrint()) {
                    FingerprintPrefs.purgeFingerPrintKeyStore()
                    stage = Stage.NO_USER_NAME_PWD
                }
            } catch (e: Exception) {
                Logger2.i("FingerprintFragment", "Failed to initialize Fingerprint" + Logger2.getStackTraceString(e))
            }
        }
    }

    /**
     * Stops the countdown service, clears the attempt count and zeroes the saved countdown time
     * and seconds; it is called both from the receiver and from determineStage.
     */
    private fun resetCountDown() {
        activity.application.stopService(Intent(activity, CountDownTimerService::class.java))
        FingerprintPrefs.resetFingerPrintAttempts(activity)
        FingerprintPrefs.saveCountDownServiceInfo(0, 0, activity)
        // Only enroll mode returns straight to a listening prompt.
        if (enrollMode) {
            stage = Stage.FINGERPRINT
            showFingerprintPrompt()
            uiHandler!!.startListening(cryptoObject)
        }
        FingerprintPrefs.getFingerPrintCallBack()
    }

    /**
     * determineStage never assigns USER_NAME_PWD_CHANGED; that stage can only come from the
     * arguments and remain when determineStage leaves the stage unchanged.
     */
    private fun updateUiForStage(contentView: View) {

        when (stage) {
            Stage.FINGERPRINT -> {
                cancelButton.setText(R.string.fingerprint_cancel)
                fingerprintContainer.visibility = View.VISIBLE
                backupContainer.visibility = View.GONE
                fingerprintStatus.setText(R.string.fingerprint_hint)
            }
            Stage.NEW_FINGERPRINT_ENROLLED -> {
                showNewFingerprintEnrolled()
            }
            Stage.NO_USER_NAME_PWD -> {
                showNoCredentials()
            }

            Stage.USER_NAME_PWD_CHANGED -> {
                showSignInFailed()
            }
            Stage.ATTEMPTS_FINISHED -> {
                showAttemptsFinished(contentView)
            }

        }
    }


    /**
     * Selects which screen updateUiForStage shows, and whether onResume starts listening.
     */
    enum class Stage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        NO_USER_NAME_PWD,
        USER_NAME_PWD_CHANGED,
        ATTEMPTS_FINISHED
    }

    /**
     * Argument keys read in onCreate: a serialized Stage and the enroll-mode flag.
     */
    companion object {
        const val FINGERPRINT_STAGE = "FingerprintDialogFragment.FINGERPRINT_STAGE"
        const val FINGERPRINT_INIT_MODE = "FingerprintDialogFragment.FINGERPRINT_INIT_MODE"
    }

}
