/*
 * Runs the screen for changing a password, or for replacing a temporary one when a username
 * argument is present. onCreateView reads the arguments, then onViewCreated wires the view model,
 * the result handler and the listeners. Text watchers, focus changes and Enter keys validate the
 * three fields and write error types into the view model's LiveData; observers then show or hide
 * the matching error containers. Save re-checks every field and either sends the request or posts
 * a key to showError, which generateAlertDialog turns into a dialog. Most dialog dismiss actions
 * post an empty key back, so no dialog is replayed.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R as MaterialR
import com.google.android.material.internal.CheckableImageButton
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentChangePasswordBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.handler.HandlerPool
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsVisibility
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class ChangePasswordFragment : Fragment() {

    /**
     * When non-null, the screen is in temporary-password mode: it picks the analytics event names,
     * the title change and the tempPassword request.
     */
    internal var usernameForTempPassword: String? = null
    /**
     * When non-null, makePasswordRequest sends the regular changePassword request with this token.
     * If both this and the username are set, both requests are sent.
     */
    internal var accessToken: String? = null
    /**
     * Set only in onCreateView, and only when arguments exist; onViewCreated reads these two
     * fields, so a fragment without arguments fails there as uninitialized.
     */
    private lateinit var changePasswordEnv: ChangePasswordEnv
    private lateinit var clientInfo: ClientInfo
    /**
     * Each flag is true while its field shows plain text; the end icon listeners flip it on every
     * tap.
     */
    private var originalPasswordEndIconClicked: Boolean = false
    private var newPasswordEndIconClicked: Boolean = false
    private var retypePasswordEndIconClicked: Boolean = false



    internal lateinit var viewModel: ChangePasswordViewModel
    lateinit var networkUtils: NetworkUtils
    internal var deviceLog: KaiserDeviceLog? = null

    /**
     * Exists only between onCreateView and onDestroyView; every access goes through ?. so
     * callbacks that fire after the view is gone do nothing.
     */
    internal var binding: KpcaFragmentChangePasswordBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The casts throw if the changePasswordEnv or clientInfo entries are missing, so callers
        // must always put both. The username is optional and sets the screen mode.
        arguments?.let {
            it.getString("accessToken")?.let { token ->
                accessToken = token
            }
            changePasswordEnv = it.get("changePasswordEnv") as ChangePasswordEnv
            clientInfo = it.get("clientInfo") as ClientInfo
            usernameForTempPassword = it.get("username") as String?

            if (usernameForTempPassword != null) {
                // The opening analytics event depends on the mode: a temporary-password start when
                // a username was passed, otherwise a change-password start.
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
                    "Temporary Password Started", null, KPAnalytics.EventType.VIEW)
            } else {
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
                    "Change Password Started", null, KPAnalytics.EventType.VIEW)
            }
        }

        binding = KpcaFragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created before the helpers below because their listeners and the
        // observers all read it.
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)

        // Needs the binding, which exists by now because onCreateView has already inflated it.
        configureCheckedPWIcon()

        makeTitleMultiLine()

        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils

        deviceLog = DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog

        // When no handler is registered in HandlerPool, a logging-only handler is used, so later
        // onCanceled/onFailure calls need no null check.
        viewModel.changePasswordHandler = HandlerPool.changePasswordHandler
            ?: object : ChangePasswordHandler {
                override fun onCanceled() {
                    deviceLog?.d("ChangePassword", "Cancelled")
                }

                override fun onFailure(authError: AuthError) {
                    deviceLog?.d("ChangePassword", "Failed")
                }

                override fun onSuccess() {
                    deviceLog?.d("ChangePassword", "Success")
                }

            }

        // These values come from the arguments read in onCreateView.
        viewModel.changePasswordEnv = changePasswordEnv;
        viewModel.clientInfo = clientInfo;
        setObservers()

        makeTitleMultiLine()

        // Back navigation logs a cancel event for the current mode, then pops the fragment, hides
        // any progress bar, reports onCanceled and finishes the host activity.
        binding?.changePwAppbar?.setNavigationOnClickListener {
            context?.let { currentContext ->
                if (usernameForTempPassword != null) {
                    DaggerWrapper.getComponent(currentContext).libUtil.createAnalyticsEntry(currentContext,
                        "Temporary Password Cancelled", null, KPAnalytics.EventType.TAP)
                } else {
                    DaggerWrapper.getComponent(currentContext).libUtil.createAnalyticsEntry(currentContext,
                        "Change Password Cancelled", null, KPAnalytics.EventType.TAP)
                }
            }
            parentFragmentManager.popBackStack()
            ProgressHandler.hideProgressBar()
            viewModel.changePasswordHandler.onCanceled()
            activity?.finish()
        }

        // Fields are validated before they are marked attempted. So on a first-time Save, the
        // old-password and new/retype match checks (which need the attempted flags) do not run
        // inside this validation pass.
        binding?.kpcaPwChangeSaveButton?.setOnClickListener {
            // mark all fields as "attempted"
            checkAllEntries()
            markAllEntriesAsAttempted()

            val analyticsUtil: LibUtil = DaggerWrapper.getComponent(requireContext()).libUtil
            analyticsUtil.createAnalyticsEntry(requireContext(), "Touch on Save", null, KPAnalytics.EventType.TAP)

            // A request is sent only when none of the three field errors is set; otherwise the
            // validation key opens the error dialog through the showError observer.
            if (viewModel.oldPasswordError.value == null &&
                viewModel.newPasswordError.value == null &&
                viewModel.retypePasswordError.value == null
            ) {
                makePasswordRequest()
            } else {
                viewModel.showError.postValue("Validation Error In Field")
                // Clears a pending temporary-password error so its dialog does not appear
                // alongside the validation dialog.
                if (viewModel.tempPasswordError.value != null) {
                    viewModel.tempPasswordError.postValue(null)
                }
            }
        }

        binding?.kpcaOldPwEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The first change marks the field as attempted, which later enables the
                // cross-field checks.
                if (!viewModel.originalPasswordAttempted) {
                    viewModel.originalPasswordAttempted = true
                }
                // Only non-empty text is stored and re-validated; clearing the field to empty is
                // caught by the focus-loss check, which resets originalPassword to null.
                if (s != null && s.isNotEmpty()) {
                    viewModel.originalPassword = s.toString()
                    checkOldPasswordFieldErrorMsg()
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding?.kpcaNewPwEdittextNew?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Same pattern as the old-password watcher: empty text leaves
                // viewModel.newPassword unchanged until focus leaves or Save is pressed.
                if (!viewModel.newPasswordAttempted) {
                    viewModel.newPasswordAttempted = true
                }
                if (s != null && s.isNotEmpty()) {
                    viewModel.newPassword = s.toString()
                    checkNewPasswordForError()
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding?.kpcaNewPwEdittextRetype?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Marks the retype field as attempted. Together with newPasswordAttempted, this
                // gates the new/retype match check.
                if (!viewModel.retypePasswordAttempted) {
                    viewModel.retypePasswordAttempted = true
                }

                if (s != null && s.isNotEmpty()) {
                    viewModel.retypePassword = s.toString()
                    checkRetypePasswordForError()
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        // Losing focus validates the field. Gaining focus puts the caret after the last character;
        // the length falls back to 0 when there is no text.
        binding?.kpcaNewPwEdittextNew?.setOnFocusChangeListener { view, b ->
            if (!b) {
                checkNewPasswordForError()
            } else {
                binding?.kpcaNewPwEdittextNew?.let { it.setSelection(it.text?.length ?: 0) }
            }
        }

        binding?.kpcaNewPwEdittextRetype?.setOnFocusChangeListener { view, b ->
            if (!b) {
                checkRetypePasswordForError()
            } else {
                binding?.kpcaNewPwEdittextRetype?.let { it.setSelection(it.text?.length ?: 0) }
            }
        }

        // In temporary-password mode, this shows the explanation text and replaces the app bar
        // title.
        if (usernameForTempPassword != null)
            temporaryPasswordSetup()

    }

    override fun onStart() {
        super.onStart()

        // Re-attached on each start; this mirrors the focus handling of the other two fields.
        binding?.kpcaOldPwEdittext?.setOnFocusChangeListener { _, b ->
            if (!b) {
                checkOldPasswordFieldErrorMsg()
            } else {
                binding?.kpcaOldPwEdittext?.let { it.setSelection(it.text?.length ?: 0) }
            }
        }

        // With accessibility on, Enter keys validate a field and move focus to its error or to the
        // next field. Otherwise IME "next" actions drive navigation.
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            // Lets focus land on the Save button after the retype field passes validation.
            binding?.kpcaPwChangeSaveButton?.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else {
            setKeyboardNavigationWhenAccessibilityOff()
        }
    }

    /**
     * Turns off single-line mode on each TextView in the app bar so a long title can wrap.
     */
    private fun makeTitleMultiLine() {
        binding?.changePwAppbar?.run {
            // The range includes childCount itself; getChildAt returns null there, and the type
            // check skips it.
            for (i in 0..childCount) {
                val child = getChildAt(i)
                if (child is TextView) {
                    child.isSingleLine = false
                }
            }
        }
    }

    internal fun hideOldPasswordError() {
        binding?.kpcaChangePwErrorOldPwContainer?.visibility = View.GONE
    }

    /**
     * Sets the message text before building the accessibility label, because
     * setErrorAccessibilityLabel reads that text back from the container.
     */
    internal fun showOldPasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorOldPwTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        binding?.kpcaChangePwErrorOldPwContainer?.let { errorView ->
            binding?.kpcaOldPwEdittext?.let { editText ->
                setErrorAccessibilityLabel(errorView, editText)
            }
        }
        binding?.kpcaChangePwErrorOldPwContainer?.visibility = View.VISIBLE
    }

    internal fun hideNewPasswordError() {
        binding?.kpcaChangePwNewPwErrorContainer?.visibility = View.GONE
    }

    internal fun showNewPasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorNewTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        binding?.kpcaChangePwNewPwErrorContainer?.let { errorView ->
            binding?.kpcaNewPwEdittextNew?.let { editText ->
                setErrorAccessibilityLabel(errorView, editText)
            }
        }
        binding?.kpcaChangePwNewPwErrorContainer?.visibility = View.VISIBLE
    }

    internal fun hideRetypeNewPasswordError() {
        binding?.kpcaChangePwRetypePwErrorContainer?.visibility = View.GONE
    }

    internal fun showRetypePasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorRetypeTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        binding?.kpcaChangePwRetypePwErrorContainer?.let { errorView ->
            binding?.kpcaNewPwEdittextRetype?.let { editText ->
                setErrorAccessibilityLabel(errorView, editText)
            }
        }
        binding?.kpcaChangePwRetypePwErrorContainer?.visibility = View.VISIBLE
    }

    /**
     * The progress bar is shown before any checks. No request is sent unless both originalPassword
     * and newPassword are non-null.
     */
    internal fun makePasswordRequest() {
        ProgressHandler.showProgressBar(requireContext())

        viewModel.originalPassword?.let { originalPassword ->
            viewModel.newPassword?.let { newPassword ->
                if (networkUtils.isNetworkAvailable()) {
                    accessToken?.let {
                        viewModel.changePassword(requireContext(), it, originalPassword, newPassword)
                    }
                    usernameForTempPassword?.let {
                        viewModel.tempPassword(requireContext(), it, originalPassword, newPassword)
                    }
                } else {
                    viewModel.showError.postValue("no_internet_connection_available")
                }
            }
        }
    }

    /**
     * Uses isBlank, so whitespace-only input counts as empty. It also clears originalPassword, so
     * makePasswordRequest will not send it.
     */
    internal fun checkOldPasswordFieldErrorMsg() {
        val editText = binding?.kpcaOldPwEdittext

        editText?.text?.let {
            if (it.isBlank()) {
                viewModel.originalPassword = null
                // A direct value assignment, so this must run on the main thread; the
                // oldPasswordError observer then shows or hides the error container.
                viewModel.oldPasswordError.value = ChangePasswordErrorType.EMPTY_PASSWORD
            } else {
                viewModel.oldPasswordError.value = null
            }
        }
    }

    /**
     * The field's own error comes first (empty, else the requirement check). It is then merged
     * with the old-password comparison before being shown.
     */
    internal fun checkNewPasswordForError() {
        val newPassword = binding?.kpcaNewPwEdittextNew?.text.toString()
        viewModel.newPassword = newPassword
        var currentFieldError = if (newPassword.isEmpty()) {
            ChangePasswordErrorType.EMPTY_PASSWORD
        } else {
            viewModel.checkIfPWMeetsRequirements(newPassword)
        }

        viewModel.newPasswordError.value = currentFieldError
        checkForOldPasswordMatches()

        // Shows the error directly as well as through the observer; hiding happens only through
        // the observer when the value becomes null.
        viewModel.newPasswordError.value?.let {
            showNewPasswordError(it)
        }

    }

    /**
     * Only runs once the new field has been attempted. Normally the stored error and the
     * old-password comparison are ranked by getHigherPriorityError. If the stored error is already
     * MATCHES_OLD_PASSWORD, it is replaced by the fresh result, so it can clear to null once the
     * passwords differ.
     */
    internal fun checkForOldPasswordMatches() {
        val error = viewModel.checkOldPasswordAgainstEnteredPasswords()

        if (viewModel.newPasswordAttempted) {
            viewModel.newPasswordError.value = if (viewModel.newPasswordError.value != ChangePasswordErrorType.MATCHES_OLD_PASSWORD) {
                viewModel.getHigherPriorityError(viewModel.newPasswordError.value, error)
            } else {
                error
            }
        }
    }

    /**
     * Unlike checkNewPasswordForError, this does not store the text in the view model; the watcher
     * stores it.
     */
    internal fun checkRetypePasswordForError() {
        val retypePassword = binding?.kpcaNewPwEdittextRetype?.text.toString()
        var currentFieldError = if (retypePassword.isEmpty()) {
            ChangePasswordErrorType.EMPTY_PASSWORD
        } else {
            viewModel.checkIfPWMeetsRequirements(retypePassword)
        }

        viewModel.retypePasswordError.value = currentFieldError

        checkNewAndRetypePasswordsMatch()

        viewModel.retypePasswordError.value?.let {
            showRetypePasswordError(it)
        }
    }

    /**
     * Runs only after both new and retype fields were attempted. If either is blank, it returns
     * early and keeps the requirement error already stored.
     */
    internal fun checkNewAndRetypePasswordsMatch() {
        if (viewModel.newPasswordAttempted && viewModel.retypePasswordAttempted) {
            val retypePassword = binding?.kpcaNewPwEdittextRetype?.text.toString()
            val newPassword = binding?.kpcaNewPwEdittextNew?.text.toString()
            if (retypePassword.isBlank() || newPassword.isBlank()) {
                return
            }
            val matchError = viewModel.newPWMatchesRetypePWCheck(newPassword, retypePassword)
            // Same ranking rule as checkForOldPasswordMatches: a stale mismatch error is replaced
            // by the new match result, while any other error is ranked against it.
            viewModel.retypePasswordError.value = if (viewModel.retypePasswordError.value != ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH) {
                viewModel.getHigherPriorityError(viewModel.retypePasswordError.value, matchError)
            } else {
                matchError
            }
        }
    }

    /**
     * Validates in screen order: old, new, then retype. The retype check compares against the new
     * field's current text.
     */
    private fun checkAllEntries() {
        //oldPW
        checkOldPasswordFieldErrorMsg()
        //newPW
        checkNewPasswordForError()
        //retypePW
        checkRetypePasswordForError()
    }


    /**
     * For each field, Enter is handled on both key actions and consumed. DOWN validates the field;
     * UP moves focus to that field's error container if an error is set, else to the next field.
     * Because UP runs after DOWN, it sees the error just computed.
     */
    internal fun setErrorFocusingForAccessibility() {
        binding?.kpcaOldPwEdittext?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        checkOldPasswordFieldErrorMsg()
                    } else { //release (UP)
                        if (viewModel.oldPasswordError.value != null) { //error exists
                            binding?.kpcaChangePwErrorOldPwContainer?.let {
                                focusOnErrorForAccessibility(it)
                            }
                        } else {
                            binding?.kpcaNewPwEdittextNew?.let { moveToNextEditText(it) }
                        }
                    }
                    return@setOnKeyListener true
                }
            }
            // Keys other than Enter are not consumed and reach the EditText normally.
            false
        }

        binding?.kpcaNewPwEdittextNew?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        checkNewPasswordForError()
                    } else { //release (UP)
                        if (viewModel.newPasswordError.value != null) { //error exists
                            binding?.kpcaChangePwNewPwErrorContainer?.let {
                                focusOnErrorForAccessibility(it)
                            }
                        } else {
                            binding?.kpcaNewPwEdittextRetype?.let { moveToNextEditText(it) }
                        }
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding?.kpcaNewPwEdittextRetype?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        checkRetypePasswordForError()
                    } else { //release (UP)
                        if (viewModel.retypePasswordError.value != null) { //error exists
                            binding?.kpcaChangePwRetypePwErrorContainer?.let {
                                focusOnErrorForAccessibility(it)
                            }
                        } else {
                            // The last field has no next EditText, so a valid retype moves focus
                            // to Save, made focusable in onStart.
                            binding?.kpcaPwChangeSaveButton?.requestFocus()
                        }
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    /**
     * The first two fields advance through the IME "next" action. The retype field validates on
     * Enter release and closes the keyboard instead.
     */
    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        binding?.kpcaOldPwEdittext?.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding?.kpcaNewPwEdittextNew?.imeOptions = EditorInfo.IME_ACTION_NEXT

        binding?.kpcaNewPwEdittextRetype?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                checkRetypePasswordForError()
                hideKeyboard()
                return@setOnKeyListener true
            }
            false
        }
    }

    internal fun moveToNextEditText(nextEditText: EditText) {
        nextEditText.requestFocus()
        nextEditText.showSoftInputOnFocus
    }

    /**
     * Focuses the error container so TalkBack reads its combined label, and closes the keyboard.
     */
    internal fun focusOnErrorForAccessibility(errorView: LinearLayout) {
            errorView.requestFocus()
            hideKeyboard()
    }

    /**
     * Because this runs when node info is built, it overrides any description later set on the
     * view itself.
     */
    private fun updateTalkbackDescriptionToEmpty(view: View) {
        // TalkBack reads an empty description for the end icon button
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = ""
            }
        }
    }

    /**
     * Looks up Material's end-icon button inside each of the three input layouts. The !! throws if
     * a layout has no end icon configured.
     */
    private fun configureCheckedPWIcon() {
        val oldPassEditLayout: View? = binding?.kpcaOldPwEdittextLayout
        val newPassEditLayout: View? = binding?.kpcaNewPwEdittextLayoutNew
        val retypePassEditLayout: View? = binding?.kpcaNewPwEdittextLayoutRetype

        val dismissButtons = ArrayList<CheckableImageButton>()
        oldPassEditLayout?.let {
            val dismissButton = it.findViewById<CheckableImageButton>(MaterialR.id.text_input_end_icon)
            dismissButtons.add(dismissButton!!)
        }

        newPassEditLayout?.let {
            val dismissButton = it.findViewById<CheckableImageButton>(MaterialR.id.text_input_end_icon)
            dismissButtons.add(dismissButton!!)
        }

        retypePassEditLayout?.let {
            val dismissButton = it.findViewById<CheckableImageButton>(MaterialR.id.text_input_end_icon)
            dismissButtons.add(dismissButton!!)
        }

        dismissButtons.forEach {
            updateTalkbackDescriptionToEmpty(it)
        }

        // Each tap toggles between plain and masked text, and updates the icon's description for
        // the action the next tap will perform. It then puts the caret back at the end.
        binding?.kpcaOldPwEdittextLayout?.setEndIconOnClickListener {
            originalPasswordEndIconClicked = !originalPasswordEndIconClicked
            val oldPasswordEntryErrorState = viewModel.oldPasswordError.value
            if (originalPasswordEndIconClicked) {
                binding?.kpcaOldPwEdittextLayout?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.ORIGINAL, ChangePasswordEndIconsVisibility.HIDE)
                binding?.kpcaOldPwEdittext?.transformationMethod = null
            } else {
                binding?.kpcaOldPwEdittext?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaOldPwEdittextLayout?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.ORIGINAL, ChangePasswordEndIconsVisibility.SHOW)
            }
            binding?.kpcaOldPwEdittext?.let {
                it.setSelection(it.text?.length ?: 0)
            }
            // Writing back the same value re-runs the error observer, which re-renders the error
            // container with an unchanged error.
            viewModel.oldPasswordError.value = oldPasswordEntryErrorState
        }


        binding?.kpcaNewPwEdittextLayoutNew?.setEndIconOnClickListener {
            newPasswordEndIconClicked = !newPasswordEndIconClicked
            val oldPasswordEntryErrorState = viewModel.newPasswordError.value
            if (newPasswordEndIconClicked) {
                binding?.kpcaNewPwEdittextLayoutNew?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.NEW, ChangePasswordEndIconsVisibility.HIDE)

                binding?.kpcaNewPwEdittextNew?.transformationMethod = null
            } else {
                binding?.kpcaNewPwEdittextNew?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaNewPwEdittextLayoutNew?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.NEW, ChangePasswordEndIconsVisibility.SHOW)
            }

            binding?.kpcaNewPwEdittextNew?.let {
                it.setSelection(it.text?.length ?: 0)
            }
            viewModel.newPasswordError.value = oldPasswordEntryErrorState
        }

        binding?.kpcaNewPwEdittextLayoutRetype?.setEndIconOnClickListener {
            retypePasswordEndIconClicked = !retypePasswordEndIconClicked
            val oldPasswordEntryErrorState = viewModel.retypePasswordError.value
            if (retypePasswordEndIconClicked) {
                binding?.kpcaNewPwEdittextLayoutRetype?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.RETYPE, ChangePasswordEndIconsVisibility.HIDE)
                binding?.kpcaNewPwEdittextRetype?.transformationMethod = null
            } else {
                binding?.kpcaNewPwEdittextRetype?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaNewPwEdittextLayoutRetype?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.RETYPE, ChangePasswordEndIconsVisibility.SHOW)
            }

            binding?.kpcaNewPwEdittextRetype?.let {
                it.setSelection(it.text?.length ?: 0)
            }
            viewModel.retypePasswordError.value = oldPasswordEntryErrorState
        }
    }

    /**
     * Maps a showError key to a dialog. An empty string yields null, so nothing is shown; this is
     * the reset value that dismiss actions post. Without that reset, LiveData would replay the
     * last key to a new observer and reopen the dialog.
     */
    internal fun generateAlertDialog(alertText: String): AlertDialog? {
        return when (alertText) {
            "" -> null
            "Validation Error In Field" -> AuthDialog(
                requireContext(),
                requireContext().getString(R.string.kpca_change_password_error_title),
                requireContext().getString(R.string.kpca_error_exists_msg)
            ).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                ProgressHandler.hideProgressBar()
                if(AccessibilityUtil.isAccessibilityEnabled(context)) {
                    val handler = Handler(Looper.getMainLooper())
                    // With TalkBack running, moving focus waits delayForTalkback (1000 ms) after
                    // the dialog is dismissed.
                    handler.postDelayed({ moveToTopError() }, delayForTalkback)
                } else {
                    moveToTopError()
                }
                viewModel.showError.postValue("")
            }.create()

            "UNRECOVERABLE_CHANGE_PASSWORD_ERROR" -> AuthDialog(
                requireContext(),
                viewModel.generateErrorTitle(requireContext(), alertText),
                viewModel.generateErrorMessage(requireContext(), alertText)
            ).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                // An unrecoverable error reports failure to the handler built from the last
                // response, then finishes the activity without resetting showError.
                viewModel.changePasswordHandler.onFailure(
                    viewModel.buildAuthError(
                        viewModel.changePasswordResponse
                    )
                )
                activity?.finish()
            }.create()
            "no_internet_connection_available" -> AuthDialog(
                requireContext(),
                requireContext().getString(R.string.kpca_error_no_internet_connection),
                requireContext().getString(R.string.kpca_error_please_check_network)
            ).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                ProgressHandler.hideProgressBar()
                viewModel.showError.postValue("")
            }.create()
            else -> AuthDialog(
                requireContext(),
                viewModel.generateErrorTitle(requireContext(), alertText),
                viewModel.generateErrorMessage(requireContext(), alertText)
            ).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                viewModel.changePasswordHandler.onFailure(
                    viewModel.buildAuthError(
                        viewModel.changePasswordResponse
                    )
                )
                viewModel.showError.postValue("")
            }.create()
        }
    }

    /**
     * Returns null, so no dialog appears, when the error lacks a title or description. Dismissing
     * clears tempPasswordError; the observer then sees null and shows nothing.
     */
    internal fun generateTempAlertDialog(error: AuthError): AlertDialog? {
        val title = error.title
        val description = error.description
        return if(title != null && description != null) {
            AuthDialog(
                requireContext(),
                title,
                description
            ).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                viewModel.tempPasswordError.value?.let { viewModel.tempPasswordError.postValue(null) }
            }.create()
        } else {
            null
        }
    }


    /**
     * Expects child 0 of the container to carry the label description and child 1 to be the
     * message TextView. It joins them as "label\nmessage" and links the container to its EditText
     * for TalkBack.
     */
    internal fun setErrorAccessibilityLabel(errorContainer: LinearLayout, editText: EditText) {
        val label = errorContainer.getChildAt(0).contentDescription.toString() + "\n"
        val message = (errorContainer.getChildAt(1) as TextView).text.toString()
        errorContainer.contentDescription = label + message
        errorContainer.labelFor = editText.id
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and start
     * again with the current values when a new view is created.
     */
    private fun setObservers() {
        viewModel.closePageFlag.observe(viewLifecycleOwner) {
            if (it) {
                activity?.finish()
            }
        }

        viewModel.showError.observe(viewLifecycleOwner) {
            // The !! requires that null is never posted to showError; an empty string is the "no
            // dialog" value.
            generateAlertDialog(it!!)?.show()
        }

        // Each field observer shows the container while an error type is set and hides it when the
        // value is null.
        viewModel.oldPasswordError.observe(viewLifecycleOwner) {
            viewModel.oldPasswordError.value?.let { error ->
                showOldPasswordError(error)
            }
            if (viewModel.oldPasswordError.value == null) {
                hideOldPasswordError()
            }
        }

        viewModel.newPasswordError.observe(viewLifecycleOwner) {
            viewModel.newPasswordError.value?.let { error ->
                showNewPasswordError(error)
            }
            if (viewModel.newPasswordError.value == null) {
                hideNewPasswordError()
            }
        }

        viewModel.retypePasswordError.observe(viewLifecycleOwner) {
            viewModel.retypePasswordError.value?.let { error ->
                showRetypePasswordError(error)
            }
            if (viewModel.retypePasswordError.value == null) {
                hideRetypeNewPasswordError()
            }
        }

        viewModel.tempPasswordError.observe(viewLifecycleOwner) {
            viewModel.tempPasswordError.value?.let { error ->
                generateTempAlertDialog(error)?.show()
            }
        }
    }

    /**
     * Called from onViewCreated after makeTitleMultiLine, so the replaced title can also wrap.
     */
    internal fun temporaryPasswordSetup() {
        binding?.kpcaTempPasswordDescriptionText?.visibility = View.VISIBLE
        binding?.changePwAppbar?.title = getString(R.string.kpca_temporary_password_title)
    }

    /**
     * Sets all three attempted flags, so later edits and focus changes run the cross-field match
     * checks.
     */
    private fun markAllEntriesAsAttempted() {
        if (!viewModel.originalPasswordAttempted) {
            viewModel.originalPasswordAttempted = true
        }
        if (!viewModel.newPasswordAttempted) {
            viewModel.newPasswordAttempted = true
        }
        if (!viewModel.retypePasswordAttempted) {
            viewModel.retypePasswordAttempted = true
        }
    }

    /**
     * Checks the error containers top to bottom and focuses the EditText of the first visible one.
     * When no error is visible, focus does not change.
     */
    private fun moveToTopError() {
        if (binding?.kpcaChangePwErrorOldPwContainer?.visibility == View.VISIBLE) {
            binding?.kpcaOldPwEdittext?.requestFocus()
        } else if (binding?.kpcaChangePwNewPwErrorContainer?.visibility == View.VISIBLE) {
            binding?.kpcaNewPwEdittextNew?.requestFocus()
        } else if (binding?.kpcaChangePwRetypePwErrorContainer?.visibility == View.VISIBLE) {
            binding?.kpcaNewPwEdittextRetype?.requestFocus()
        }
    }

    companion object {
        /**
         * Delay in milliseconds before moving focus after the validation dialog closes, used only
         * when accessibility is enabled.
         */
        private const val delayForTalkback = 1000L
    }
}
