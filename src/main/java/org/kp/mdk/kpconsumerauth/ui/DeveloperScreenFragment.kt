/*
 * Presents a developer menu as a RecyclerView of DeveloperOption rows from
 * DeveloperScreenViewModel, where each tap starts one sign-in, account or alert flow through
 * SessionController or a helper controller. onCreateView builds the list, and onViewCreated then
 * takes the SessionController from the Dagger component and stores the context. Row clicks read
 * both values, so a row only works once onViewCreated has run. DeveloperOptionAdapter hands each
 * option to a DeveloperOptionViewHolder, which styles header rows and branches on option.type when
 * tapped. Most flow callbacks show a toast and log the result, and on a non-null failure they pass
 * the AuthError to SessionController.showErrorDialog.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.ChangePassword
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.DeveloperOption
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.LocalizableString
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.OptionName
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdEnv
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest
import java.net.URL

class DeveloperScreenFragment : Fragment() {

    /**
     * Log tag for every Log.d call in this class, including those inside the inner adapter, holder
     * and callback objects.
     */
    val TAG = DeveloperScreenFragment::class.java.simpleName
    companion object {
        /**
         * Takes no arguments, so the new fragment gets no Bundle and builds all of its state in
         * onCreateView and onViewCreated.
         */
        fun newInstance() = DeveloperScreenFragment()
    }

    /**
     * Assigned in onCreateView and again in onViewCreated. ViewModelProvider(this) returns the
     * same instance for the same owner, so the second assignment keeps the same object.
     */
    private lateinit var viewModel: DeveloperScreenViewModel
    private lateinit var optionsRecyclerView : RecyclerView
    private lateinit var adapter: DeveloperOptionAdapter
    /**
     * Set only in onViewCreated. Any use before that throws UninitializedPropertyAccessException,
     * and that includes a click handler or navigate.
     */
    private lateinit var sessionController : SessionController

    /**
     * Captured in onViewCreated so the toasts in the flow callbacks have a context, even when
     * those callbacks run long after the tap.
     */
    lateinit var mContext : Context

    /**
     * Each call makes a new main-dispatcher scope. If the session controller is not initialized,
     * nothing happens. Otherwise startActivity is called first, and then the fragment is added to
     * developer_options_container. commitNow runs the transaction at once, not at a later frame.
     */
    private fun navigate(fragment: Fragment) {
        CoroutineScope(Dispatchers.Main).launch {
            if (sessionController.isInitialized()) {
                sessionController.startActivity()
                requireActivity().supportFragmentManager.beginTransaction().add(R.id.developer_options_container,
                    fragment
                ).commitNow()
            }
        }
    }
    /**
     * Builds the adapter once from the view model's current list. Later changes to that list are
     * not pushed to the RecyclerView from here.
     */
    private fun setUpRecycler() {
        val optionsList = viewModel.getOptionsList()
        adapter = DeveloperOptionAdapter(optionsList)
        optionsRecyclerView.adapter = adapter
    }

    /**
     * The MFA callback only logs. Only the two native MFA option names open a screen, and any
     * other name falls through to the empty else. Both screens go through fragmentHelper with a
     * back-stack entry, so Back returns to the screen below.
     */
    private fun showNativeMFA(optionName: OptionName){
        Log.d(TAG, optionName.name)
        val callback = object : MfaFlowHandler {
            override suspend fun onCodeAccepted() {
                Log.d(TAG, "MfaFlowHandler:onCodeAccepted")
            }

            override suspend fun onOtpFailure(error: AuthError) {
Log.d(TAG, "MfaFlowHandler:onOtpFailure")
            }
        }
        when (optionName) {
            OptionName.NATIVE_MFA_1_OPTION -> {
                // A single-destination confirmation screen with the EMAIL type and fixed sample
                // values for the destination, target and flow.
                sessionController.fragmentHelper.showAndAddToBackStackFragment( NativeMFAPasscodeConfirmationFragment.newInstance(callback, "555-010-0199","<targetid>", MFAConfig.MFAType.EMAIL, "flowid"))
            }
            OptionName.NATIVE_MFA_2_OPTIONS -> {
                // A selection screen with two destinations, one EMAIL and one SMS, each with a
                // masked display string and its own id value.
                sessionController.fragmentHelper.showAndAddToBackStackFragment(NativeMFASelectionFragment.newInstance( mfaConfig = listOf(
                    MFAConfig("us****@mail.example", MFAConfig.MFAType.EMAIL, "idvalueemail"),
                    MFAConfig("********85", MFAConfig.MFAType.SMS, "idvaluetext")
                ),callback, "flowID"))
            }
            else -> {
            }
        }

    }
    private fun showOAuthFrontDoor() {
      // The arguments are positional. The handler object is the tenth argument, followed by a
      // trailing number, so any reordering of FrontDoorConfig's parameters must be matched here.
      val frontDoorConfig =  FrontDoorConfig(
          null,
          R.drawable.kpca_ic_illustration_signin,
          "Family and doctor",
          R.color.kpca_white,
          true,
          "OAuth Sample",
          null,
          null,
          false,
          object : OAuthSessionHandler  {
              // Only success hides the progress bar. canceled and failure leave it alone, and
              // failure also opens the shared error dialog.
              override fun success(session: OAuthSession) {
                  Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                  Log.d(TAG, "Authenticate Success")
                  ProgressHandler.hideProgressBar()
              }

              override fun canceled() {
                  Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                  Log.d(TAG, "Cancelled")
              }

              override fun failure(authError: AuthError) {
                  Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                  Log.d(TAG, "Error: ${authError.title}")
                  SessionController.showErrorDialog(authError)
              }
          },
          70
        )
        // The config is shown through the class-level SessionController call, not through the
        // injected instance.
        SessionController.showFrontDoorWithClearStack(frontDoorConfig)
    }

    /**
     * Passed to refreshAuthentication for the REFRESH_AUTH row. Both outcomes only log and change
     * nothing on screen.
     */
    private val refreshHandler = object : OAuthRefreshHandler {
        override fun onFailedReauthentication(authError: AuthError) {
            Log.d(TAG, "Error returned from refresh: ${authError.description}")
        }

        override fun onSuccessfullReauthentication(session: OAuthSession) {
            Log.d(TAG, "Session returned from refresh")
        }
    }

    /**
     * Builds an UpdateUserIdController from fixed client info, a token string and an environment,
     * then opens its update screen with the handler below.
     */
    private fun showUpdateUserId() {
        val apiClient = ClientInfo(
            appName = "ConsumerAuthSampleApp",
            appVersion = "BuildConfig.VERSION_NAME",
            apiKey = "MOBILE_API_KEY"
        )
        val updateUserIdAPI = UpdateUserIdController(
            requireContext(),
            apiClient, "accessToken", UpdateUserIdEnv("https://profile-api.example:2050/foundation-services/mobile-foundation-bff/v1/profile?envlbl=HINT1", "HINT1"), "Test")
        updateUserIdAPI.showUpdateUserID(object : UpdateUserIdHandler {
            override fun onCanceled() {
                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Cancelled")
            }

            // authError is nullable here, so the dialog appears only for a non-null error. With
            // null, the toast and log read "Error: null".
            override fun onFailure(authError: AuthError?) {
                Toast.makeText(mContext, "Error: ${authError?.title}", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Error: ${authError?.title}")
                authError?.let { SessionController.showErrorDialog(it) }
            }

            // Like the OAuth success path, this hides the progress bar, which the cancel and
            // failure paths do not.
            override fun onSuccess() {
                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Authenticate Success")
                ProgressHandler.hideProgressBar()
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.kpca_developer_fragment, container, false)
        // The RecyclerView and its layout manager are set up first, and the view model is assigned
        // next, because setUpRecycler reads viewModel to get the options.
        optionsRecyclerView = view.findViewById(R.id.kpca_developer_options_recycler_view)
        optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        viewModel = ViewModelProvider(this).get(DeveloperScreenViewModel::class.java)
        setUpRecycler()
        return view
    }

    /**
     * Destroying this fragment also finishes the hosting activity if one is still attached.
     * Removing or replacing this fragment therefore closes the whole screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.finish()
    }

    /**
     * super receives a fresh empty Bundle, not outState, so nothing the superclass writes reaches
     * the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(DeveloperScreenViewModel::class.java)
        // The session controller comes from the Dagger component for this context. mContext is
        // stored right after, so every click handler and callback has both values.
        sessionController = DaggerWrapper.getComponent(requireContext()).sessionController
        mContext = requireContext()
    }
    /**
     * getItemCount reads options.size directly, and each bind indexes into the same list, so the
     * list and the count always agree.
     */
    inner class DeveloperOptionAdapter(
        var options: List<DeveloperOption>
    ) : RecyclerView.Adapter<DeveloperOptionViewHolder>() {

        override fun onBindViewHolder(holder: DeveloperOptionViewHolder, position: Int) {
            val option = options[position]
            holder.bind(option)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeveloperOptionViewHolder {
            // Uses the enclosing fragment's layoutInflater, which the inner class can reach. The
            // item is not attached to parent, as the RecyclerView requires.
            val view = layoutInflater.inflate(R.layout.kpca_developer_options_item, parent, false)
            return DeveloperOptionViewHolder(view)
        }

        override fun getItemCount(): Int {
            return options.size
        }
    }

    /**
     * The whole row is the click target. The holder stores the bound option so that onClick knows
     * which flow to start.
     */
    inner class DeveloperOptionViewHolder(view : View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener{
        private val titleTextView : TextView = itemView.findViewById(R.id.developer_option_title)
        private val chevron : ImageView = itemView.findViewById(R.id.developer_option_chevron)
        /**
         * Set in bind. RecyclerView binds a holder before showing it, so onClick always sees the
         * option of the row that was tapped.
         */
        private lateinit var  option: DeveloperOption

        /**
         * White is the starting background, and bind later switches header rows to light gray.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.setBackgroundColor(Color.WHITE)
        }

        /**
         * Replaces the front-door banners with one bilingual alert that has a link and a color,
         * and marks the banners to be shown.
         */
        private fun updateAlert(){
            val alert = Alert(
                LocalizableString("I'm the new alert", "Soy la nueva alerta"),
                URL("https://www.google.com"),
                androidx.biometric.R.color.biometric_error_color,
                null,
                null,
                null
            )
            val alerts = listOf(
                alert
            )
            sessionController.updateFrontDoorAlertBanners(shouldDisplay = true, alertList = alerts)
        }

        fun bind(option : DeveloperOption){
            this.option = option

            // When header is null, no styling is applied, and the row keeps whatever colors,
            // alignment and typeface the holder already had.
            option.header?.let {
                if (it){
                    itemView.setBackgroundColor(Color.LTGRAY)
                    // setPadding takes pixels, so the 8 px left inset looks different across
                    // screen densities. Header and normal rows use the same inset.
                    titleTextView.setPadding(8,0,0,0)
                    titleTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    titleTextView.setTypeface(Typeface.DEFAULT_BOLD)
                    chevron.visibility = View.INVISIBLE
                } else {
                    itemView.setBackgroundColor(Color.WHITE)
                    titleTextView.setPadding(8,0,0,0)
                    titleTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
                    titleTextView.setTypeface(Typeface.DEFAULT)
                    chevron.visibility = View.VISIBLE
                }

            }

            // For ERROR_CODES rows, the title is used as the lookup key, and the row shows the
            // matching error's code. If the lookup gives null, the text is set to null and the row
            // shows empty.
            if(option.type == OptionName.ERROR_CODES){
                val error = viewModel.getError(option.title, context)
                titleTextView.text = error?.code
            } else {
                titleTextView.text = option.title
            }

        }

        /**
         * Every tap is logged by option type and then sent to one flow. Types without a branch
         * reach the empty else and do nothing.
         */
        override fun onClick(v: View) {
            Log.d(TAG, option.type.toString())
            when (option.type){
                OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR -> showOAuthFrontDoor()
                OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR_DELAY -> {
                    // The front door opens 5000 ms after the tap on the main looper. The posted
                    // runnable is not removed if the fragment goes away first.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showOAuthFrontDoor()
                    }, 5000)
                }
                // Uses the class-level authenticate call. Its handler matches the front-door
                // handler: success hides the progress bar and failure opens the error dialog.
                OptionName.AUTHENTICATE_WITH_OAUTH -> SessionController.authenticate(object :
                    OAuthSessionHandler {
                    override fun success(session: OAuthSession) {
                        Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Authenticate Success")
                        ProgressHandler.hideProgressBar()
                    }

                    override fun canceled() {
                        Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Cancelled")
                    }

                    override fun failure(authError: AuthError) {
                        Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Error: ${authError.title}")
                        SessionController.showErrorDialog(authError)
                    }

                })
                // The same handler shape as plain OAuth, but the flow is started through the
                // biometric entry point.
                OptionName.AUTHENTICATE_WITH_OAUTH_WITH_BIOMETRICS -> SessionController.authenticateWithBiometrics(object :
                    OAuthSessionHandler {
                    override fun success(session: OAuthSession) {
                        Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Authenticate Success")
                        ProgressHandler.hideProgressBar()
                    }

                    override fun canceled() {
                        Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Cancelled")
                    }

                    override fun failure(authError: AuthError) {
                        Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Error: ${authError.title}")
                        SessionController.showErrorDialog(authError)
                    }

                })
                // The flag picks the screen: false opens the regular change-password screen, and
                // true opens the temporary-password screen.
                OptionName.CHANGE_PASSWORD -> showChangePassword(false)
                OptionName.TEMPORARY_PASSWORD -> showChangePassword(true)
                OptionName.UPDATE_USER_ID -> showUpdateUserId()
                OptionName.REGISTER -> {
                    // This is checked here and again inside navigate. The fragment is built only
                    // if the controller is already initialized at tap time.
                    if (sessionController.isInitialized()) {
                        val environmentConfig = sessionController.mEnvironmentConfig
                        navigate(SelfRegisterFragment.newInstance(environmentConfig, sessionController.mClientInfo))
                    }
                }
                OptionName.TNCVIEW -> {
                    sessionController.showTermsAndConditionsWebView()
                }
                OptionName.PRIVACY -> {
                    sessionController.showPrivacyPolicyWebView(sessionController.mContext)
                }
                // Looks up the same error that bind used for the row text. The dialog goes on
                // SessionController.activity's fragment manager, and a null lookup shows nothing.
                OptionName.ERROR_CODES -> {
                    val error = viewModel.getError(option.title, context)
                    error?.let {
                        val dialog = AuthErrorDialog.newInstance(error)
                    dialog.show(SessionController.activity.supportFragmentManager, "AuthErrorDialog")
                    }

                }
                // The exception is thrown from the click listener and is not caught here, so it
                // leaves the listener on the main thread.
                OptionName.CRASH_FORCE -> { throw MDKDeveloperRequest()
                }

                OptionName.REMEMBER_ME -> {
                    sessionController.rememberMe("username to autofill")
                }
                OptionName.FIRST_TIME_SIGNIN -> {
                    // Sets the stored first-time sign-in flag to true through the preference
                    // controller taken from the Dagger component.
                    DaggerWrapper.getComponent(requireContext()).preferenceController.setIsFirstTimeSignin(true)
                }
                OptionName.ENV_PICKER -> {
                    // The environment picker is handed a raw resource id, and the picker reads
                    // that resource itself.
                    sessionController.showEnvPickerScreen(R.raw.kpca_kpenvironments)
                }
                OptionName.REFRESH_AUTH -> sessionController.refreshAuthentication(refreshHandler)

                OptionName.UPDATE_ALERT -> updateAlert()
                // With a null alert list, shouldDisplay alone decides whether the current banners
                // are hidden, as here, or shown again, as on the next line.
                OptionName.HIDE_ALERT -> sessionController.updateFrontDoorAlertBanners(shouldDisplay = false, alertList = null)
                OptionName.SHOW_HIDDEN_ALERT -> sessionController.updateFrontDoorAlertBanners(shouldDisplay = true, alertList = null)
                // Cookie removal runs asynchronously, and the empty callback ignores the result.
                OptionName.CLEAR_ALL_COOKIES -> CookieManager.getInstance().removeAllCookies {}
                OptionName.NATIVE_SIGN_IN -> {
                    // The biometric-enrollment intent flag must be set before showNativeSignIn so
                    // that the sign-in screen can read it. The next option sets it to true
                    // instead.
                    sessionController.userIntendsToEnrollInBiometrics = false
                    DaggerWrapper.getComponent(requireContext()).sessionController.showNativeSignIn()
                }
                OptionName.NATIVE_SIGN_IN_BIOMETRICS -> {
                        sessionController.userIntendsToEnrollInBiometrics = true
                        DaggerWrapper.getComponent(requireContext()).sessionController.showNativeSignIn()
                }
                OptionName.NATIVE_MFA_1_OPTION -> showNativeMFA(option.type)
                OptionName.NATIVE_MFA_2_OPTIONS -> showNativeMFA(option.type)
                // Sends two bilingual alerts with titles and no links. Only the first one sets a
                // color resource.
                OptionName.MULTIPLE_ALERT_BANNERS -> {
                    val alert1 = Alert(
                        LocalizableString("Here is the first message.",
                            "Aquí está el primer mensaje."),
                        null,
                        androidx.biometric.R.color.biometric_error_color,
                        null,
                        LocalizableString("Alert 1", "Alerta 1"),
                        null
                    )

                    val alert2 = Alert(
                        LocalizableString("Here is the second message.",
                            "Aquí está el segundo mensaje."),
                        null,
                        null,
                        null,
                        LocalizableString("Alert 2", "Alerta 2"),
                        null
                    )
                    val alerts = listOf(
                        alert1,
                        alert2
                    )
                    SessionController.updateFrontDoorAlertBanners(shouldDisplay = true, alertList = alerts)
                }
                OptionName.FORGOT_USER_ID -> {

                    DaggerWrapper.getComponent(requireContext()).sessionController.showForgotUserID()
                }

                OptionName.RESET_REMEMBER_ME -> {
                    DaggerWrapper.getComponent(requireContext()).sessionController.resetRememberMe()
                }
                OptionName.DEACTIVATE_ACCOUNT_DISCLAIMER -> {
                    DaggerWrapper.getComponent(requireContext()).sessionController.showDeactivateAccount()
                }
                else -> {
                }
            }
        }

    }

    /**
     * Builds a ChangePassword controller from fixed client info, a token string and an
     * environment, then opens one of its two screens with a shared handler.
     */
    internal fun showChangePassword(isTempPassword: Boolean){
        val apiClient = ClientInfo(
            appName = "ConsumerAuthSampleApp",
            appVersion = "BuildConfig.VERSION_NAME",
            apiKey = "MOBILE_API_KEY"
        )
        val changePasswordAPI = ChangePassword(
            requireContext(),
            apiClient, "accessToken", ChangePasswordEnv("https://profile-api.example:2050/foundation-services/mobile-foundation-bff/v1/profile?envlbl=HINT1", "HINT1"))
        val passwordHandler = object : ChangePasswordHandler {
            override fun onCanceled() {
                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Cancelled")
            }

            override fun onFailure(authError: AuthError?) {
                Toast.makeText(mContext, "Error: ${authError?.title}", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Error: ${authError?.title}")
                authError?.let { SessionController.showErrorDialog(it) }
            }

            override fun onSuccess() {
                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Authenticate Success")
                ProgressHandler.hideProgressBar()
            }
        }
        // A temporary password needs a username, which is given here as a fixed sample value. The
        // regular change flow takes only the handler.
        if (isTempPassword) {
            changePasswordAPI.showTemporaryPassword("sampleuser0001", passwordHandler)
        } else {
            changePasswordAPI.showChangePassword(passwordHandler)
        }
    }
}
