package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.z
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.ApplicationController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.model.json.Announcement
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.facility.utils.SearchStateStore
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttg.oneTrust.handlers.OneTrustHandler
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse

/**
 * Sign-in screen: handles the video visit and sign-in help entry points, stores the user session,
 * runs the consent SDK step and lays out the sign-in views.
 */
class LoginActivity : NewBaseActivity(), View.OnClickListener  , z, OneTrustCallback {

    private var defaultLayoutState = 0
    private var hiddenLayoutState = 0

    private var isSignInHelpFlow = false

    /**
     * Logs the click event, clears the stored SSO session id and starts the
     * temporary video visit flow.
     */
    private fun startTempVideoVisitFlow() {

        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
            "", "LoginActivity", "Splash",
            "Signed Out", "Video Visit Temporary Access", "Sign In", "SSO", "Splash | Sign In", "")

        val sharedPreference =
            PreferenceStore.getInstance(this, "authcodePref")

        //clear ssoSu Session if Exists
        sharedPreference.putString("ssoSessionId", null, true)

        Utils.startTempVideoVisit(this, false)
        RunTimeData.getInstance().isClickFlg = false

    }

    fun onVideoVisitClicked() {
        if (Utils.isNetworkAvailable(mContext)) {
            // The clicked button id is recorded before either path, so it is in place whether the
            // flow starts now or after the profile download.
            RunTimeData.getInstance().idOfButtonClicked = R.id.ll_vedio_visit
            // Check if appProfile is available in memory
            if (ConfigRuntime.commonConfigUrlListParams != null) {
                // In-memory profile available — ensure videoliteloginurl is present
                if (ConfigRuntime.commonConfigUrlListParams?.size != 0 && !Utils.isAppProfileDownloadTimeMoreThan15Min(
                        mContext
                    )
                ) {
                    if (Utils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                        startTempVideoVisitFlow()
                        return
                    }
                }
            }
            // Not in memory, outdated or videoliteloginurl missing — call non-secure appProfile first
            loginViewModel.callNonSecureAppProfile(this)
            RunTimeData.getInstance().setShowBiometricDialog(false)
            RunTimeData.getInstance().isAppProfileStarted = false
            RunTimeData.getInstance().setAppUpgradeToBeShown(true)
        } else {
            Utils.showNetworkAlert(this)
        }
    }

    /**
     * Shows an error alert when video visit join fails.
     */
    private fun showVideoVisitJoinError(msg: String) {
        AlertDialogHelper(
            this,
            Utils.getStringOnKey(this, mResourceMap, "vv_unable_to_join_vv_title"),
            msg,
            Utils.getStringOnKey(this, mResourceMap, "ok_text"),
            DialogInterface.OnClickListener { dialog, which ->
                onClickFlagReset(dialog, which)
            }, null, null
        ).showDialog()
    }

    private fun saveUserSession(userResponse: TTGUserResponse) {
        // All session values are stored locally and the cookie is created before the API manager
        // call starts.
        mFrontController.storeUserKpId(mContext, mUserIdStr)
        mFrontController.storeSsoSessionId(mContext, userResponse.ssoSession)
        mFrontController.storeGuid(mContext, userResponse.guid)
        mFrontController.storeUserEmail(mContext, userResponse.email)
        mFrontController.setUserRegion(mContext, userResponse.region)
        mFrontController.setOAMAccessToken(mContext, userResponse.oamAccessToken)
        SearchStateStore.getInstance().region = userResponse.region
        Utils.createObssoCookie(userResponse.ssoSession, mContext)

        loginViewModel.startAPIManagerWSCall(
            userResponse.ssoSession, userResponse.guid, this
        )

    }

    /**
     * Fades in the sign-in views, then slides the bottom panel up.
     */
    private fun fadeInLoginViews() {
        // The cached get-care JSON is cleared before the sign-in views are shown again.
        RunTimeData.getInstance().setGetCareRootJsonObject(null)
        val animation =
            AnimationUtils.loadAnimation(mContext, R.anim.signin_fadein)
        animation.reset()
        animation.fillAfter = true
        // One Animation instance drives both layouts, and fillAfter keeps them on the final frame.
        binding.signInLayout.startAnimation(animation)
        binding.signInOptionsLayout.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Both layouts are made visible when the fade ends, and only then does the bottom
            // panel slide up.
            override fun onAnimationEnd(animation: Animation) {
                binding.signInLayout.visibility =
                    View.VISIBLE
                binding.signInOptionsLayout.visibility =
                    View.VISIBLE
                animateBottomUpView()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * Sets a fixed top margin on the sign-in layout.
     */
    private fun adjustTopMargin() {
        val params = binding.signInLayout.layoutParams as ConstraintLayout.LayoutParams
        // Layout margins are in pixels, so 40 is a pixel value, not dp, and looks different on
        // each screen density.
        params.topMargin = 40
        binding.signInLayout.layoutParams = params
    }

    //animate the bottom panel up from bottom
    private fun animateBottomUpView() {
        val animation = AnimationUtils.loadAnimation(
            mContext,
            R.anim.bottom_up
        )
        animation.reset()
        // Clearing any running animation first lets the slide start from its beginning on repeat
        // calls.
        binding.bottomPanel.clearAnimation()
        animation.fillAfter = true
        binding.bottomPanel.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.bottomPanel.visibility =
                    View.VISIBLE
                // This is set only after the bottom panel animation has finished.
                animationCompletedOnce = true
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    private fun updateButtonStyle(startBackground: Boolean) {
        // True gives a blue background with white text; false gives a white background with blue
        // text.
        binding.actionButton.background = Utils.getDrawableWrapper(
            this, if (startBackground) R.drawable.blue_round_button_style
            else R.drawable.white_round_button_style
        )

        binding.actionButtonText.setTextColor(
            ContextCompat.getColor(
                this,
                if (startBackground) R.color.white else R.color.kp_theme_blue
            )
        )
    }

    /**
     * isEnabled does not change appearance, so the icons and text are also tinted to the disabled
     * color.
     */
    private fun disableControls() {
        binding.primaryOptionLayout.isEnabled = false
        binding.secondaryOptionLayout.isEnabled = false

        binding.primaryOptionIcon.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
        binding.primaryOptionText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
        binding.secondaryOptionIcon.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
        binding.secondaryOptionText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
    }

    private var bioMetricPromptShown = false
    private val layoutHeightStateNoPrompt: Int
    private val layoutHeightStatePromptShown: Int
    private val layoutHeightStateIndicatorHidden: Int
    private val layoutHeightStateCompact: Int
    private val activityClassName: String

    private fun updateLayoutForIndicator() {
        // If visibility is neither VISIBLE nor GONE (for example INVISIBLE), no branch matches and
        // the default state is kept.
        var newLayoutState = this.defaultLayoutState
        // Pick the layout state from the indicator visibility and whether the biometric prompt is shown
        if (binding.indicatorLayout.indicatorView.visibility == View.VISIBLE && bioMetricPromptShown) {
            newLayoutState = layoutHeightStatePromptShown
        } else if (binding.indicatorLayout.indicatorView.visibility == View.VISIBLE && !bioMetricPromptShown) {
            newLayoutState = layoutHeightStateIndicatorHidden
        } else if (binding.indicatorLayout.indicatorView.visibility == View.GONE && bioMetricPromptShown) {
            newLayoutState = defaultLayoutState
        } else if (binding.indicatorLayout.indicatorView.visibility == View.GONE && !bioMetricPromptShown) {
            newLayoutState = layoutHeightStateNoPrompt
        }
        // The states are compared in this order, so if two state values are equal, the earlier
        // branch wins.
        if (newLayoutState == defaultLayoutState) {
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_168dp).toInt())
            binding.indicatorSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_32dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_166dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.indicatorSpace.visibility = View.VISIBLE
        } else if (newLayoutState == layoutHeightStateNoPrompt) {
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_138dp).toInt())
            binding.indicatorSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_22dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_138dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.indicatorSpace.visibility = View.VISIBLE
        } else if (newLayoutState == layoutHeightStatePromptShown) {
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_60dp).toInt())
            binding.indicatorSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_22dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_60dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.indicatorSpace.visibility = View.VISIBLE
        } else if (newLayoutState == layoutHeightStateIndicatorHidden) {
            // Only the three spaces are resized here; indicatorSpace keeps its old height because
            // it is set to GONE.
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_32dp).toInt())
            binding.indicatorSpace.visibility = View.GONE
        }
    }





    private fun initOneTrustSdk() {
        var oneTrust = OneTrustHandler
        var wsToken =  ApplicationController.getInstance().getAccessToken(this)
        var guid = RunTimeData.getInstance().getUserResponse().guid
        oneTrust.initOneTrustSDK(this,wsToken,guid)
        oneTrust.isOneTrustInitializationSuccess().observe(this) { success ->

            if (success) {
                oneTrust.setOneTrustResponseCallback(this)
                if (oneTrust.shouldShowBanner()) {
                    // finishActivity(0) closes a child activity started for result with request
                    // code 0, not this activity.
                    finishActivity(0)
                    oneTrust.showBanner()
                } else {
                    // With no banner to show, the callback is cleared before device registration
                    // continues.
                    oneTrust.setOneTrustResponseCallback(null)
                    loginViewModel.callRegisterMemberDevicecAPI(this)
                }
            } else {
                // On init failure, a stored "initCJA" flag leads to onOneTrustResult with its
                // default argument; otherwise the failure is logged and false is passed.
                if (mSharedPrefManager.getBoolean("initCJA", false)) {
                    onOneTrustResult()
                } else {
                    AppLogger.info("One Trust SDK Init Failed")
                    onOneTrustResult(false)
                }
            }
            // Observers are removed after the first result, so the block runs at most once per
            // call and later emissions are ignored.
            oneTrust.isOneTrustInitializationSuccess().removeObservers(this)

        }
    }
    
    private lateinit var alertDialog2: AlertDialogHelper
    lateinit var alertDialog4: AlertDialog
    lateinit var binding: LoginActivityBinding
    var announcement: Announcement? = null
    private lateinit var notificationHelper: NotificationHelper2

    /**
     * Handles the video visit sign-in help click.
     */
    private fun onVideoVisitSignInHelpClicked() {
        RunTimeData.getInstance().idOfButtonClicked = R.id.tvVedioVisitSiginHelp
        // Stays false when the cached profile lets the exit animation run at once; set true only
        // when the flow must wait for the profile download.
        isSignInHelpFlow = false
        if (Utils.isNetworkAvailable(mContext)) {
            // Profile in memory, recent and with videoliteloginurl: proceed directly.
            if (ConfigRuntime.commonConfigUrlListParams != null) {
                // The outer check already rules out null, so "!= false" only passes a non-empty
                // list, the same test as "size != 0" in onVideoVisitClicked.
                if (ConfigRuntime.commonConfigUrlListParams?.isNotEmpty() != false && !Utils.isAppProfileDownloadTimeMoreThan15Min(
                        mContext
                    )) {
                    if (Utils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                        runSignInHelpExitAnimation()
                        return
                    }
                }
            }
            isSignInHelpFlow = true
            loginViewModel.callNonSecureAppProfile(this)
            RunTimeData.getInstance().isAppProfileStarted = false
        } else {
            Utils.showNetworkAlert(this)
        }
    }

    private fun incrementAppSessionCount() {
        var nextSessionCount =
            mSharedPrefManager.getString("appThirdSession", "0")
                .toInt()

        // The stored count stops at 3
        if (nextSessionCount < 3) {
            nextSessionCount++
        }
        AppLogger.info("Session counts $nextSessionCount")
        mSharedPrefManager.putString("appThirdSession", nextSessionCount.toString(), false)

    }

}
