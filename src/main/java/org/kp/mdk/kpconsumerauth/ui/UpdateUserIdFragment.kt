/*
 * Runs a screen where the user enters a new user ID, checks it and shows an error message under
 * the field. Each edit copies the text into the view model and clears its error. Checking runs
 * when the typing listener reports that typing stopped, or when Save is tapped.
 * checkUserIdForError writes its result into the view model's error LiveData, and the observer
 * shows or hides the error container from that value. The view model must be set in onViewCreated
 * before observers and listeners are attached, and the back arrow cancels through the controller
 * and finishes the activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaUpdateUserIdFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdErrorType
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class UpdateUserIdFragment : Fragment() {
    /**
     * Created in onCreateView and cleared in onDestroy; every access uses safe calls, so a late
     * call does nothing instead of throwing.
     */
    internal var binding: KpcaUpdateUserIdFragmentBinding? = null
    internal lateinit var viewModel: UpdateUserIdViewModel
    internal lateinit var networkUtils: NetworkUtils
    private var typingListener: TypingListener? = null
    /**
     * The error observer reads the LiveData's current value: non-null shows its message and
     * disables Save, and null hides the container.
     */
    private fun setObservers() {
        viewModel.closePageFlag.observe(viewLifecycleOwner) { closePage ->
            if (closePage) activity?.finish()
        }
        viewModel.newUserIdError.observe(viewLifecycleOwner) {
            viewModel.newUserIdError.value?.let {
                showNewUserIdError(it)
                binding?.kpcaUpdateUseridSaveButton?.isEnabled = false
            }
            if (viewModel.newUserIdError.value == null) {
                hideUserIDError()
            }
        }
    }

    /**
     * Checks run in this order, and the first match wins: empty, shorter than 6, longer than 50,
     * then the view model's pattern. For example, "abc" gives SHORT_LENGTH_USER_ID, while "abc12!"
     * passes both length checks and fails the pattern with NOT_VALID_USER_ID.
     */
    internal fun checkUserIdForError() {
        // A missing binding or null text becomes "", which is reported as EMPTY_USER_ID.
        val newUserId = (binding?.kpcaNewUseridEdittext?.text ?: "").toString()
        viewModel.newUserIdError.value = when {
            newUserId.isEmpty() -> {
                UpdateUserIdErrorType.EMPTY_USER_ID
            }

            newUserId.length < 6 -> {
                UpdateUserIdErrorType.SHORT_LENGTH_USER_ID
            }

            newUserId.length > 50 -> {
                UpdateUserIdErrorType.LONG_LENGTH_USER_ID
            }

            else -> viewModel.checkIfUserIdMeetsRequirements(newUserId)
        }
        // Save is turned back on only here, when every check passed; clearing the error while
        // typing does not enable it.
        if (viewModel.newUserIdError.value == null) {
            binding?.kpcaUpdateUseridSaveButton?.isEnabled = true
        }
        viewModel.newUserIdError.value?.run { showNewUserIdError(this) }
    }

    internal fun hideUserIDError() {
        binding?.kpcaUpdateUseridErrorContainer?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container:
        ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Logs the start event each time the view is created, and that happens again after the
        // view is recreated.
        context?.let { context ->
            DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(context, "Update User ID Started", null, KPAnalytics.EventType.VIEW)
        }
        binding = KpcaUpdateUserIdFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The listener is kept in a field so onStop can remove it, so start and stop cycles do not
        // stack up watchers. When the error text is visible, it is set as the label for the input
        // for accessibility.
        binding?.kpcaNewUseridEdittext?.run {
            typingListener = TypingListener { isTyping ->
                if (!isTyping) checkUserIdForError()

                binding?.kpcaUpdateUseridErrorTv?.run {
                    if (visibility == View.VISIBLE) {
                        setLabelFor(R.id.kpca_new_userid_edittext)
                    }
                }
            }.also { addTextChangedListener(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        typingListener?.let { binding?.kpcaNewUseridEdittext?.removeTextChangedListener(it) }
    }

    /**
     * Turns off single-line mode on the toolbar's TextView children so a long title can wrap.
     */
    private fun makeTitleMultiLine() {
        binding?.updateUserIdAppbar?.apply {
            (0..childCount).forEach { view ->
                if (getChildAt(view) is TextView) {
                    (getChildAt(view) as TextView).isSingleLine = false
                }
            }
        }
    }

    /**
     * requireArguments throws if the fragment has no arguments; a missing "USER_ID" key leaves the
     * current ID text empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        viewModel = ViewModelProvider(this)[UpdateUserIdViewModel::class.java]
        binding?.kpcaCurrentUserid?.text = requireArguments().getString("USER_ID")
        setObservers()
        viewModel.closePageFlag.observe(viewLifecycleOwner) { closePage ->
            if (closePage) activity?.finish()
        }
        // Cancelling logs an event, pops this fragment, hides the progress bar, tells the
        // controller's handler (if any) and finishes the activity.
        binding?.updateUserIdAppbar?.setNavigationOnClickListener {
            context?.let {
                DaggerWrapper.getComponent(it).libUtil.createAnalyticsEntry(it, "Update User ID Cancelled", null, KPAnalytics.EventType.TAP)
            }
            parentFragmentManager.popBackStack()
            ProgressHandler.hideProgressBar()
            viewModel.updateUserId?.handler?.onCanceled()
            activity?.finish()
        }
        makeTitleMultiLine()

        // The click listener is attached only if Save is enabled at this moment.
        binding?.kpcaUpdateUseridSaveButton?.run {
            if (isEnabled) {
                setOnClickListener {
                    checkUserIdForError()
                }
            }
        }
        binding?.kpcaNewUseridEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit stores the text and sets the error to null, which makes the observer hide
            // the error container.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { viewModel.newUserId = it.toString() }
                viewModel.newUserIdError.value = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }



    /**
     * The message text comes from the view model's mapping, and the container is made visible.
     */
    internal fun showNewUserIdError(updateUserIdErrorType: UpdateUserIdErrorType) {
        binding?.kpcaUpdateUseridErrorTv?.text = viewModel.setErrorMessage(updateUserIdErrorType, requireContext())
        binding?.kpcaUpdateUseridErrorContainer?.visibility = View.VISIBLE
    }


}
