package org.kp.kpsecurity.fingerprint

import android.annotation.TargetApi
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.kp.kpsecurity.FingerprintPrefs
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.R

/**
 * FingerprintUIHandler is responsible for generating and handling all the UI interaction with the
 * fingerprint prompts.  In particular for this implementation, that includes:
 * Updating the text on a TextView for errors, success, and help messages.
 * Updating the fingerprint icon in the fingerprint prompt.
 * Managing a CancellationSignal.
 * Handling the fingerprint service callbacks.
 */
@TargetApi(Build.VERSION_CODES.M)
class FingerprintUIHandler(mContext: Context) : FingerprintManager.AuthenticationCallback() {
    /**
     * The views and callback are set later by build(). The !! uses below throw if a prompt
     * callback or showError runs before build().
     */
    private val context: Context = mContext
    private var cancellationSignal: CancellationSignal? = null
    private var iconView: ImageView? = null
    private var errorTextView: TextView? = null
    private var errorHeadingView: TextView? = null
    private var cancelButton: Button? = null
    private var isStopped: Boolean = false
    private var isEnrolling: Boolean = false
    private var attemptCount: Int = 0
    /**
     * Posted by showError to return the prompt to its hint state after a visible error.
     */
    private var hideErrorRunnable: Runnable = Runnable {
        resetToHint()
    }

    enum class FingerPrintFailure {
        FINGERPRINT_ERROR_HW_UNAVAILABLE,
        FINGERPRINT_ERROR_UNABLE_TO_PROCESS,
        FINGERPRINT_ERROR_TIMEOUT,
        FINGERPRINT_ERROR_NO_SPACE,
        FINGERPRINT_ERROR_CANCELED,
        FINGERPRINT_ERROR_UNABLE_TO_REMOVE,
        FINGERPRINT_ERROR_LOCKOUT
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun startListening(cryptoObject: FingerprintManager.CryptoObject?) {
        // A fresh CancellationSignal is made for every start, so a signal that was already
        // cancelled is never reused.
        isStopped = false
        cancellationSignal = CancellationSignal()
        val fingerprintManager: FingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        try {
            fingerprintManager.authenticate(
                cryptoObject,
                cancellationSignal,
                0,
                this,
                null
            )
        } catch (e: SecurityException) {
            Logger2.e("FingerprintUIHandler", "Failed to start listening" + Logger2.getStackTraceString(e))
        }
        // This runs even if authenticate threw SecurityException, so the prompt still shows the
        // default icon.
        iconView?.setImageResource(R.drawable.ic_fp_40px)
    }

    fun stopListening() {
        cancellationSignal?.let {
            isStopped = true
            it.cancel()
            // Clearing the reference makes a second stopListening call a no-op.
            cancellationSignal = null
        }
    }

    private fun resetToHint() {
        errorTextView!!.setTextColor(context.getColor(R.color.hint_color))
        errorTextView!!.setText(context.getString(R.string.fingerprint_hint))

        if (isEnrolling) {
            errorHeadingView!!.text = context.getText(R.string.fingerprint_enroll_description)
        } else {
            errorHeadingView!!.text = context.getText(R.string.fingerprint_sign_in_description)
        }

        iconView!!.setImageResource(R.drawable.ic_fp_40px)
        cancelButton!!.text = context.getString(R.string.fingerprint_cancel)
    }

    private fun notifySuccess() {
        callback!!.onAuthenticated()
    }

    //Showing Error Messages from fingerprint service
    fun showError(error: CharSequence, isEnrolling: Boolean) {
        // The isEnrolling parameter shadows the field. The heading below follows the argument,
        // while resetToHint follows the field.
        iconView!!.setImageResource(R.drawable.ic_fingerprint_error)

        //update the error text
        if (error == context.getString(R.string.too_many_attempts_os_error) && !isEnrolling) {
            errorTextView!!.setText(R.string.too_many_attempts_on_sign_in)
        } else {
            errorTextView!!.setText(error)
        }
        errorTextView!!.setTextColor(errorTextView!!.resources.getColor(R.color.warning_color, null))

        if (isEnrolling) {
            errorHeadingView!!.text = errorTextView!!.resources.getText(R.string.fingerprint_enroll_description)
        } else {
            errorHeadingView!!.text = errorTextView!!.resources.getText(R.string.fingerprint_sign_in_description)
        }

        cancelButton!!.text = cancelButton!!.resources.getString(R.string.fingerprint_ok)

        //Evaluating AttemptCount
        attemptCount = FingerprintPrefs.retrieveCount(context)

        // Below the stored attempt limit the error reverts to the hint after 1.2 s. At or above
        // it, the error stays on screen.
        if (attemptCount < FingerprintPrefs.fingerPrintAttempts) {
            // Removing the callback first leaves only one reset pending, so each new error
            // restarts the 1.2 s timer.
            errorTextView!!.removeCallbacks(hideErrorRunnable)
            errorTextView!!.postDelayed(hideErrorRunnable, 1200)
        }
    }

    //Showing an error message with a custom heading
    fun showError(error: CharSequence, errorHeading: CharSequence?) {
        iconView!!.setImageResource(R.drawable.ic_fingerprint_error)

        //update the error text
        errorTextView!!.setText(error)
        errorTextView!!.setTextColor(errorTextView!!.resources.getColor(R.color.warning_color, null))

        //update the error heading
        errorHeadingView!!.text = errorHeading

        //change the button to "Ok"
        cancelButton!!.text = cancelButton!!.resources.getString(R.string.fingerprint_ok)

        //Evaluating AttemptCount
        attemptCount = FingerprintPrefs.retrieveCount(context)

        // The enrolling too-many-attempts message is never auto-hidden.
        if (attemptCount < FingerprintPrefs.fingerPrintAttempts && error != context.getString(R.string.too_many_attempts_on_enrolling)) {
            errorTextView!!.removeCallbacks(hideErrorRunnable)
            errorTextView!!.postDelayed(hideErrorRunnable, 1200)
        }
    }

    /**
     * Sets up this handler with its views and callback.
     *
     * @param icon
     * The fingerprint icon that is updated based on state.
     * @param errorTextView
     * The TextView that is populated with the error messages communicated by the
     * callbacks, and with the success message when a fingerprint is successfully matched.
     * @param cancel
     * The button used to cancel the fingerprint identification prompt.
     * @return null
     */
    fun build(
        icon: ImageView?, errorTextView: TextView?, errorTextHeading: TextView?,
        cancel: Button?, isEnrolling: Boolean, callback: FingerprintCallback?
    ): FingerprintUIHandler? {
        // callback lives in the companion object, so calling build on any instance replaces it for
        // every instance.
        FingerprintUIHandler.callback = callback
        this.iconView = icon
        this.errorTextView = errorTextView
        this.errorHeadingView = errorTextHeading
        this.cancelButton = cancel
        this.isEnrolling = isEnrolling
        // This always returns null, so callers must keep their own reference to the handler.
        return null
    }

    //Maps Fingerprint Error Messages to Enum
    fun toFailure(errorMessage: Int): FingerPrintFailure? {
        when (errorMessage) {
            FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE -> return FingerPrintFailure.FINGERPRINT_ERROR_HW_UNAVAILABLE
            FingerprintManager.FINGERPRINT_ERROR_CANCELED -> return FingerPrintFailure.FINGERPRINT_ERROR_CANCELED
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> return FingerPrintFailure.FINGERPRINT_ERROR_LOCKOUT
            FingerprintManager.FINGERPRINT_ERROR_NO_SPACE -> return FingerPrintFailure.FINGERPRINT_ERROR_NO_SPACE
            FingerprintManager.FINGERPRINT_ERROR_TIMEOUT -> return FingerPrintFailure.FINGERPRINT_ERROR_TIMEOUT
            FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS -> return FingerPrintFailure.FINGERPRINT_ERROR_UNABLE_TO_PROCESS
            FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_REMOVE -> return FingerPrintFailure.FINGERPRINT_ERROR_UNABLE_TO_REMOVE
            else -> return null
        }
    }

    companion object {
        private var callback: FingerprintCallback? = null
        var lastFailure: FingerPrintFailure? = null
            private set
    }

    // Records the failure, shows the error and reports it to the callback
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // This is recorded before the isStopped check, so lastFailure updates even when no UI or
        // callback follows.
        lastFailure = toFailure(errMsgId)

        if (!isStopped) {

            // Disable fingerprint sign-in after a lockout error
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                // A lockout turns fingerprint sign-in off in FingerprintPrefs.
                FingerprintPrefs.disableFingerprint(true, context, null)
            }

            showError(errString, isEnrolling)

            callback!!.onError(lastFailure)
        }
    }
    //Updating Count on authentication failures

    override fun onAuthenticationFailed() {

        // The count is kept in FingerprintPrefs, so it carries across handler instances. With a
        // limit of 3, failures 1 and 2 show "not recognized", while failure 3 leaves the UI
        // unchanged. The callback is notified every time.
        attemptCount = FingerprintPrefs.retrieveCount(context)
        attemptCount++

        FingerprintPrefs.updateCount(attemptCount, context)

        if (attemptCount < FingerprintPrefs.fingerPrintAttempts) {
            val errorMessage = iconView!!.resources.getString(R.string.fingerprint_not_recognized)
            showError(errorMessage, isEnrolling)
        }

        callback!!.onAuthenticationFailed()
    }
    //Showing Error message on help

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {

        showError(helpString, isEnrolling)

        callback!!.onHelp(helpMsgId, helpString)
    }
    //Showing Success message on match

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        // Cancels any pending hint reset so it cannot overwrite the success message.
        errorTextView!!.removeCallbacks(hideErrorRunnable)
        iconView!!.setImageResource(R.drawable.ic_fingerprint_success)
        errorTextView!!.setTextColor(context.getColor(R.color.success_color))
        errorTextView!!.text = context.getString(R.string.fingerprint_success)
        FingerprintPrefs.resetFingerPrintAttempts(context)
        // The 1.3 s delay keeps the success state visible before the callback runs.
        iconView!!.postDelayed({ notifySuccess() }, 1300)
    }
}
