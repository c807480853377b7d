/*
 * Opens the library's screens inside a host activity that SessionController holds, and closes that
 * activity again. Fragment methods first call SessionController.startActivity() on the main
 * executor, then run a transaction on fragment_container in SessionController.activity's fragment
 * manager. Back handling, tag lookups and popping all read that same back stack. Front-door and
 * host activities start from SessionController.mContext through intents. The show methods near the
 * end each build one controller action and invoke it.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.DeactivateAccountAction
import org.kp.mdk.kpconsumerauth.controller.DeveloperScreenAction
import org.kp.mdk.kpconsumerauth.controller.EnvPickerScreenAction
import org.kp.mdk.kpconsumerauth.controller.ErrorDialogAction
import org.kp.mdk.kpconsumerauth.controller.ForgotUserIdAction
import org.kp.mdk.kpconsumerauth.controller.NativeSignInAction
import org.kp.mdk.kpconsumerauth.controller.PrivacyPolicyWebViewAction
import org.kp.mdk.kpconsumerauth.controller.RegistrationWebViewAction
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.SignInHelpViewAction
import org.kp.mdk.kpconsumerauth.controller.TermsAndConditionsWebViewAction
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.ChangePasswordFragment
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.PrivacyPolicyFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.ui.SignInHelp
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment
import org.kp.mdk.kpconsumerauth.ui.TNCFragment

/**
 * Keeps no state of its own except a log tag. Each method reaches the current host through the
 * SessionController object or the Dagger component.
 */
class FragmentHelper {

    /**
     * Used as the log tag when popFragments fails.
     */
    private val TAG = FragmentHelper::class.java.simpleName

    /**
     * The back stack entry is named fragment.toString(), so isFragmentInBackStack finds it only by
     * that exact string.
     */
    internal fun showAndAddToBackStackFragment(fragment: Fragment) {
        val activityController = SessionController

        val executor = DaggerWrapper.getComponent(activityController.mContext).getExecutor()
        // The activity is started before the transaction so that SessionController.activity is
        // read only after startActivity() has run on the main thread.
        executor.launchMain {
            activityController.startActivity()
            activityController.activity.supportFragmentManager.beginTransaction()
                .addToBackStack(fragment.toString())
                .add(R.id.fragment_container, fragment).commit()
        }
    }

    /**
     * The tag names both the back stack entry and the fragment, so isFragmentInBackStack(manager,
     * tag) later finds this entry. The executor parameter lets callers supply their own; it
     * defaults to a new ExecutorImpl.
     */
    internal fun showAndAddToBackStackFragmentWithTag(
        fragment: Fragment,
        tag: String,
        executor: Executor = ExecutorImpl()
    ) {
        executor.launchMain {
            SessionController.startActivity()
            val supportFragManager = SessionController.activity.supportFragmentManager
            supportFragManager.beginTransaction()
                .addToBackStack(tag)
                .add(R.id.fragment_container, fragment, tag).commit()
        }
    }

    internal fun fragmentOnBackPressedLogic() {
        // With one entry left, popping would leave fragment_container empty, so the activity
        // finishes instead. For example, a count of 1 finishes the activity, while a count of 3
        // pops to 2.
        if (SessionController.activity.supportFragmentManager.backStackEntryCount <= 1) {
            SessionController.activity.finish()
        } else {
            SessionController.activity.supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Scans entries from the bottom and returns at the first name match. Entries added with a null
     * name, as the help menu's is, never match a non-null tag. An empty stack returns false.
     */
    internal fun isFragmentInBackStack(fragmentManager: FragmentManager, tag: String): Boolean {
        for (index in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == tag) {
                return true
            }
        }
        return false
    }

    /**
     * Maps a help path to a screen. When the client supplied a customURLHandler, the host activity
     * is finished first and the client's handler takes over, so no fragment is added.
     */
    internal fun resolveHelpFragments(data: String, context: Context) {

        val sessionController = DaggerWrapper.getComponent(context).getSessionController()
        val fragmentManager = sessionController.activity.supportFragmentManager
        val customURLHandler = sessionController.mClientInfo.customURLHandler

        when (data) {
            SignInHelp.MENU.path -> {
                if (customURLHandler == null) {

                    fragmentManager.beginTransaction()
                        .add(
                            R.id.fragment_container,
                            SignInHelpFragment.newInstance(
                                sessionController.mEnvironmentConfig,
                                sessionController.mClientInfo
                            ),
                            null
                        )
                        .addToBackStack(null)
                        .commit()
                    // Runs the queued add at once, so the help menu is attached when this method
                    // returns while still keeping its back stack entry.
                    fragmentManager.executePendingTransactions()
                } else {
                    sessionController.activity.finish()
                    customURLHandler.handleSignInHelp()
                }
            }
            SignInHelp.TERMS.path -> {
                if (customURLHandler == null) {

                    // commitNow runs synchronously but cannot be combined with addToBackStack, so
                    // the terms screen gets no back stack entry of its own.
                    fragmentManager
                        .beginTransaction()
                        .add(
                            R.id.fragment_container,
                            TNCFragment.newInstance(
                                SessionController.mEnvironmentConfig,
                                SessionController.mClientInfo
                            ),
                            null
                        )
                        .commitNow()
                } else {
                    sessionController.activity.finish()
                    customURLHandler.handleTNC()
                }
            }
            SignInHelp.PRIVACYPOLICY.path -> {
                if (customURLHandler == null) {
                    // Like the terms screen, the privacy policy is committed synchronously with no
                    // back stack entry.
                    fragmentManager
                        .beginTransaction()
                        .add(R.id.fragment_container, PrivacyPolicyFragment.newInstance(), null)
                        .commitNow()
                } else {
                    sessionController.activity.finish()
                    customURLHandler.handlePrivacyPolicy()
                }
            }
            else -> {
                // Unknown paths open nothing and only write a debug log entry.
                DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.d(
                    "Invalid URI",
                    context.getString(R.string.kpca_error_deeplink_error)
                )
            }
        }
    }

    /**
     * Tries hosts in order: the given activity, then SessionController.activity, then
     * SessionController.frontDoorActivity. Any exception thrown while reading a host or showing
     * the dialog on it moves on to the next host. If every host fails, only an error log entry
     * remains.
     */
    internal fun showDialogFragment(
        dialogFragment: DialogFragment,
        tag: String? = null,
        context: Context,
        activity: AppCompatActivity?
    ) {
        if (activity != null) {
            dialogFragment.show(activity.supportFragmentManager, tag)
        } else {
            try {
                dialogFragment.show(SessionController.activity.supportFragmentManager, tag)

            } catch (e: Exception) {
                try {
                    dialogFragment.show(SessionController.frontDoorActivity.supportFragmentManager, tag)

                } catch (e: Exception) {
                    DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.e(
                        "FragmentHelperUtility",
                        "no activities available to show error dialog on"
                    )
                }
            }
        }
    }

    internal fun popFragments(context: Context) {
        val fragmentManager = SessionController.activity.supportFragmentManager
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. For example, three
            // entries are all removed, and an empty stack stays empty.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (ise: IllegalStateException) {
            DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.d(
                TAG,
                "Pop Fragments failed while app was in the background"
            )
        }
    }

    /*
     * START Fragment Host Activity
     */
    internal fun startFragmentHostActivity() {
        val sessionController = SessionController
        val fragmentHostIntent = Intent(sessionController.mContext, FragmentHostActivity::class.java)
        // NEW_TASK lets the start work from a Context that is not an activity. REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking a second one.
        fragmentHostIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        sessionController.mContext.startActivity(fragmentHostIntent)
    }

    internal fun showFragment(
        fragment: Fragment,
        executor: Executor = ExecutorImpl()
    ) {
        // replace removes whatever is in fragment_container and adds no back stack entry, so back
        // press cannot return to the replaced screen.
        executor.launchMain {
            SessionController.startActivity()
            SessionController.activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment).commit()
        }
    }
    /*
     * END Fragment Host Activity
     */

    internal fun startFrontDoorActivity() {
        val sessionController = SessionController
        val frontDoorIntent = Intent(sessionController.mContext, FrontDoorActivity::class.java)
        frontDoorIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        sessionController.mContext.startActivity(frontDoorIntent)
    }

    internal fun startFrontDoorActivityWithClearStack() {
        val sessionController = SessionController
        val frontDoorIntent = Intent(sessionController.mContext, FrontDoorActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before the front
        // door starts, so back cannot return to earlier screens.
        frontDoorIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        sessionController.mContext.startActivity(frontDoorIntent)
    }

    internal fun showFrontDoorFragment(executor: Executor = ExecutorImpl()) {
        // launchWhenResumed holds the block until the process lifecycle is resumed, that is, until
        // the app is in the foreground. Only then is the start handed to the main executor.
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenResumed {
            executor.launchMain {
                SessionController.startFrontDoorActivity()
            }
        }
    }

    internal fun showFrontDoorWithClearStack(executor: Executor = ExecutorImpl()) {
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenResumed {
            executor.launchMain {
                try {
                    SessionController.startFrontDoorActivityWithClearStack()
                }
                catch (e : Exception){
                    // Records the failure with its stack trace as an analytics entry under code
                    // "-1" before starting the front door again.
                    DaggerWrapper.getComponent(SessionController.mContext)
                        .getLibUtil().createErrorAnalyticsEntry(
                            SessionController.mContext,
                            "-1",
                            "KPCA showFrontDoorWithClearStack Error",
                            e.stackTraceToString()
                        )
                    SessionController.startFrontDoorActivityWithClearStack()
                }
            }
        }
    }

    internal fun finishFragmentHostActivity() {
        SessionController.activity.finish()
    }

    internal fun finishActivityOnEmptyBackStack() {
        // Unlike fragmentOnBackPressedLogic, this finishes only when the stack is already empty,
        // not when one entry is left.
        if (SessionController.activity.supportFragmentManager.backStackEntryCount == 0) {
            SessionController.activity.finish()
        }
    }
    internal fun handleLegalDocsViewsOnBackPressed(
        activity: FragmentActivity,
        fragment: Fragment,
        fromNativeSignIn: Boolean = false
    ) {
        // Binding the callback to the fragment's viewLifecycleOwner removes it when the view is
        // destroyed. So this must be called while the fragment has a view, as viewLifecycleOwner
        // throws otherwise.
        activity.onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ProgressHandler.hideProgressBar()
                    // From native sign-in, back pops only this legal screen and leaves the host
                    // open. From anywhere else, back closes the whole host activity.
                    if (!fromNativeSignIn) {
                        activity.finish()
                    } else {
                        activity.supportFragmentManager.popBackStack()
                    }
                }
            })
    }

    /*
     * The screens that SessionController opens, each through its action in controller/.
     */
    internal fun showErrorDialog(error: AuthError, activity: AppCompatActivity?) {
        // The host is the given activity, else SessionController.activity, but only once it is
        // initialized, else null. A known host shows the dialog on the calling thread.
        val host = activity ?: if (SessionController.isFragmentHostActivityInitialized) SessionController.activity else null
        if (host != null) {
            ErrorDialogAction(error, host).invoke()
        } else {
            ExecutorImpl().launchMain {
                // With no host, the dialog goes on the main thread onto the activity that
                // startActivity() returns.
                ErrorDialogAction(error, SessionController.startActivity()).invoke()
            }
        }
    }

    /**
     * The listener is handed to the action and is not kept here.
     */
    internal fun showSignInHelpView(userIDFoundCallback: OnUserIDFoundListener) =
        SignInHelpViewAction(userIDFoundCallback).invoke()

    /** The self-registration page, which the sign-in screen's register link opens. */
    internal fun showForgetPasswordWebView() = RegistrationWebViewAction.invoke()

    internal fun showTandCWebView() = TermsAndConditionsWebViewAction.invoke()

    /**
     * Only this web view action takes a Context, which the caller supplies.
     */
    internal fun showPrivacyWebView(context: Context) = PrivacyPolicyWebViewAction(context).invoke()

    internal fun showDeveloperScreen() = DeveloperScreenAction.invoke()

    /** The environment picker, listing the environments of the given raw JSON resource. */
    internal fun showDeveloperScreen(jsonEnv: Int) = EnvPickerScreenAction(jsonEnv).invoke()

    internal fun showDeactivateAccount() = DeactivateAccountAction.invoke()

    internal fun showForgotUserID() = ForgotUserIdAction.invoke()

    /** NativeSignInFragment fills itself from SessionController's user name hint and changed password. */
    internal fun showNativeSignIn(autoFillUsernameHint: String?, autoFillChangedPassword: String?) =
        NativeSignInAction.invoke()

    /**
     * The new password of the change-password screen in the host activity, or null when no
     * password was changed there.
     */
    internal fun getChangedPassword(): String? {
        // Checking initialization first avoids reading the uninitialized activity. The result is
        // null when there is no host, no ChangePasswordFragment, or no view model on it, and
        // otherwise the first such fragment's newPassword.
        if (!SessionController.isFragmentHostActivityInitialized) return null
        return SessionController.activity.supportFragmentManager.fragments
            .filterIsInstance<ChangePasswordFragment>()
            .firstOrNull()?.viewModel?.newPassword
    }

    /**
     * Called when biometrics are turned off. The library's screens hold no biometric-terms check
     * box of their own, so there is nothing here to enable.
     */
    internal fun enableBiometricsTermsCheckBox() {
    }

}
