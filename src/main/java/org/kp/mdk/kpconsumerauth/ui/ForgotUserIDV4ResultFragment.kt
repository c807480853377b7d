/*
 * Shows the forgot-user-ID result screen from a view binding and routes its two buttons: the
 * toolbar navigation pops the parent back stack, and the sign-in button hands the activity's
 * fragment manager to ForgotUserIDV4ResultViewModel. The binding exists only between onCreateView
 * and onDestroyView. The view model is fetched in onViewCreated, which runs before onStart
 * attaches the click listeners that use it.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUserIdV4CheckYourEmailBinding

class ForgotUserIDV4ResultFragment : Fragment() {

    lateinit var viewModel: ForgotUserIDV4ResultViewModel
    /**
     * Null outside the view's lifetime, so it is read with safe calls after creation.
     */
    internal var binding: KpcaForgotUserIdV4CheckYourEmailBinding? = null
    internal var callback: OnUserIDFoundListener? = null

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Applies to the whole activity window and is not restored when this fragment leaves.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = KpcaForgotUserIdV4CheckYourEmailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Setting a listener replaces any earlier one, so running this again on each start adds no
        // duplicates.
        binding?.kpcaForgotUserIdV4ToolBar?.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding?.kpcaForgotUserIdNativeSignInButton?.setOnClickListener {
            // Uses the activity's fragment manager rather than the parent one, so the sign-in
            // fragment is looked up at activity level.
            val fragmentManager = requireActivity().supportFragmentManager
            viewModel.handleSignInButtonClicked(fragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ForgotUserIDV4ResultViewModel::class.java)
    }

    // Provides functionality to create a new instance of this fragment from other classes
    companion object {
        fun newInstance(): ForgotUserIDV4ResultFragment {
            return ForgotUserIDV4ResultFragment()
        }
    }
}
