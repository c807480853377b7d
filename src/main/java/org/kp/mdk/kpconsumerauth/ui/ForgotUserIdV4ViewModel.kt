/*
 * Backs a forgot-user-ID form that has two tabs: an email tab (email, date of birth, first and
 * last name) and an MRN tab (MRN plus care region). Field values live in LiveData, and each check
 * method writes an error LiveData and may set an edited flag; the shouldShow getters then decide
 * whether that error is displayed. getErrorSummary re-runs every check and counts the errors for
 * one tab. createUserIDRequestData builds the payload, which requestUserId then sends on an IO
 * executor, posting the outcome to requestSuccess and recording analytics. Delayed callbacks from
 * startCountdown are tracked so that onCleared can cancel them.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.CareRegion
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdData
import org.kp.mdk.kpconsumerauth.util.StringUtils

class ForgotUserIdV4ViewModel : ViewModel() {

    /**
     * In every error enum, NONE means the field passed; the check methods below are the only
     * writers shown here.
     */
    enum class DobError { EMPTY, NONE }
    enum class MrnError { INVALID, EMPTY, NONE }

    enum class EmailError { INVALID, EMPTY, NONE }

    /**
     * Both INVALID and LENGTH can apply to one name, but the check order lets LENGTH overwrite
     * INVALID.
     */
    enum class FirstNameError { INVALID, EMPTY, LENGTH, NONE }

    enum class LastNameError { INVALID, EMPTY, LENGTH, NONE }

    enum class CareRegionError { EMPTY, NONE }

    /**
     * Check methods set these flags to true only when they see non-empty input, and nothing here
     * resets them, so a field that was once filled keeps showing its errors after it is cleared.
     */
    internal var emailHasBeenEdited = false
    internal var mrnHasBeenEdited = false
    internal var dobHasBeenEdited = false
    internal var firstNameHasBeenEdited = false
    internal var lastNameHasBeenEdited = false
    internal var careRegionHasBeenEdited = false
    /**
     * These are not written in this class; callers set them when Continue is pressed on a tab.
     */
    internal var isContinuePressedOnEmailTab = false
    internal var isContinuePressedOnMrnTab = false

    /**
     * Errors are always computed; these getters only gate their display. DOB and both name fields
     * follow the email tab's Continue flag, and care region follows the MRN tab's.
     */
    val shouldShowEmailError: Boolean
        get() = emailHasBeenEdited || isContinuePressedOnEmailTab

    val shouldShowMrnError: Boolean
        get() = mrnHasBeenEdited || isContinuePressedOnMrnTab

    val shouldShowDobError: Boolean
        get() = dobHasBeenEdited || isContinuePressedOnEmailTab

    val shouldShowFirstNameError: Boolean
        get() = firstNameHasBeenEdited || isContinuePressedOnEmailTab

    val shouldShowLastNameError: Boolean
        get() = lastNameHasBeenEdited || isContinuePressedOnEmailTab

    val shouldShowCareRegionError: Boolean
        get() = careRegionHasBeenEdited || isContinuePressedOnMrnTab

    /**
     * Stays null until createUserIDRequestData builds valid data; while it is null, requestUserId
     * sends nothing even when the network is up.
     */
    internal var userIDData: ForgotUserIdData? = null

    /**
     * Bound to the main looper, so callbacks from startCountdown run on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Holds only countdowns that have not yet fired, because each one removes itself after
     * running.
     */
    internal val runnables = mutableListOf<Runnable>()

    /**
     * Every text field starts as an empty string, so the `?: ""` fallbacks used later matter only
     * if null is stored afterwards.
     */
    internal var email: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ("")
    }

    internal var firstName: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ("")
    }

    internal var lastName: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ("")
    }

    internal var mrn: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ("")
    }

    internal var dob: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ("")
    }

    /**
     * Null means no region has been chosen. checkCareRegionNotEmpty reports that as EMPTY, and
     * mrnCheck receives the value as is.
     */
    val careRegion: MutableLiveData<CareRegion?> = MutableLiveData<CareRegion?>().apply {
        value = null
    }

    internal val emailError: MutableLiveData<EmailError> = MutableLiveData<EmailError>().apply {
        value = EmailError.NONE
    }

    internal val mrnError: MutableLiveData<MrnError> = MutableLiveData<MrnError>().apply {
        value = MrnError.NONE
    }

    internal val dobError: MutableLiveData<DobError> = MutableLiveData<DobError>().apply {
        value = DobError.NONE
    }

    internal val careRegionError: MutableLiveData<CareRegionError> = MutableLiveData<CareRegionError>().apply {
        value = CareRegionError.NONE
    }

    internal val firstNameError: MutableLiveData<FirstNameError> = MutableLiveData<FirstNameError>().apply {
        value = FirstNameError.NONE
    }

    internal val lastNameError: MutableLiveData<LastNameError> = MutableLiveData<LastNameError>().apply {
        value = LastNameError.NONE
    }

    /**
     * Written with postValue from the IO coroutine in requestUserId.
     */
    internal val requestSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Returns the same LiveData instance as the public careRegion property.
     */
    internal fun getCareRegion(): MutableLiveData<CareRegion?> {
        return careRegion
    }

    /**
     * Maps a radio-button id from the region dialog to a region. Any other id returns null,
     * including the -1 that RadioGroup reports when nothing is checked.
     */
    internal fun getCareRegion(id: Int): CareRegion? {
        when (id) {
            R.id.kpca_forgot_user_id_native_area_radio_col -> return CareRegion.COLORADO
            R.id.kpca_forgot_user_id_native_area_radio_ncal -> return CareRegion.NORTHERN_CALIFORNIA
            R.id.kpca_forgot_user_id_native_area_radio_scal -> return CareRegion.SOUTHERN_CALIFORNIA
            R.id.kpca_forgot_user_id_native_area_radio_nw -> return CareRegion.OREGON_SW_WASHINGTON
            R.id.kpca_forgot_user_id_native_area_radio_wa -> return CareRegion.WASHINGTON
            R.id.kpca_forgot_user_id_native_area_radio_mid -> return CareRegion.MARYLAND_VIRGINIA_DC
            R.id.kpca_forgot_user_id_native_area_radio_georgia -> return CareRegion.GEORGIA
            R.id.kpca_forgot_user_id_native_area_radio_hawaii -> return CareRegion.HAWAII
        }

        return null
    }

    /**
     * Does nothing unless context, smName and eventType are all non-null. The timer takes
     * precedence over totalCount: timer=250 and totalCount=3 give {"Duration": "250"}, and passing
     * neither sends null params.
     */
    internal fun createDynatraceEntry(context: Context?, smName: String?, eventType: KPAnalytics.EventType?, timer: Long? = null, totalCount: Int? = null) {
        if (context != null && eventType != null && smName != null) {
            try {
                val params = when {
                    timer != null -> mapOf("Duration" to timer.toString())
                    totalCount != null -> mapOf("Total Count" to totalCount.toString())
                    else -> null
                }
                val devices = DaggerWrapper.getComponent(context)
                devices.libUtil.createAnalyticsEntry(context, smName, null, eventType, params)
            } catch (ex: UninitializedPropertyAccessException) {
                val logger = DaggerWrapper.getComponent(context).kaiserDeviceLog
                logger?.e("Crypto", "DaggerWrapper uninitialized")
            }
        }
    }

    /**
     * Only context is required; a null code, title or description is passed through unchanged.
     */
    internal fun createDynatraceError(context: Context?, errorCode: String?, errorTitle: String?, errorDescription: String?) {
        if (context != null) {
            try {
                val devices = DaggerWrapper.getComponent(context)
                devices.libUtil.createErrorAnalyticsEntry(context, errorCode, errorTitle, errorDescription)
            } catch (ex: UninitializedPropertyAccessException) {
                val logger = DaggerWrapper.getComponent(context).kaiserDeviceLog
                logger?.e("Crypto", "DaggerWrapper uninitialized")
            }
        }
    }

    /**
     * A non-null region clears the error and marks the field as edited. Null sets EMPTY but leaves
     * the edited flag untouched.
     */
    internal fun checkCareRegionNotEmpty(regionData: CareRegion?) {
        regionData?.apply {
            careRegionHasBeenEdited = true
            careRegionError.value = CareRegionError.NONE
        } ?: run {
            careRegionError.value = CareRegionError.EMPTY
        }
    }

    /**
     * Non-empty input is first reset to NONE and then downgraded by each failing rule in turn.
     * Empty input sets EMPTY without marking the field as edited.
     */
    internal fun checkFirstNameForErrors(firstName: String) {
        // Check if first name is empty/invalid
        if (firstName.isNotEmpty()) {
            firstNameHasBeenEdited = true
            firstNameError.value = FirstNameError.NONE
            if (!StringUtils.isValidName(firstName)) {
                firstNameError.value = FirstNameError.INVALID
            }

            if (!StringUtils.isValidNameLength(firstName)) {
                firstNameError.value = FirstNameError.LENGTH
            }
        } else {
            firstNameError.value = FirstNameError.EMPTY
        }
    }

    /**
     * Date of birth is checked only for being present; its format is not validated here.
     */
    internal fun checkForDobErrors(dob: String) {
        if (dob.isNotEmpty()) {
            dobHasBeenEdited = true
            dobError.value = DobError.NONE
        } else {
            dobError.value = DobError.EMPTY
        }
    }

    /**
     * Only non-empty input marks the field as edited, so an empty email gets EMPTY, which stays
     * hidden until Continue is pressed on the email tab.
     */
    internal fun checkForEmailErrors(email: String) {
        // Check if email is empty/invalid
        if (email.isNotEmpty()) {
            emailHasBeenEdited = true
            emailError.value = if (StringUtils.isValidEmail(email)) {
                EmailError.NONE
            } else {
                EmailError.INVALID
            }
        } else {
            emailError.value = EmailError.EMPTY
        }
    }

    internal fun checkLastNameForErrors(lastName: String) {
        // Check if last name is empty/invalid
        if (lastName.isNotEmpty()) {
            lastNameHasBeenEdited = true
            lastNameError.value = LastNameError.NONE
            if (!StringUtils.isValidName(lastName)) {
                lastNameError.value = LastNameError.INVALID
            }

            if (!StringUtils.isValidNameLength(lastName)) {
                lastNameError.value = LastNameError.LENGTH
            }
        } else {
            lastNameError.value = LastNameError.EMPTY
        }
    }

    /**
     * Validity depends on the currently selected care region, so changing the region can change
     * the result for the same MRN.
     */
    internal fun checkMrnForErrors(mrn: String) {
        // Check if mrn is empty/invalid
        if (mrn.isNotEmpty()) {
            mrnHasBeenEdited = true
            mrnError.value =
                if (StringUtils.mrnCheck(mrn, careRegion.value)) {
                    MrnError.NONE
                } else {
                    MrnError.INVALID
                }
        } else {
            mrnError.value = MrnError.EMPTY
        }
    }

    /**
     * Re-validates only after the MRN has been edited, so picking a region first does not raise an
     * MRN error.
     */
    internal fun checkMrnForErrorsWhenCareRegionChanges() {
        if (mrnHasBeenEdited) {
            checkMrnForErrors(mrn.value ?: "")
        }
    }

    /**
     * Uses the arguments rather than the LiveData values. On the MRN path, a blank or null MRN
     * yields null; otherwise the region abbreviation goes into `mrn` and the typed number into
     * `format`. On the email path, all four fields must be non-blank or the result is null. For
     * example, hasMrn=true with mrn="  " leaves userIDData null.
     */
    internal fun createUserIDRequestData(hasMrn: Boolean, mrn: String?, email: String?, dob: String?, fname: String?, lname: String?) {
        val region = careRegion.value
        userIDData =
            if (hasMrn) {
                mrn?.takeIf { it.isNotBlank() }?.let {
                    ForgotUserIdData(mrn = region?.abbreviation, format = mrn)
                }
            } else {
                if (email?.isNotBlank() == true && dob?.isNotBlank() == true && fname?.isNotBlank() == true && lname?.isNotBlank() == true) {
                    ForgotUserIdData(Email = email, DOB = dob, FName = fname, LName = lname)
                } else {
                    null
                }
            }
    }

    /**
     * Because the checks set edited flags for non-empty fields, a call here also turns on error
     * display for those fields.
     */
    internal fun evaluateErrors() {
        checkForEmailErrors(email.value ?: "")
        checkMrnForErrors(mrn.value ?: "")
        checkForDobErrors(dob.value ?: "")
        checkFirstNameForErrors(firstName.value ?: "")
        checkLastNameForErrors(lastName.value ?: "")
        checkCareRegionNotEmpty(careRegion.value)
    }

    /**
     * Evaluates every field but counts only the chosen tab's fields. For example, with
     * isEmail=true, a valid email, an empty DOB and valid names, the result is 1.
     */
    internal fun getErrorSummary(isEmail: Boolean): Int {
        evaluateErrors()
        var count = 0
        if (isEmail) {
            if (emailError.value != EmailError.NONE) {
                count += 1
            }
            if (dobError.value != DobError.NONE) {
                count += 1
            }
            if (firstNameError.value != FirstNameError.NONE) {
                count += 1
            }
            if (lastNameError.value != LastNameError.NONE) {
                count += 1
            }
        } else {
            if (mrnError.value != MrnError.NONE) {
                count += 1
            }
            if (careRegionError.value != CareRegionError.NONE) {
                count += 1
            }
        }
        return count
    }

    /**
     * Without a network, it records an error event and shows the no-network dialog. With a
     * network, it sends the snapshot taken in `data` and times only the repository call, in
     * milliseconds.
     */
    internal fun requestUserId(context: Context) {
        val data = userIDData
        if (DaggerWrapper.getComponent(context).networkUtils.isNetworkAvailable()) {
            if (data != null) {
                DaggerWrapper.getComponent(context).executor.launchIO {
                    val start = System.currentTimeMillis()
                    val status = DaggerWrapper.getComponent(context).v4ForgotUserIDRepository.requestUserId(data)
                    // A null status ends the request silently, so requestSuccess is not posted at
                    // all.
                    if (status != null) {
                        val timer = System.currentTimeMillis() - start
                        createDynatraceEntry(context, "mobileapp:consumer-sign-on:forgot-userid:perf-network-performance-time", KPAnalytics.EventType.OTHERS, timer)
                        // The MRN and email analytics labels are chosen by whether the `mrn`
                        // field, which holds the region abbreviation, is non-null.
                        if (userIDData?.mrn != null) {
                            createDynatraceEntry(context, "mobileapp:consumer-sign-on:forgot-userid:mrn", KPAnalytics.EventType.TAP)
                        } else {
                            createDynatraceEntry(context, "mobileapp:consumer-sign-on:forgot-userid:email", KPAnalytics.EventType.TAP)
                        }
                        // Success posts true. Failure posts false, records the error title and
                        // description, and shows the session error dialog. postValue is used
                        // because this runs off the main thread.
                        status.map {
                            if (userIDData?.mrn != null) {
                                createDynatraceEntry(context, "mobileapp:consumer-sign-on:forgot-userid:event-completion-MRN", KPAnalytics.EventType.TAP)
                            } else {
                                createDynatraceEntry(context, "mobileapp:consumer-sign-on:forgot-userid:event-completion-email", KPAnalytics.EventType.TAP)
                            }
                            requestSuccess.postValue(true)
                        }.mapFailure { exception ->
                            requestSuccess.postValue(false)
                            createDynatraceError(context, "mobileapp:consumer-sign-on:forgot-userid:errors-all", exception.title, exception.description)
                            DaggerWrapper.getComponent(context).sessionController.showErrorDialog(exception)
                        }
                    }
                }
            }
        } else {
            createDynatraceEntry(context, "mobileapp:consumer-sign-on:forgot-userid:perf-no-network", KPAnalytics.EventType.ERROR)
            DaggerWrapper.getComponent(context).run {
                networkUtils.showNoNetworkDialog(context)
            }
        }
    }

    /**
     * On confirm, the checked radio id is mapped to a region, and the callback runs only if a
     * region results. The MRN re-check runs either way and reads careRegion.value, so it sees the
     * new region only if the callback has stored it first. Cancel just dismisses the dialog.
     */
    internal fun showOptionsDialog(context: Context, onOptionSelected: (CareRegion) -> Unit) {
        val optionsView = LayoutInflater.from(context).inflate(R.layout.kpca_region_pick_dialog, null)
        val radioGroup = optionsView.findViewById<RadioGroup>(R.id.kpca_forgot_user_id_native_radio_group_area_options)

        val dialog = AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.kpca_forgot_user_id_v4_area_dialog_title))
                .setView(optionsView)
                .setPositiveButton(context.getString(R.string.kpca_forgot_user_id_v4_area_dialog_confirm)) { _, _ ->
                    val selectedRegion = getCareRegion(radioGroup.checkedRadioButtonId)
                    selectedRegion?.apply {
                        onOptionSelected(selectedRegion)
                    }
                    checkMrnForErrorsWhenCareRegionChanges()
                }
                .setNegativeButton(context.getString(R.string.kpca_dialog_cancel), null)
                .create()
        dialog.show()
    }

    /**
     * Each delay is registered in runnables before it is posted, so onCleared can remove it.
     */
    fun startCountdown(delayMillis: Long, onComplete: () -> Unit) {
        val runnable: Runnable = object : Runnable {
            override fun run() {
                onComplete()
                runnables.remove(this)
            }
        }

        runnables.add(runnable)
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Removes pending callbacks so that no onComplete fires after the ViewModel is cleared.
     */
    override fun onCleared() {
        runnables.forEach { handler.removeCallbacks(it) }
        runnables.clear()
        super.onCleared()
    }
}
