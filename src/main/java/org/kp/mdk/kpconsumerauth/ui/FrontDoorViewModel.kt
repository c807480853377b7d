package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ButtonConfig
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.ui.adapter.AlertBannerAdapter
import org.kp.mdk.kpconsumerauth.ui.adapter.ButtonAdapter
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class FrontDoorViewModel(val mApplication: Application) :
    AndroidViewModel(mApplication) {

    internal var preferenceController: PreferenceController
    internal var sessionController: SessionController
    internal val deviceLog: KaiserDeviceLog?

    internal val networkUtils: NetworkUtils by lazy {
        // Built on first access from the session controller's context, not at construction.
        DaggerWrapper.getComponent(sessionController.mContext).getNetworkUtils()
    }

    private val TAG = "FrontDoorViewModel"

    internal val shouldDisplayBiometrics: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }

    init {
        preferenceController = DaggerWrapper.getComponent(mApplication.applicationContext).getPreferenceController()
        sessionController = DaggerWrapper.getComponent(mApplication.applicationContext).getSessionController()
        deviceLog = DaggerWrapper.getComponent(mApplication.applicationContext).getKaiserDeviceLog()
    }

    internal fun setOAuthHandler(
        authHandler: OAuthSessionHandler,
        sessionController: SessionController
    ) {
        // This uses the controller passed in, which shadows the property of the same name.
        sessionController.oAuthHandler = authHandler
    }

    /**
     * Shows or hides the biometric sign-in button
     * @param context Activity context
     */
    internal fun setBiometricViewVisibility(view: View, context: Context) {
        // The button shows only when biometric hardware is available and this is not the first
        // sign-in.
        if (shouldBiometricSignInButtonDisplay(context)) {
            view.findViewById<LinearLayout>(R.id.biometric_button).visibility =
                View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.biometric_button).visibility =
                View.GONE
        }
    }

    /**
     * Returns true if biometric button should display
     * @param context Activity context
     * @return true if biometric button should be displayed
     */
    internal fun shouldBiometricSignInButtonDisplay(context: Context): Boolean =
        sessionController.isBiometricHardwareAvailable(context) &&
                !preferenceController.getIsFirstTimeSignin()

    /**
     * Hides progress bar
     */
    internal fun hideProgressSpinner() {
        ProgressHandler.hideProgressBar()
    }

    /**
     * Handles button/view interactions that trigger the Biometrics flow
     * @param context Activity context
     */
    internal fun handleAuthWithBiometricsOrPromptEnrollment(
        context: Context,
        config: FrontDoorConfig
    ) {
        // The enrollment dialog is shown when biometric hardware exists but biometrics are not
        // ready to use. Otherwise the biometric auth path runs, including its network check.
        if (shouldShowBiometricsEnrollmentDialog(context)) {
            createFPEnrollmentDialog(context)
        } else {
            handleAuthWithBiometrics(context, config)
        }
    }

    /**
     * Launches the auth flow for Biometrics, or shows the no-network dialog when offline
     * @param context Activity context
     */
    internal fun handleAuthWithBiometrics(context: Context, config: FrontDoorConfig) {
        // When offline, this returns before the spinner is shown, so no spinner is left on screen
        // behind the dialog.
        if (!networkUtils.isNetworkAvailable()) {
            networkUtils.showNoNetworkDialog(context, null)
            return
        }
        ProgressHandler.showProgressBar(context)
        config.completionHandlerOAuth?.let {
            sessionController.authenticateWithBiometrics(it)
        }
    }

    /**
     * Handles logic needed to determine to show the biometrics enrollment dialog
     * @param context Activity context
     * @return true if Biometrics or main credentials are not setup in the user's device
     */
    internal fun shouldShowBiometricsEnrollmentDialog(context: Context) =
        sessionController.isBiometricHardwareAvailable(context) &&
                !sessionController.isBiometricsReadyToUse(context)

    /**
     * Handles logic needed to launch auth flow
     */
    internal fun handleAuth(config: FrontDoorConfig) {
        config.completionHandlerOAuth?.let { sessionController.authenticate(it) }
    }

    /**
     * Assigns text color for views in the Front Door
     * @param textView View associated with text color mutation
     * @param colorInt Int color associated with text color mutation
     */
    internal fun assignTextColor(view: View, textView: TextView, colorInt: Int) {
        // colorInt is a color resource id, resolved against the view's context, not a packed ARGB
        // value.
        textView.setTextColor(ContextCompat.getColor(view.context, colorInt))
    }

    /**
     * Sets up the Biometrics registration dialog that are launched if needed
     * Fingerprints or FaceID needs to be setup in device system settings
     * @param context Activity context
     */
    internal fun createFPEnrollmentDialog(context: Context) {
        // The dialog cannot be cancelled, so the user must pick Dismiss or Settings.
        AlertDialog.Builder(context)
            .setTitle(R.string.kpca_dialog_enable_biometrics_title)
            .setMessage(R.string.kpca_dialog_enable_biometrics_body)
            .setCancelable(false)
            .setNegativeButton(R.string.kpca_dismiss_button) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(R.string.kpca_settings) { dialogInterface, _ ->
                val intent = Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
                // The context passed in may not be an Activity. Starting an activity from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                dialogInterface.dismiss()
                context.startActivity(intent)
            }
            .show()
    }

    /**
     * Sets corner radius on respective view
     * @param view Targeted view for drawable corner to be applied
     * @param background Drawable instance of the targeted view
     * @param cornerRadius Dimen Int for radius value
     */
    internal fun setDrawableCornerRadius(view: View, background: Drawable, cornerRadius: Int) {
        (background as GradientDrawable).cornerRadius =
            view.resources.getDimension(cornerRadius)
    }

    /**
     * Sets text on respective view
     * @param textView Targeted view for text to be applied
     * @param title String value for the text to apply
     */
    internal fun setText(
        view: View,
        textView: TextView,
        title: String,
        color: Int? = null
    ) {
        // Setting text always makes the view visible. A null color keeps the existing text color.
        textView.text = title
        textView.visibility = View.VISIBLE
        color?.let {
            assignTextColor(view, textView, it)
        }
    }

    internal fun setBackgroundColor(imageView: ImageView, colorInt: Int) {
        // colorInt is passed on as a drawable or color resource id, not a color value.
        imageView.setBackgroundResource(colorInt)
    }

    internal fun setLogoVisibility(view: View, logoVisible: Boolean) {
        // Only hides the logo. Passing true leaves the current visibility as it is.
        if (!logoVisible) {
            view.findViewById<ImageView>(R.id.kp_logo_image_view).visibility =
                View.GONE
        }
    }

    internal fun setImage(imageView: ImageView, imageInt: Int) {
        imageView.setImageResource(imageInt)
    }

    internal fun setSignInButtonCornerRadius(view: View, it: Int) {
        view.findViewById<MaterialButton>(R.id.sign_in_button)
            .setCornerRadius(it)
    }

    internal fun setImageAccessibilityLabel(view: View, label: String) {
        view.findViewById<ImageView>(R.id.background_image_view).contentDescription = label
    }

    /**
     * Function that applies button to RecyclerView. ButtonAdapter and RecyclerView are initialized.
     * @param buttons List of Button- type is created in SDK
     */
    internal fun setButtons(
        view: View,
        buttons: List<ButtonConfig>
    ) {
        val gridLayoutManager = GridLayoutManager(view.context, 2)
        // With an odd count, the last button spans both columns so it fills its own row. For 5
        // buttons, positions 0–3 take one column each across two rows, and position 4 takes both
        // columns of the third row. With an even count, every item keeps the default span of 1.
        if (buttons.size % 2 != 0) {
            // get proper span size for last item
            gridLayoutManager.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == buttons.size - 1) 2 else 1
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = gridLayoutManager
            adapter = view.context?.let { context ->
                ButtonAdapter(buttons, context, view)
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Function that applies alerts to RecyclerView. AlertBannerAdapter and RecyclerView are initialized.
     * @param alertList List of AlertBanner- type is created in SDK
     */
    internal fun setAlerts(view: View, alertList: List<Alert>) {
        view.findViewById<RecyclerView>(R.id.alert_recycler_view).apply {

            // A null layout manager marks the first call, so both manager and adapter are set up
            // once. Later calls replace only the adapter; passing true to swapAdapter removes and
            // recycles the old alert views instead of rebinding them.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(view.context)
                adapter = AlertBannerAdapter(alertList, view.context, view)
            } else {
                swapAdapter(AlertBannerAdapter(alertList, view.context, view), true)
            }
        }
    }

    /**
     * Handles updating views to respective configuration data set by the host app.
     * @param view Targeted view for config data to be applied
     * @param frontDoorConfig Configuration data set by host app
     */
    internal fun evaluateFrontDoorConfig(view: View, frontDoorConfig: FrontDoorConfig) {
        // Every config field is optional. A null field leaves that part of the layout as inflated.
        frontDoorConfig.alertList?.let {
            setAlerts(view, it)
        }

        frontDoorConfig.imageRes?.let {
            setImage(
                view.findViewById(R.id.background_image_view),
                it
            )
        }

        frontDoorConfig.imageAccessibilityLabel?.let {
            setImageAccessibilityLabel(view, it)
        }

        frontDoorConfig.backgroundRes?.let {
            setBackgroundColor(
                view.findViewById(R.id.blue_background_image_view),
                it
            )
        }

        frontDoorConfig.displayLogo?.let {
            setLogoVisibility(view, it)
        }

        frontDoorConfig.titleText?.let {
            val titleText = view.findViewById(R.id.dashboard_title) as TextView
            setText(
                view,
                titleText,
                it,
                frontDoorConfig.titleTextColorRes
            )
        }

        frontDoorConfig.additionalButtons?.let {
            setButtons(view, it)
        }

        frontDoorConfig.signInButtonCornerRadius?.let {
            setSignInButtonCornerRadius(view, it)
        }

        frontDoorConfig.completionHandlerOAuth?.let {
            setOAuthHandler(
                it,
                sessionController
            )
        }

        // The view and config are stored on the session controller before auto sign-in below may
        // start.
        with(sessionController) {
            frontDoorViewReference = view
            this.frontDoorConfig = frontDoorConfig
        }

        // Auto sign-in needs all three: the host opted in, the session controller is ready for a
        // biometric gate check, and the flag above is still true.
        if (frontDoorConfig.biometricsAutoSignInVal == true &&
            sessionController.isReadyToGateCheckWithBiometrics() &&
            shouldDisplayBiometrics.value == true
        ) {
            handleAuthWithBiometrics(view.context, frontDoorConfig)
            // The analytics lookup may throw. The exception is only logged, and the biometric flow
            // already started above keeps running.
            try {
                DaggerWrapper.getComponent(mApplication.applicationContext).getLibUtil().createAnalyticsEntry(
                    mApplication.applicationContext,
                    "Automatic Sign-In",
                    null,
                    KPAnalytics.EventType.VIEW
                )
            } catch (exception: Exception) {
                deviceLog?.v(TAG, "DaggerWrapper uninitialized")
            }

        }
        // The flag starts true and is cleared after every evaluation. Later evaluations skip auto
        // sign-in unless something sets it back to true.
        shouldDisplayBiometrics.value = false
    }

    internal fun displayAlert(view: View, context: Context) {
        view.findViewById<RecyclerView>(R.id.alert_recycler_view)?.apply {
            visibility = View.VISIBLE

            // move accessibility focus to the first alert when TalkBack is on
            if (AccessibilityUtil.isTalkbackEnabled(context)) {
                // delayed so the first alert has been laid out
                Handler(Looper.getMainLooper()).postDelayed({
                    // The 100 ms delay gives the first alert time to be laid out. If it still is
                    // not laid out, findViewByPosition returns null and the event carries no
                    // source.
                    val firstView = layoutManager?.findViewByPosition(0)
                    firstView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    // From API 30 (R) the event is built with its constructor, because
                    // AccessibilityEvent.obtain is deprecated there.
                    val accessibilityEvent: AccessibilityEvent = if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.R
                    ) {
                        AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    accessibilityEvent.setSource(firstView)
                    val accessibilityManager = AccessibilityUtil.getAccessibilityManager(context)
                    accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
                }, 100)
            }
        }
    }

    internal fun dismissAlert(view: View) {
        view.findViewById<RecyclerView>(R.id.alert_recycler_view)?.apply {
            visibility = View.GONE
        }
    }

    internal fun adjustLogoForAccessibility(fontScale: Float, kpLogoView: ImageView, backgroundImg: ImageView) {
        // Only a font scale above 1.5 switches to the stacked logo and hides the background image.
        // A scale of 1.3 keeps the regular logo, and 2.0 gets the stacked one.
        if (fontScale > 1.50f) {
            kpLogoView.setImageResource(R.drawable.kpca_ic_kp_logo_stacked)
            backgroundImg.visibility = View.GONE
        } else {
            kpLogoView.setImageResource(R.drawable.kpca_ic_kp_logo)
            backgroundImg.visibility = View.VISIBLE
        }
    }

    internal fun handleFrontDoorCreated() {
        // The event handler is called only when the session controller reports itself initialized
        // and a handler is set.
        if (sessionController.isInitialized && sessionController.mEventHandler != null) {
            sessionController.mEventHandler?.frontDoorDidAppear()
        }
    }

}
