/*
 * Shows a screen whose Next button signs the user out, when a session exists, and opens an
 * external page from a string resource. When sign-out completes, the back stack is popped and the
 * hosting activity finishes. The back button instead finishes the session's host activity
 * directly. The binding lives from onCreateView to onDestroy, and callers reach it through safe
 * calls.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentCafhBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

class CAFHFragment : Fragment() {

    companion object {
        fun newInstance(): CAFHFragment = CAFHFragment()
    }

    internal var binding: KpcaFragmentCafhBinding? = null

    private fun setOnClick() {
        binding?.cafhNext?.setOnClickListener() {
            DaggerWrapper.getComponent(requireContext()).sessionController.let {
                // Skipping sign-out only leaves this let block, so the URL below is still opened.
                if (!it.isInitialized()) return@let

                SessionController.signOut(object : SignOutHandler {
                    override fun onSessionSignOutCompletion() {
                        //NO OP
                    }

                    override fun onSignOutCompletion() {
                        Log.d("signedout", "CAFH")
                        // The fragment may be detached by the time sign-out finishes, and then
                        // nothing is popped or finished.
                        activity?.let {
                            parentFragmentManager.popBackStack()
                            it.finish()
                        }
                    }
                })
            }

            val url = Uri.parse(getString(R.string.kpca_cafh_next_url))

            val intent = Intent(Intent.ACTION_VIEW, url)
            // The page opens only when some installed activity can handle the VIEW intent;
            // otherwise the click does nothing more.
            activity?.packageManager?.let { pm ->
                intent.resolveActivity(pm)?.also {
                    startActivity(intent)
                }
            }
        }
    }

    internal fun handleOnBackPressed(activity: FragmentHostActivity) {
        val dispatcher = activity.onBackPressedDispatcher
        val backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SessionController.activity.finish()
            }
        }
        // Tying the callback to the view lifecycle removes it when the view is destroyed, so it
        // cannot outlive this screen.
        dispatcher.addCallback(viewLifecycleOwner, backPressedCallBack)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = KpcaFragmentCafhBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClick()
        handleOnBackPressed(SessionController.activity)
    }

}
