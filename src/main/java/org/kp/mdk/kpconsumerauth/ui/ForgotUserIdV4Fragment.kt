/*
 * Drives a screen where a user recovers a user ID by giving an email or an mrn, plus name, date of
 * birth and care region. Each field is checked, then the request is sent. Text watchers copy each
 * field into LiveData on ForgotUserIdV4ViewModel. Observers hand every change to the view model's
 * checks through startCountdown, and error observers turn the resulting error states into shown or
 * hidden messages. setBindingBehaviors, setObservables and setTextEntryBehavior all use viewModel,
 * so onViewCreated fetches it before calling them. The continue button then shows an error summary
 * dialog or launches requestUserId on an IO executor, and requestSuccess hides progress and opens
 * the result screen.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.SuppressLint
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Locale
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUserIdV4FragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

/**
 * Analytics entries for load time, request time, back taps, repeated continue taps and error
 * summaries are recorded through the view model alongside the form logic.
 */
class ForgotUserIdV4Fragment : Fragment() {

    /**
     * Nullable because it only exists between onCreateView and onDestroyView; every use goes
     * through ?. so late callbacks do nothing once the view is gone.
     */
    internal var binding: KpcaForgotUserIdV4FragmentBinding? = null

    // Taken at construction, so a fragment the system recreates also gets a real start point.
    private val fragmentLoadStartTime: Long = System.currentTimeMillis()
    /**
     * Set on each continue tap and read when requestSuccess fires, so the logged request time
     * covers validation, the network check and the request itself.
     */
    private var actionStartTime: Long = 0L
    /**
     * Counts continue taps in a row. Every other interaction, and a successful request, sets it
     * back to 0, so a value above 1 means continue was tapped again with nothing else in between.
     */
    private var continuedMashed = 0

    companion object {

        /**
         * Returns a fresh instance with no arguments; the fragment reads no arguments bundle.
         */
        fun newInstance(): ForgotUserIdV4Fragment {
            return ForgotUserIdV4Fragment()
        }
    }

    internal lateinit var viewModel: ForgotUserIdV4ViewModel
    /**
     * Created on the first continue tap that passes validation and reused afterwards; it is
     * internal, so it can be assigned before that tap instead.
     */
    internal var networkUtils: NetworkUtils? = null

    /**
     * Regex source used to strip every whitespace character from date of birth and name values
     * before they are stored in the view model.
     */
    internal var spacePattern = "\\s"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KpcaForgotUserIdV4FragmentBinding.inflate(inflater, container, false)
        // The binding was just assigned, so the cast only fails if inflation itself failed.
        return binding?.root as View
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so field values and error states survive view recreation while
        // the fragment stays on the back stack.
        viewModel = ViewModelProvider(this).get(ForgotUserIdV4ViewModel::class.java)
        setBindingBehaviors(binding)
        setObservables()
        setTextEntryBehavior()

        // Measures from construction to a ready view with listeners and observers attached, and
        // reports it as a load-time entry.
        val loadTime = System.currentTimeMillis() - fragmentLoadStartTime
        viewModel.createDynatraceEntry(context, "mobileapp:consumer-sign-on:forgot-userid:perf-loading-action-time", KPAnalytics.EventType.OTHERS, loadTime)
    }

    internal fun setBindingBehaviors(binding: KpcaForgotUserIdV4FragmentBinding?) {
        // Opening the picker on ACTION_UP and returning true consumes the tap. The text field's
        // own touch handling never runs, so no cursor or keyboard appears; every other action
        // returns false.
        binding?.kpcaForgotUserIdNativeDobLayout?.editText?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    onDobClicked()
                    true
                }
                else -> false
            }
        }
        // Covers focus that arrives without a tap, such as IME navigation from another field. The
        // picker opens and the field is marked edited, so its error may show.
        binding?.kpcaForgotUserIdNativeDobLayout?.editText?.setOnFocusChangeListener { v, hasFocus ->
            continuedMashed = 0
            if (hasFocus) {
                hideKeyboard()
                viewModel.dobHasBeenEdited = true
                onDobClicked()
            }
        }
        // The region field acts as a button: not focusable, no input type and no cursor, so no
        // keyboard ever opens. A tap opens the options dialog instead.
        binding?.kpcaForgotUserIdNativeAreaLayout?.editText?.apply {
            // Runs once during setup rather than per interaction, so it only clears the counter at
            // bind time.
            continuedMashed = 0
            isFocusable = false
            isClickable = true
            isCursorVisible = false
            isLongClickable = false
            inputType = InputType.TYPE_NULL
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = "Region selector. Double tap to choose a region"
            setOnClickListener {
                viewModel.careRegionHasBeenEdited = true
                // The callback writes the chosen region's display name into the area edit text; a
                // null region sets null text.
                viewModel.showOptionsDialog(requireContext()) { careRegion ->
                    binding.kpcaForgotUserIdNativeAreaEdittext?.setText(careRegion?.getDisplayName(requireContext()))
                }
            }
            // DOWN marks the region edited and checks it right away, so an empty region can show
            // its error while pressed. UP calls performClick, which runs the click listener above.
            // Both return true, and other actions return false.
            setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                        viewModel.careRegionHasBeenEdited = true
                        viewModel.checkCareRegionNotEmpty(viewModel.careRegion.value)
                    }
                    MotionEvent.ACTION_UP -> {
                        isPressed = false
                        view.performClick()
                    }
                    else -> return@setOnTouchListener false
                }
                return@setOnTouchListener true
            }
        }

        // Switches to the email tab: helper text changes, and only the email container is visible.
        // The continue button later uses this visibility to decide which path to validate and
        // send.
        binding?.kpcaButtonOptionEmail?.setOnClickListener {
            hideKeyboard()
            continuedMashed = 0
            binding?.kpcaForgotUserIdV4HelperTextField?.text = requireContext().getString(R.string.kpca_forgot_user_id_v4_helper_text_email)
            binding?.kpcaForgotUserIdNativeEmailFormsContainer?.visibility = View.VISIBLE
            binding?.kpcaForgotUserIdNativeMrnFormsContainer?.visibility = View.GONE
        }

        // Mirror of the email tab: shows the mrn container and hides the email one.
        binding?.kpcaButtonOptionMrn?.setOnClickListener {
            hideKeyboard()
            continuedMashed = 0
            binding?.kpcaForgotUserIdV4HelperTextField?.text = requireContext().getString(R.string.kpca_forgot_user_id_v4_heper_text_mrn)
            binding?.kpcaForgotUserIdNativeMrnFormsContainer?.visibility = View.VISIBLE
            binding?.kpcaForgotUserIdNativeEmailFormsContainer?.visibility = View.GONE
        }

        binding?.kpcaForgotUserIdNativeContinueButton?.setOnClickListener {
            actionStartTime = System.currentTimeMillis()

            // The counter goes up before the check, so the first tap gives 1 and logs nothing. A
            // second tap with nothing in between gives 2 and logs an entry with the count 2.
            if (++continuedMashed > 1) {
                viewModel.createDynatraceEntry(context,
                    "mobileapp:consumer-sign-on:forgot-userid:perf-button-mash",
                    KPAnalytics.EventType.OTHERS,
                    null,
                    continuedMashed)
            }

            hideKeyboard()
            // Records which tab continue was pressed on. If neither container is visible, neither
            // flag is set.
            if (binding?.kpcaForgotUserIdNativeEmailFormsContainer?.visibility == View.VISIBLE) {
                viewModel.isContinuePressedOnEmailTab = true
            } else if (binding?.kpcaForgotUserIdNativeMrnFormsContainer?.visibility == View.VISIBLE) {
                viewModel.isContinuePressedOnMrnTab = true
            }
            // The boolean tells getErrorSummary whether the email tab is active; its result is the
            // number of fields in error, and 0 lets the request go ahead.
            val errorCount = viewModel.getErrorSummary(binding?.kpcaForgotUserIdNativeEmailFormsContainer?.isVisible == true)
            if (errorCount < 1) {
                val mrnSelected = binding?.kpcaForgotUserIdNativeMrnFormsContainer?.isVisible == true
                val mrn = viewModel.mrn.value
                // Only the email is trimmed here; the other values are taken as stored by the text
                // watchers.
                val email = viewModel.email.value?.trim()
                val dob = viewModel.dob.value
                val firstName = viewModel.firstName.value
                val lastName = viewModel.lastName.value
                // Built lazily from the activity on first use, then reused on later taps.
                if (networkUtils == null)
                    networkUtils = NetworkUtils(requireActivity())
                networkUtils?.let { nullSafeNetworkUtils ->
                    when (!nullSafeNetworkUtils.isNetworkAvailable()) {
                        true -> {
                            nullSafeNetworkUtils.showNoNetworkDialog(null, null)
                        }
                        else -> {
                            ProgressHandler.showProgressBar(requireContext())
                            // The request data is stored on the view model before the background
                            // call, so requestUserId reads it rather than taking the fields as
                            // parameters.
                            viewModel.createUserIDRequestData(mrnSelected, mrn, email, dob, firstName, lastName)
                            // Captured on the main thread; requireContext throws when the fragment
                            // is not attached, so it is not called from inside the IO block.
                            val context = requireContext()
                            DaggerWrapper.getComponent(context).getExecutor().launchIO {
                                viewModel.requestUserId(context)
                            }
                        }
                    }
                }
            } else {
                ProgressHandler.showProgressBar(requireContext())
                // Chooses the plural message when more than one field is in error, for example 3
                // errors gives the plural string formatted with 3. Exactly 1 gives the singular
                // message.
                val errorMessage = if (errorCount > 1) {
                    requireContext().getString(R.string.kpca_forgot_user_id_v4_errors_summary_message, errorCount)
                } else {
                    requireContext().getString(R.string.kpca_forgot_user_id_v4_error_summary_message)
                }

                val title = requireContext().getString(R.string.kpca_forgot_user_id_v4_error_summary_title)
                val alertDialogFragment = AlertDialogFragment.newInstance(
                    title,
                    errorMessage,
                    true
                )

                // Logs the same title and message the user sees as an error entry before the
                // dialog is shown.
                viewModel.createDynatraceError(context, "mobileapp:consumer-sign-on:forgot-userid:errors-all", title, errorMessage)

                alertDialogFragment.show(parentFragmentManager, null)
            }
        }

        // Each text field's touch listener marks the field edited on ACTION_UP and passes a 1000
        // value and a check of the current text to startCountdown. It returns false so the field
        // still handles the tap normally and gets focus and a keyboard.
        binding?.kpcaForgotUserIdNativeFirstNameEdittext?.setOnTouchListener { _, p1 ->
            continuedMashed = 0
            when (p1.action) {
                MotionEvent.ACTION_UP -> {
                    viewModel.firstNameHasBeenEdited = true
                    viewModel.startCountdown(1000) {
                        viewModel.checkFirstNameForErrors(binding?.kpcaForgotUserIdNativeFirstNameEdittext?.text.toString())
                    }
                }
            }
            return@setOnTouchListener false

        }
        binding?.kpcaForgotUserIdNativeLastNameEdittext?.setOnTouchListener { _, p1 ->
            continuedMashed = 0
            when (p1.action) {
                MotionEvent.ACTION_UP -> {
                    viewModel.lastNameHasBeenEdited = true
                    viewModel.startCountdown(1000) {
                        viewModel.checkLastNameForErrors(binding?.kpcaForgotUserIdNativeLastNameEdittext?.text.toString())
                    }
                }
            }
            return@setOnTouchListener false
        }
        binding?.kpcaForgotUserIdNativeEmailEdittext?.setOnTouchListener { _, p1 ->
            continuedMashed = 0
            when (p1.action) {
                MotionEvent.ACTION_UP -> {
                    viewModel.emailHasBeenEdited = true
                    viewModel.startCountdown(1000) {
                        viewModel.checkForEmailErrors(binding?.kpcaForgotUserIdNativeEmailEdittext?.text.toString())
                    }
                }
            }
            return@setOnTouchListener false
        }
        // IME next on email moves focus to first name and passes a check of the email text to
        // startCountdown. Any other action returns false so the default handling applies.
        binding?.kpcaForgotUserIdNativeEmailEdittext?.setOnEditorActionListener { v, actionId, event ->
            continuedMashed = 0
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    binding?.kpcaForgotUserIdNativeFirstNameEdittext?.requestFocus()
                    viewModel.startCountdown(1000) {
                        viewModel.checkForEmailErrors(binding?.kpcaForgotUserIdNativeEmailEdittext?.text.toString())
                    }
                }
                else -> return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }
        // On IME next, first name is checked at once, not through startCountdown, before focus
        // moves to last name.
        binding?.kpcaForgotUserIdNativeFirstNameEdittext?.setOnEditorActionListener { v, actionId, event ->
            continuedMashed = 0
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    viewModel.checkFirstNameForErrors(binding?.kpcaForgotUserIdNativeFirstNameEdittext?.text.toString())
                    binding?.kpcaForgotUserIdNativeLastNameEdittext?.requestFocus()
                }
                else -> return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }
        binding?.kpcaForgotUserIdNativeLastNameEdittext?.setOnEditorActionListener { v, actionId, event ->
            continuedMashed = 0
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    viewModel.checkLastNameForErrors(binding?.kpcaForgotUserIdNativeLastNameEdittext?.text.toString())
                    // Moving focus into the date of birth field opens the picker through its focus
                    // listener when that field is the date of birth layout's edit text.
                    binding?.kpcaForgotUserIdNativeDobEdittext?.requestFocus()
                }
                else -> return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }
        binding?.kpcaForgotUserIdNativeDobEdittext?.setOnEditorActionListener { v, actionId, event ->
            continuedMashed = 0
            when (actionId) {
                // Done on the date of birth field only moves focus to the continue button; it does
                // not press it.
                EditorInfo.IME_ACTION_DONE -> {
                    binding?.kpcaForgotUserIdNativeContinueButton?.requestFocus()
                }
                else -> return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }
        // No input type, so no keyboard can type into the date; the value only comes from the
        // picker. It stays focusable so IME navigation can reach it and trigger the focus
        // listener.
        binding?.kpcaForgotUserIdNativeDobEdittext?.apply {
            isFocusable = true
            isClickable = true
            inputType = InputType.TYPE_NULL
            contentDescription = "Date of birth, double tap to select"
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            setOnClickListener {
                onDobClicked()
            }
        }
        binding?.kpcaForgotUserIdNativeLastNameEdittext?.setOnClickListener {
            continuedMashed = 0
            viewModel.lastNameHasBeenEdited = true
        }
        // Gaining focus marks the mrn edited before the check. Losing focus also checks it and
        // restores the layout hint from the mrn string resource.
        binding?.kpcaForgotUserIdNativeMrnLayout?.editText?.setOnFocusChangeListener { v, hasFocus ->
            continuedMashed = 0
            when {
                hasFocus -> {
                    viewModel.mrnHasBeenEdited = true
                    viewModel.startCountdown(1000) {
                        viewModel.checkMrnForErrors(binding?.kpcaForgotUserIdNativeMrnLayout?.editText?.text.toString())
                    }
                }
                !hasFocus -> {
                    viewModel.startCountdown(1000) {
                        viewModel.checkMrnForErrors(binding?.kpcaForgotUserIdNativeMrnLayout?.editText?.text.toString())
                    }
                    binding?.kpcaForgotUserIdNativeMrnLayout?.hint = requireContext().getString(R.string.kpca_forgot_user_id_v4_text_mrn)
                }
            }
        }
        // Toolbar up and system back both log the same tap entry and pop this fragment off the
        // parent back stack.
        binding?.kpcaForgotUserIdV4Toolbar?.setNavigationOnClickListener {
            continuedMashed = 0
            viewModel.createDynatraceEntry(context, "mobileapp:consumer-sign-on:signin-help-forgot-userid-back", KPAnalytics.EventType.TAP)
            parentFragmentManager.popBackStack()
        }

        // Registered with this fragment as lifecycle owner, so the callback only takes part while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            continuedMashed = 0
            viewModel.createDynatraceEntry(context, "mobileapp:consumer-sign-on:signin-help-forgot-userid-back", KPAnalytics.EventType.TAP)
            parentFragmentManager.popBackStack()
        }
    }

    internal fun onDobClicked() {
        // MaterialDatePicker works in UTC milliseconds, so the calendar is set to UTC to keep the
        // 120-year subtraction on the same day boundaries.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val gregorianCalendar = Calendar.getInstance().also {
            it.timeZone = TimeZone.getTimeZone("UTC")
            it.timeInMillis = today
        }
        // earliest selectable date of birth is 120 years back
        gregorianCalendar.add(Calendar.YEAR, -120)
        val start = gregorianCalendar.timeInMillis

        val dateValidator = object : CalendarConstraints.DateValidator {
            // Allows every day from start to today inclusive.
            override fun isValid(date: Long): Boolean = date in start..today

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
            }
        }

        // setEnd uses today minus 86,400,000 ms, which is one day, for the range the picker can
        // page through. The validator above still decides which days can be picked.
        val constraintsBuilderAll = CalendarConstraints.Builder()
            .setEnd(today - 24 * 60 * 60 * 1000)
            .setStart(start)
            .setValidator(dateValidator)
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.kpca_date_picker_theme)
            .setTitleText(R.string.kpca_select_date)
            .setCalendarConstraints(constraintsBuilderAll.build())
            .setTextInputFormat(SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()))
            .build()

        datePicker.addOnPositiveButtonClickListener {
            it?.let { it1 ->
                val formatter =
                    SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).also {
                            sdf -> sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
                    }
                // Setting this text fires the date of birth text watcher, which stores the value
                // in the view model; the dob observer then schedules its check.
                binding?.kpcaForgotUserIdNativeDobEdittext?.setText(formatter.format(it1))
            }
        }
        // Cancelling still marks the date edited and schedules a check of the current text, so an
        // empty date can show its error after the picker is dismissed.
        datePicker.addOnNegativeButtonClickListener {
            viewModel.dobHasBeenEdited = true
            viewModel.startCountdown(1000) {
                viewModel.checkForDobErrors(binding?.kpcaForgotUserIdNativeDobEdittext?.text.toString())
            }
        }
        datePicker.show(parentFragmentManager, null)
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Rewrites every field from the view model each time the screen resumes, including when
        // returning from the result screen. Null values become empty text.
        viewModel?.let {
            // Setting text fires the matching text watcher, which stores the value back into the
            // view model and so runs that field's observer again.
            binding?.kpcaForgotUserIdNativeEmailLayout?.editText?.text =
                Editable.Factory.getInstance().newEditable(it.email.value ?: "")
            binding?.kpcaForgotUserIdNativeFirstNameLayout?.editText?.text =
                Editable.Factory.getInstance().newEditable(it.firstName.value ?: "")
            binding?.kpcaForgotUserIdNativeLastNameLayout?.editText?.text =
                Editable.Factory.getInstance().newEditable(it.lastName.value ?: "")
            binding?.kpcaForgotUserIdNativeMrnLayout?.editText?.text =
                Editable.Factory.getInstance().newEditable(it.mrn.value ?: "")
            binding?.kpcaForgotUserIdNativeDobLayout?.editText?.text =
                Editable.Factory.getInstance().newEditable(it.dob.value ?: "")
            binding?.kpcaForgotUserIdNativeAreaEdittext?.text =
                Editable.Factory.getInstance().newEditable(it.careRegion.value?.getDisplayName(requireContext()) ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy after the view is destroyed, while the fragment and its view
        // model may remain.
        binding = null
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are attached again
     * when onViewCreated runs for a new view.
     */
    internal fun setObservables() {
        // Every field change passes a 1000 value and that field's check to startCountdown. The
        // checks update the matching error LiveData observed further down.
        viewModel.mrn.observe(viewLifecycleOwner) {
            viewModel.startCountdown(1000) {
                viewModel.checkMrnForErrors(it)
            }
        }

        viewModel.email.observe(viewLifecycleOwner) {
            viewModel.startCountdown(1000) {
                viewModel.checkForEmailErrors(it)
            }
        }

        viewModel.dob.observe(viewLifecycleOwner) {
            viewModel.startCountdown(1000) {
                viewModel.checkForDobErrors(it)
            }
        }

        viewModel.firstName.observe(viewLifecycleOwner) {
            viewModel.startCountdown(1000) {
                viewModel.checkFirstNameForErrors(it)
            }
        }

        viewModel.lastName.observe(viewLifecycleOwner) {
            viewModel.startCountdown(1000) {
                viewModel.checkLastNameForErrors(it)
            }
        }

        viewModel.careRegion.observe(viewLifecycleOwner) { careRegion ->
            viewModel.startCountdown(1000) {
                viewModel.checkCareRegionNotEmpty(viewModel.careRegion.value)
            }

            //re-evaluates the care region error state after the care region selection value is changed.
            viewModel.startCountdown(1000) {
                viewModel.checkCareRegionNotEmpty(careRegion)
            }
        }

        // Each error observer works the same way. NONE clears the text and makes the container
        // INVISIBLE, which keeps its space, and a known error sets the message and shows it. Both
        // only act when the matching shouldShow flag is true; any other value, such as null, hides
        // the container with GONE regardless of the flag.
        viewModel.emailError.observe(viewLifecycleOwner) {
            val errorContainer = binding?.kpcaForgotUserIdV4EmailErrorLayout
            val errorTextView = binding?.kpcaForgotUserIdV4EmailError
            when (it) {
                ForgotUserIdV4ViewModel.EmailError.NONE -> {
                    if (viewModel.shouldShowEmailError) {
                        errorTextView?.text = ""
                        errorContainer?.visibility = View.INVISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.EmailError.INVALID -> {
                    if (viewModel.shouldShowEmailError) {
                        errorTextView?.text = requireContext().getString(R.string.kpca_forgot_user_id_v4_check_email)
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.EmailError.EMPTY -> {
                    if (viewModel.shouldShowEmailError) {
                        errorTextView?.text = requireContext().getString(R.string.kpca_forgot_user_id_v4_enter_email)
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    errorContainer?.visibility = View.GONE
                }
            }
        }

        viewModel.dobError.observe(viewLifecycleOwner) {
            val errorContainer = binding?.kpcaForgotUserIdV4DobErrorLayout
            val errorTextView = binding?.kpcaForgotUserIdV4DobError
            when (it) {
                ForgotUserIdV4ViewModel.DobError.NONE -> {
                    if (viewModel.shouldShowDobError) {
                        errorTextView?.text = ""
                        errorContainer?.visibility = View.INVISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.DobError.EMPTY -> {
                    if (viewModel.shouldShowDobError) {
                        errorTextView?.text = requireContext().getString(R.string.kpca_forgot_user_id_v4_enter_dob)
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    errorContainer?.visibility = View.GONE
                }
            }
        }

        viewModel.mrnError.observe(viewLifecycleOwner) {
            val errorContainer = binding?.kpcaForgotUserIdV4MrnErrorLayout
            val errorTextView = binding?.kpcaForgotUserIdV4MrnError
            when (it) {
                ForgotUserIdV4ViewModel.MrnError.NONE -> {
                    if (viewModel.shouldShowMrnError) {
                        errorTextView?.text = ""
                        errorContainer?.visibility = View.INVISIBLE
                    }
                }
                // Invalid and empty mrn share one message.
                ForgotUserIdV4ViewModel.MrnError.INVALID,
                ForgotUserIdV4ViewModel.MrnError.EMPTY -> {
                    if (viewModel.shouldShowMrnError) {
                        errorTextView?.text = requireContext().getString(R.string.kpca_forgot_user_id_v4_check_mrn)
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    errorContainer?.visibility = View.GONE
                }
            }
        }

        viewModel.firstNameError.observe(viewLifecycleOwner) {
            val errorContainer = binding?.kpcaForgotUserIdV4FirstNameErrorLayout
            val errorTextView = binding?.kpcaForgotUserIdV4FirstNameError
            when (it) {
                ForgotUserIdV4ViewModel.FirstNameError.NONE -> {
                    if (viewModel.shouldShowFirstNameError) {
                        errorTextView?.text = ""
                        errorContainer?.visibility = View.INVISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.FirstNameError.EMPTY -> {
                    if (viewModel.shouldShowFirstNameError) {
                        // The empty and too-long name messages take the field label as a format
                        // argument; the first name label is used here and the last name label in
                        // the observer below.
                        errorTextView?.text =
                            requireContext().getString(
                                R.string.kpca_forgot_user_id_v4_enter_name,
                                requireContext().getString(R.string.kpca_forgot_user_id_v4_first_name_resource)
                            )
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.FirstNameError.INVALID -> {
                    if (viewModel.shouldShowFirstNameError) {
                        errorTextView?.text =
                            requireContext().getString(R.string.kpca_forgot_user_id_v4_name_invalid)
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.FirstNameError.LENGTH -> {
                    if (viewModel.shouldShowFirstNameError) {
                        errorTextView?.text =
                            requireContext().getString(
                                R.string.kpca_forgot_user_id_v4_name_too_long,
                                requireContext().getString(R.string.kpca_forgot_user_id_v4_first_name_resource)
                            )
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    errorContainer?.visibility = View.GONE
                }
            }
        }

        viewModel.lastNameError.observe(viewLifecycleOwner) {
            val errorContainer = binding?.kpcaForgotUserIdV4LastNameErrorLayout
            val errorTextView = binding?.kpcaForgotUserIdV4LastNameError
            when (it) {
                ForgotUserIdV4ViewModel.LastNameError.NONE -> {
                    if (viewModel.shouldShowLastNameError) {
                        errorTextView?.text = ""
                        errorContainer?.visibility = View.INVISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.LastNameError.EMPTY -> {
                    if (viewModel.shouldShowLastNameError) {
                        errorTextView?.text =
                            requireContext().getString(
                                R.string.kpca_forgot_user_id_v4_enter_name,
                                requireContext().getString(R.string.kpca_forgot_user_id_v4_last_name_resource)
                            )
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.LastNameError.INVALID -> {
                    if (viewModel.shouldShowLastNameError) {
                        errorTextView?.text =
                            requireContext().getString(R.string.kpca_forgot_user_id_v4_name_invalid)
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.LastNameError.LENGTH -> {
                    if (viewModel.shouldShowLastNameError) {
                        errorTextView?.text =
                            requireContext().getString(
                                R.string.kpca_forgot_user_id_v4_name_too_long,
                                requireContext().getString(R.string.kpca_forgot_user_id_v4_last_name_resource)
                            )
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    errorContainer?.visibility = View.GONE
                }
            }
        }


        viewModel.careRegionError.observe(viewLifecycleOwner) {
            val errorContainer = binding?.kpcaForgotUserIdV4AreaErrorLayout
            val errorTextView = binding?.kpcaForgotUserIdV4AreaError
            when (it) {
                ForgotUserIdV4ViewModel.CareRegionError.NONE -> {
                    if (viewModel.shouldShowCareRegionError) {
                        errorTextView?.text = ""
                        errorContainer?.visibility = View.INVISIBLE
                    }
                }
                ForgotUserIdV4ViewModel.CareRegionError.EMPTY -> {
                    if (viewModel.shouldShowCareRegionError) {
                        errorTextView?.text = requireContext().getString(R.string.kpca_forgot_user_id_v4_area_select)
                        errorContainer?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    errorContainer?.visibility = View.GONE
                }
            }
        }

        // Runs for every value, false included, so progress is hidden and the elapsed time since
        // the last continue tap is logged on failure as well as on success.
        viewModel.requestSuccess.observe(viewLifecycleOwner){
            ProgressHandler.hideProgressBar()
            val timeToHitEndPoint = System.currentTimeMillis() - actionStartTime

            viewModel.createDynatraceEntry(context,
                "mobileapp:consumer-sign-on:forgot-userid:perf-loading-time",
                KPAnalytics.EventType.OTHERS,
                timeToHitEndPoint)

            if (it) {
                continuedMashed = 0
                // Reset before navigating, so the stored true is not delivered again when a new
                // view attaches observers, which would open the result screen twice.
                viewModel.requestSuccess.value = false
                // The result fragment is added on top rather than replacing this one, and the back
                // stack entry lets back return to this form.
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, ForgotUserIDV4ResultFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    internal fun setTextEntryBehavior() {
        // Keeps only digits in the mrn field. Typing "12a3" leaves "123", and that digits-only
        // text becomes the mrn value.
        val makeThisReadable = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.also { editable ->
                    (editable.toString().filter { it.isDigit() }).also {
                        // replace fires afterTextChanged again inside this call. There the text is
                        // already all digits, so the inequality stops further replacing instead of
                        // looping.
                        if (editable.toString() != it) {
                            editable.replace(0, editable.length, it)
                        }
                        viewModel.mrn.value = editable.toString()
                    }
                }
            }
        }

        binding?.kpcaForgotUserIdNativeMrnLayout?.editText?.addTextChangedListener(makeThisReadable)

        binding?.kpcaForgotUserIdNativeEmailLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Stores the raw email text on every change; trimming only happens when continue
            // builds the request.
            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.email.value = "$str"
            }
        })

        binding?.kpcaForgotUserIdNativeDobLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Stores the date with all whitespace removed; the text shown in the field keeps
                // its spaces.
                viewModel.dob.value = "$str".replace(spacePattern.toRegex(), "")
            }
        })

        binding?.kpcaForgotUserIdNativeFirstNameLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Strips every whitespace character, so "Mary Ann" is stored as "MaryAnn" in the
                // view model.
                viewModel.firstName.value = "$str".replace(spacePattern.toRegex(), "")
            }
        })

        binding?.kpcaForgotUserIdNativeLastNameLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(str: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.lastName.value = "$str".replace(spacePattern.toRegex(), "")
            }
        })
    }
}
