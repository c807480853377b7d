/*
 * Collects a member's last name, date of birth, region and medical record number, checks that none
 * is empty, and asks an activity-scoped ForgotUserIDViewModel to look up the matching user ID.
 * Arguments from newInstance carry the environment and client info into the view model in
 * onViewCreated, after which the setup methods bind views, listeners and LiveData observers.
 * Validation methods post visibility values to the view model, and observers apply them to the
 * error containers, so the view model holds the error state rather than the views. The lookup
 * result returns through forgotUserIdResult to updateViews, which shows a success or failure
 * dialog and hands a found ID to the registered OnUserIDFoundListener.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUsernameFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.UserRegions
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.model.response.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactory
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactoryConfiguration
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class ForgotUserIDFragment : Fragment() {
    private val TAG = "ForgotUserID"
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance outlives this fragment;
     * this is why the back, toolbar and success paths all call resetViewValues.
     */
    internal lateinit var viewModel: ForgotUserIDViewModel
    lateinit var lastNameEditText: EditText
    lateinit var lastNameErrorContainer: LinearLayout
    lateinit var lastNameErrorText: TextView
    lateinit var dateOfBirthEditText: EditText
    lateinit var dobErrorContainer: LinearLayout
    lateinit var regionEditText: EditText
    lateinit var regionErrorContainer: LinearLayout
    lateinit var medicalRecordNumberEditText: EditText
    lateinit var mrnErrorContainer: LinearLayout
    lateinit var successAlertDialog: AlertDialog
    lateinit var failureAlertDialog: AlertDialog
    private lateinit var dobErrorText: TextView
    private lateinit var regionErrorText: TextView
    private lateinit var mrnErrorText: TextView
    lateinit var regionDialog: AlertDialog
    lateinit var fixErrorsAlertDialog: AlertDialogFragment
    /**
     * Raw region strings from the kpca_regions resource, loaded in createRegionDialog and passed
     * again in tryGetForgottenUserId to turn the chosen display name into a region code.
     */
    private var regions: Array<String>? = null
    /**
     * Set to today's date by setupDialogs; month follows Calendar's zero-based numbering, so
     * January is 0.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Kept here as well as in the view model so that a listener registered before onViewCreated
     * can still be posted by setObservables.
     */
    internal var callback: OnUserIDFoundListener? = null
    private lateinit var environment: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    lateinit var retrieveUserIDButton: Button
    internal lateinit var sessionController: SessionController
    /**
     * Created by createRegionDialog; tryGetForgottenUserId stops without sending a request while
     * it is still null.
     */
    internal var userRegions: UserRegions? = null
    internal lateinit var mContext: Context
    private lateinit var fragmentHelper: FragmentHelper
    private lateinit var contextThemeWrapper: ContextThemeWrapper
    /**
     * Nullable so onDestroy can drop the view references; the setup methods read it through
     * binding?.let and skip every assignment when it is null.
     */
    internal var binding: KpcaForgotUsernameFragmentBinding? = null
    internal lateinit var networkUtils: NetworkUtils
    internal var deviceLog: KaiserDeviceLog? = null

    /**
     * Reads both serializable arguments with the typed API on Android 13 and later, and with the
     * deprecated cast-based call below that. A missing or wrongly typed value leaves the matching
     * lateinit field unset, and onViewCreated then throws when it reads it, so instances must be
     * built through newInstance.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        arguments?.run {
            val environmentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(environmentKey, EnvironmentConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(environmentKey) as? EnvironmentConfig
            }
            environmentConfig?.let {
                environment = it
            }
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(clientInfoKey, ClientInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(clientInfoKey) as? ClientInfo
            }
            info?.let {
                clientInfo = it
            }
        }
        binding = KpcaForgotUsernameFragmentBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    /**
     * The binding is cleared only when the fragment itself is destroyed, not when its view goes,
     * so it is kept across the whole fragment lifetime.
     */
    override fun onDestroy() {
        deviceLog?.d(TAG, "Forgot User ID Destroyed")
        binding = null
        super.onDestroy()
    }

    /**
     * Chooses one of two key-handling schemes on each start. With accessibility on, Enter moves
     * focus to a shown error or to the next control, and the button is made focusable in touch
     * mode so it can take that focus; otherwise only Enter on the MRN field is handled.
     */
    override fun onStart() {
        super.onStart()
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            retrieveUserIDButton.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else {
            setKeyboardNavigationWhenAccessibilityOff()
        }
        deviceLog?.d(TAG, "Forgot User ID Started")
    }

    /**
     * Fetches each dependency from the Dagger component, then fills the view model before any
     * setup method runs, because the listeners and observers installed below read viewModel.
     * setupDialogs runs last since createRegionDialog reads regionEditText, which setupTextFields
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { mContext = it }
        sessionController = DaggerWrapper.getComponent(requireContext()).sessionController
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        deviceLog = DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper
        contextThemeWrapper = ContextThemeWrapper(
            activity, R.style.kpca_ResultDialog
        )
        viewModel =
            ViewModelProvider(requireActivity())[ForgotUserIDViewModel::class.java]
        viewModel.environmentConfig = environment
        viewModel.clientInfo = clientInfo
        setBackNavigation()
        setObservables()
        setupTextFields()
        setupButtons()
        setupDialogs()
    }

    /**
     * The callback is enabled from the start and bound to the view lifecycle, so it is removed
     * with the view; on back it pops the activity's back stack and clears the shared view model's
     * field values.
     */
    private fun setBackNavigation() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                    viewModel.resetViewValues()
                }
            })
    }

    private fun setupTextFields() {
        setupLastNameEditText()
        setupDateOfBirthEditText()
        setupRegionEditText()
        setupMRNEditText()
    }

    /**
     * Binds the MRN field and its error views, then validates when focus leaves and on each change
     * that leaves text in the field. A change down to empty text does not show the error; only a
     * later loss of focus does.
     */
    private fun setupMRNEditText() {
        binding?.let { binding: KpcaForgotUsernameFragmentBinding ->
            binding.kpcaForgotUserIdMrnEdittext?.let { medicalRecordNumberEditText = it }
            binding.kpcaForgotUserIdErrorMrnContainer?.let { mrnErrorContainer = it }
            binding.kpcaForgotUserIdErrorMrnText?.let { mrnErrorText = it }
        }
        medicalRecordNumberEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean -> if (!hasFocus) checkMrnForError() }
        medicalRecordNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null && charSequence.isNotEmpty()) {
                    checkMrnForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Improved labeling for MRN
        medicalRecordNumberEditText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfo
            ) {
                // Only the spoken description is replaced; every other property comes from the
                // default node info filled by super.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription =
                    resources.getString(R.string.kpca_forgot_user_id_text_edit_medical_record_number_accessibility)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRegionEditText() {
        binding?.let { binding: KpcaForgotUsernameFragmentBinding ->
            binding.kpcaForgotUserIdRegionEdittext?.let { regionEditText = it }
            binding.kpcaForgotUserIdErrorRegionContainer?.let { regionErrorContainer = it }
            binding.kpcaForgotUserIdErrorRegionText?.let { regionErrorText = it }
        }
        regionEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) viewModel.showRegionDialogLiveData.postValue(true)
        }
        regionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null && charSequence.isNotEmpty()) {
                    checkRegionForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Focus opens the date picker, which clears focus at once, so the field is filled only through
     * birthDateLiveData; its observer writes the text, and that change fires the watcher's check.
     */
    private fun setupDateOfBirthEditText() {
        binding?.let { binding: KpcaForgotUsernameFragmentBinding ->
            binding.kpcaForgotUserIdDobEdittext?.let { dateOfBirthEditText = it }
            binding.kpcaForgotUserIdErrorDobContainer?.let { dobErrorContainer = it }
            binding.kpcaForgotUserIdErrorDobText?.let { dobErrorText = it }
        }
        dateOfBirthEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean -> if (hasFocus) showDobDialog() }
        dateOfBirthEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null && charSequence.isNotEmpty()) {
                    checkDobForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun setupButtons() {
        binding?.let { binding: KpcaForgotUsernameFragmentBinding ->
            binding.forgotUserIdAppbar?.let { toolbar ->
                toolbar.setNavigationOnClickListener {
                    this@ForgotUserIDFragment.hideKeyboard()  // extension function
                    fragmentHelper.fragmentOnBackPressedLogic() // Go Back
                    viewModel.resetViewValues()
                }
            }
            binding.retrieveUserIdButton?.let { btn ->
                retrieveUserIDButton = btn
            }
        }
        // The progress bar is shown before validation; the fix-errors path hides it in
        // createFixErrorsAlertDialog and a lookup result hides it in updateViews. The analytics
        // entry at the end is written on every click, whatever the outcome.
        retrieveUserIDButton.setOnClickListener {
            this@ForgotUserIDFragment.hideKeyboard()  // extension function
            ProgressHandler.showProgressBar(requireContext())
            // The network is checked only when all four fields hold text; otherwise every check
            // runs, so each empty field shows its error before the summary dialog appears.
            if (checkAllFields()) {
                if (networkUtils.isNetworkAvailable()) {
                    // Dropping focus fires the lost-focus checks of these two typed fields, which
                    // pass and hide their errors because the fields were just found non-empty.
                    lastNameEditText.clearFocus()
                    medicalRecordNumberEditText.clearFocus()
                    tryGetForgottenUserId()
                } else {
                    networkUtils.showNoNetworkDialog(requireContext())
                }
            } else {
                checkAllErrors()
                createFixErrorsAlertDialog()
                activity?.supportFragmentManager?.let {
                    fixErrorsAlertDialog.show(it, TAG)
                }
            }
            context?.let {
                val libUtil = DaggerWrapper.getComponent(it).libUtil
                libUtil.createAnalyticsEntry(
                    it, "Look up User ID"
                )
            }
        }
    }

    private fun setupDialogs() {
        // Stores today's year, month and day, then builds the region dialog once for this view.
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        regionDialog = createRegionDialog()
    }

    /**
     * Follows the same binding and validation pattern as the MRN field: loss of focus checks the
     * field, and any non-empty change hides the error again.
     */
    private fun setupLastNameEditText() {
        binding?.let { binding: KpcaForgotUsernameFragmentBinding ->
            binding.kpcaForgotUserIdLastNameEdittext?.let { lastNameEditText = it }
            binding.kpcaForgotUserIdErrorLastNameContainer?.let {
                lastNameErrorContainer = it
            }
            binding.kpcaForgotUserIdErrorLastNameText?.let { lastNameErrorText = it }
        }
        lastNameEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean -> if (!hasFocus) checkLastNameForError() }
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null && charSequence.isNotEmpty()) {
                    checkLastNameForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * If the view model is not ready yet, only the field is set and setObservables posts it later;
     * either way the listener ends up in callbackLiveData, which the success dialog in updateViews
     * reads.
     */
    fun setOnUserIDFoundListener(callback: OnUserIDFoundListener) {
        this.callback = callback
        if (this::viewModel.isInitialized)
            viewModel.callbackLiveData.postValue(callback)
    }

    private fun checkAllErrors() {
        checkLastNameForError()
        checkDobForError()
        checkRegionForError()
        checkMrnForError()
    }

    /**
     * Checks the containers in screen order, so with both the last-name and MRN errors shown,
     * focus goes to the last-name field only. Visibility is set by observers of posted values, so
     * it reflects only the posts already delivered.
     */
    internal fun moveToTopError() {
        when {
            lastNameErrorContainer.visibility == View.VISIBLE -> lastNameEditText.requestFocus()
            dobErrorContainer.visibility == View.VISIBLE -> dateOfBirthEditText.requestFocus()
            regionErrorContainer.visibility == View.VISIBLE -> regionEditText.requestFocus()
            mrnErrorContainer.visibility == View.VISIBLE -> medicalRecordNumberEditText.requestFocus()
        }
    }

    /**
     * Posts VISIBLE for empty text and GONE otherwise, and a value of only spaces counts as
     * filled. On error it also rebuilds the container's spoken label. The date, MRN and region
     * checks below follow the same pattern for their own fields.
     */
    internal fun checkLastNameForError() {
        if (!(lastNameEditText.text != null && lastNameEditText.text.isNotEmpty())) {
            viewModel.lastNameErrorVisibilityLiveData.postValue(View.VISIBLE)
            setErrorAccessibilityLabel(lastNameErrorContainer, lastNameEditText)
        } else
            viewModel.lastNameErrorVisibilityLiveData.postValue(View.GONE)
    }

    internal fun checkDobForError() {
        if (!(dateOfBirthEditText.text != null && !dateOfBirthEditText.text.isEmpty())) {
            viewModel.dobErrorVisibilityLiveData.postValue(View.VISIBLE)
            setErrorAccessibilityLabel(dobErrorContainer, dateOfBirthEditText)
        } else
            viewModel.dobErrorVisibilityLiveData.postValue(View.GONE)
    }

    internal fun checkMrnForError() {
        if (!(medicalRecordNumberEditText.text != null && medicalRecordNumberEditText.text.isNotEmpty())) {
            viewModel.mrnErrorVisibilityLiveData.postValue(View.VISIBLE)
            setErrorAccessibilityLabel(mrnErrorContainer, medicalRecordNumberEditText)
        } else
            viewModel.mrnErrorVisibilityLiveData.postValue(View.GONE)
    }

    internal fun checkRegionForError() {
        if (!(regionEditText.text != null && regionEditText.text.isNotEmpty())) {
            viewModel.regionErrorVisibilityLiveData.postValue(View.VISIBLE)
            setErrorAccessibilityLabel(regionErrorContainer, regionEditText)
        } else
            viewModel.regionErrorVisibilityLiveData.postValue(View.GONE)
    }

    /**
     * True only when all four fields hold at least one character. This uses the same rule as the
     * single-field checks, so a false result always leaves at least one error shown after
     * checkAllErrors.
     */
    internal fun checkAllFields(): Boolean = (lastNameEditText.text != null && lastNameEditText.text.isNotEmpty()
            && dateOfBirthEditText.text != null && dateOfBirthEditText.text.isNotEmpty()
            && regionEditText.text != null && regionEditText.text.isNotEmpty()
            && medicalRecordNumberEditText.text != null && medicalRecordNumberEditText.text.isNotEmpty())

    /**
     * Builds a buttonless list dialog whose positive listener fires on selection: it writes the
     * chosen name into the field, posts false so the observer does not reopen the dialog, and
     * clears focus. When the field already holds a value, the list is scrolled to that entry.
     */
    internal fun createRegionDialog(): AlertDialog {
        val config = KpCustomDialogFactoryConfiguration()
        config.context = context
        userRegions = UserRegions()
        regions = resources.getStringArray(R.array.kpca_regions)
        config.content = userRegions?.getRegionNames(regions!!)
        config.title = resources.getString(R.string.kpca_forgot_user_id_select_a_region)
        config.numberOfButtons = 0
        config.finishWhenSelectionMade = true
        config.positiveListener = DialogInterface.OnClickListener { _, _ ->
            config.dismissDialog()
            viewModel.showRegionDialogLiveData.postValue(false)
            regionEditText.setText(config.selectedItem as String)
            this@ForgotUserIDFragment.hideKeyboard()
            regionEditText.clearFocus()
        }
        config.dialogType = KpCustomDialogFactoryConfiguration.DialogType.List
        // Only a non-blank current value becomes the preselected entry, so a field holding only
        // spaces opens the list at the top.
        if (regionEditText.text != null && regionEditText.text!!.isNotBlank()) {
            config.loadedValue = regionEditText.text.toString()
        }
        val alertDialog: AlertDialog = KpCustomDialogFactory.createDialog(config) as AlertDialog
        // Outside taps and back do not cancel it; the key listener added in displayRegionDialog is
        // the other way to close it without choosing.
        alertDialog.setCancelable(false)
        alertDialog.listView.isScrollbarFadingEnabled = false
        // Finds the first entry equal to the loaded value. For content [A, B, C] and value B,
        // index 1 matches, index jumps to 3, the increment makes it 4 and the loop ends with
        // position 1; with no match the position stays 0.
        if (config.loadedValue != null) {
            var listViewScrollPosition = 0
            val list = config.content?.toTypedArray()
            if (list != null) {
                var index = 0
                while (index < list.size) {
                    if (list[index] == config.loadedValue) {
                        listViewScrollPosition = index
                        index = list.size // ends the loop at the first match
                    }
                    index++
                }
            }
            config.contentView?.let { (it as ListView).setSelection(listViewScrollPosition) }
        }
        return alertDialog
    }

    /**
     * Shows the dialog only when it is hidden, but installs the key listener again on each call.
     * Any key on the dialog, back included, dismisses it and revalidates the region, and returning
     * false leaves the event unconsumed.
     */
    internal fun displayRegionDialog() {
        if (!regionDialog.isShowing) {
            regionEditText.clearFocus()
            this@ForgotUserIDFragment.hideKeyboard() // extension function
            regionDialog.show()
        }
        regionDialog.setOnKeyListener(DialogInterface.OnKeyListener { _: DialogInterface?, _: Int, _: KeyEvent? ->
            regionEditText.clearFocus()
            regionDialog.dismiss()
            checkRegionForError()
            false
        })
    }

    private fun showRegionDialog() {
        if (!regionDialog.isShowing) {
            displayRegionDialog()
        }
    }

    /**
     * Clearing focus first lets a later tap focus the field again and reopen the picker. The
     * picker goes on the activity's fragment manager with no tag.
     */
    private fun showDobDialog() {
        dateOfBirthEditText.clearFocus()
        this@ForgotUserIDFragment.hideKeyboard()
        DatePickerDialogFragment.newInstance().show(requireActivity().supportFragmentManager, null)
    }

    internal fun createFixErrorsAlertDialog() {
        // Hides the progress bar here because this path ends the click without any network call.
        ProgressHandler.hideProgressBar()
        val title = requireContext().getString(R.string.kpca_error_invalid_entry)
        val description = requireContext().getString(R.string.kpca_error_exists_msg)
        fixErrorsAlertDialog = AlertDialogFragment.newInstance(
            title, description, null, AlertDialogButtonOptions.KEEP_FRAGMENT_DISMISS
        )
    }

    /**
     * Reads the date from birthDateLiveData rather than from the field, then parses and reformats
     * it with MM/dd/yyyy, so a lenient parse turns 2/3/1990 into 02/03/1990. If parsing fails,
     * birthDate stays null and no request is sent.
     */
    private fun tryGetForgottenUserId() {
        var birthDate: String? = null
        val birthDateString = viewModel.birthDateLiveData.value
        try {
            val date = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(birthDateString)
            birthDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
            deviceLog?.d(TAG, "Date formatted.")
        } catch (exception: ParseException) {
            deviceLog?.d(TAG, "Failed to parse date.")
        }
        val medicalRecordNumber = medicalRecordNumberEditText.text.toString()
        // Returns without a request when the region dialog has never been built.
        userRegions ?: return
        var regionCode = ""
        // With a null or empty region array, regionCode stays empty and the request is still sent
        // with it.
        regions?.takeUnless { it.isEmpty() }?.let { array ->
            regionCode = userRegions!!.getSelectedRegionCode(
                array, regionEditText.text.toString()
            )
        }
        val lastName = lastNameEditText.text.toString()
        if (birthDate != null) viewModel.getForgottenUserId(
            birthDate, medicalRecordNumber, regionCode, lastName
        )
    }

    /**
     * A null result changes nothing. A success shows a dialog only when the response carries a
     * userid, and a failure always shows the error's title and description; both dialogs can be
     * closed only through their buttons.
     */
    internal fun updateViews(result: Result<ForgotUserIdResponse, AuthError>?) {
        result?.run {
            ProgressHandler.hideProgressBar()
            map { forgotUserIdResponse ->
                forgotUserIdResponse.userid?.let { userID ->
                    successAlertDialog = AlertDialog.Builder(contextThemeWrapper)
                        .setTitle(R.string.kpca_dialog_user_id_retrieved_title)
                        .setMessage(R.string.kpca_dialog_user_id_retrieved_body).setCancelable(false)
                        .setPositiveButton(R.string.kpca_sign_in) { _: DialogInterface?, _: Int ->
                            viewModel.callbackLiveData.value?.onUserFound(
                                userID
                            )
                            // The found ID is also kept on the session controller as the username
                            // hint, then the fragment goes back and both the field values and the
                            // result are cleared.
                            sessionController.autoFillUsernameHint = userID
                            fragmentHelper.fragmentOnBackPressedLogic()
                            viewModel.resetViewValues()
                            viewModel.resetResult()
                        }.create()
                    successAlertDialog.show()
                }
            }.mapFailure { error: AuthError ->
                // on FAILURE - show dialog with error message.
                val alertDialogBuilder = AlertDialog.Builder(
                    ContextThemeWrapper(context, R.style.kpca_ResultDialog)
                ).setTitle(error.title).setMessage(error.description).setCancelable(false)
                    .setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        // Clearing the result on dismiss resets forgotUserIdResult in the shared
                        // view model once the user has seen the error.
                        viewModel.resetResult()
                    }
                // For a locked account, AuthErrorDialog adds a call button at the positive
                // position, and the dismiss action is set again as the negative button.
                if (BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.ACCOUNT_LOCKED) {
                    AuthErrorDialog.addCallButton(
                        alertDialogBuilder, requireContext(), AuthErrorDialog.ButtonPosition.POSITIVE, false
                    )
                    alertDialogBuilder.setNegativeButton(
                        context?.getString(R.string.kpca_dismiss_button)
                    ) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        viewModel.resetResult()
                    }
                }
                failureAlertDialog = alertDialogBuilder.create()
                failureAlertDialog.show()
                // Each failure shown also records its code, title and description as an analytics
                // error entry.
                val libUtil = DaggerWrapper.getComponent(requireContext()).libUtil
                libUtil.createErrorAnalyticsEntry(
                    requireContext(), error.code, error.title, error.description
                )
            }
        }
    }

    /**
     * Expects the container's first child to carry a content description and its second child to
     * be a TextView. The spoken label becomes that description, a newline, then the error text,
     * and labelFor ties the container to the field for accessibility services.
     */
    internal fun setErrorAccessibilityLabel(errorContainer: LinearLayout, editText: EditText) {
        val errorImageContentDescription = errorContainer.getChildAt(0).contentDescription.toString()
        val combinedContentDescriptionError = errorImageContentDescription + "\n" + (errorContainer.getChildAt(1) as TextView).text
        errorContainer.contentDescription =
            combinedContentDescriptionError // TalkBack reads this combined content description
        errorContainer.labelFor = editText.id
    }

    /**
     * Handles only Enter on key-up in the MRN field: it validates, hides the keyboard and consumes
     * the event, while every other key and action returns false and reaches default handling.
     */
    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        // Keyboard Navigation
        lastNameEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        medicalRecordNumberEditText.setOnKeyListener { _: View?, keyCode: Int, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP) { // ACTION DOWN is not handled.
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        checkMrnForError()
                        this@ForgotUserIDFragment.hideKeyboard() // extension function
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Enter key-down validates the field and key-up moves focus: to the error container when it is
     * shown, otherwise to the next control. Both Enter actions are consumed, while other keys
     * return false. Because validation posts its result, key-up sees visibility only after the
     * post has been delivered.
     */
    internal fun setErrorFocusingForAccessibility() {
        // Keyboard Navigation
        lastNameEditText.setOnKeyListener { _: View?, keyCode: Int, keyEvent: KeyEvent ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        checkLastNameForError()
                    } else {
                        if (lastNameErrorContainer.visibility == View.VISIBLE) {
                            lastNameErrorContainer.requestFocus()
                            this@ForgotUserIDFragment.hideKeyboard() // extension function
                        } else
                            dateOfBirthEditText.requestFocus()
                    }
                }
                else -> {
                    return@setOnKeyListener false
                }
            }
            true
        }
        // Same scheme as the last-name field, except that the next control after the MRN field is
        // the retrieve button.
        medicalRecordNumberEditText.setOnKeyListener { _: View?, keyCode: Int, keyEvent: KeyEvent ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        checkMrnForError()
                    } else {
                        if (mrnErrorContainer.visibility == View.VISIBLE) {
                            mrnErrorContainer.requestFocus()
                            this@ForgotUserIDFragment.hideKeyboard() // extension function
                        } else
                            retrieveUserIDButton.requestFocus()
                    }
                }
                else -> {
                    return@setOnKeyListener false
                }
            }
            true
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner and so stops with the view. They turn posted
     * values into view changes: results go to updateViews, dialog flags open dialogs, the birth
     * date goes into its field, and visibility ints go onto the error containers.
     */
    internal fun setObservables() {
        viewModel.forgotUserIdResult.observe(
            viewLifecycleOwner
        ) { updateViews(it) }
        // Posts a listener that was registered before the view model existed, so callbackLiveData
        // holds it by the time a success dialog reads it.
        callback?.let { viewModel.callbackLiveData.postValue(it) }
        viewModel.showRegionDialogLiveData.observe(viewLifecycleOwner) { shouldShow: Boolean ->
            if (shouldShow) showRegionDialog()
        }
        viewModel.showDobDialogLiveData.observe(viewLifecycleOwner) { shouldShow: Boolean ->
            if (shouldShow) showDobDialog()
        }
        viewModel.birthDateLiveData.observe(
            viewLifecycleOwner
        ) { value -> value?.let { dateOfBirthEditText.setText(it) } }
        viewModel.lastNameErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            lastNameErrorContainer.visibility = visibility
        }
        viewModel.dobErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            dobErrorContainer.visibility = visibility
        }
        viewModel.regionErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            regionErrorContainer.visibility = visibility
        }
        viewModel.mrnErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            mrnErrorContainer.visibility = visibility
        }
    }

    companion object {
        private const val environmentKey = "environment"
        private const val clientInfoKey = "clientInfoKey"
        private const val delayForTalkback = 1500L
        /**
         * Serializes the environment and a copy of the client info rebuilt from its first six
         * components, so the caller's ClientInfo object itself is left unchanged.
         */
        fun newInstance(environment: EnvironmentConfig, clientInfo: ClientInfo):
                ForgotUserIDFragment {
            return ForgotUserIDFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(environmentKey, environment)
                    // the seventh property is cleared before the client info goes into the bundle
                    putSerializable(
                        clientInfoKey,
                        clientInfo.copy(
                            clientInfo.component1(), clientInfo.component2(), clientInfo.component3(),
                            clientInfo.component4(), clientInfo.component5(), clientInfo.component6(), null
                        )
                    )
                }
            }
        }
    }
}
