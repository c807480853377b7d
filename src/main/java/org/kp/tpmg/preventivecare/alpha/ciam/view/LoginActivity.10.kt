package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.z
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import fireBaseServices.AnalyticsTracker
import java.util.Date
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.SigningHelpActivity
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.controller.ApplicationController
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.envswitch.EnvironmentSwitchHelper
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.ImageContentProvider
import org.kp.tpmg.preventivecare.alpha.view.pregnancy.data.PregnancyDataStore
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse

	/**
	 * LoginActivity is responsible for displaying the CIAM login flow.
	 */
	class LoginActivity : NewBaseActivity(), View.OnClickListener, z, OneTrustCallback {
		/**
		 * Resolved lazily because the application context is not available until the activity is
		 * attached, so reading it during construction would fail.
		 */
		private val appContextLazy = lazy { applicationContext }
		private val mContext: Context get() = appContextLazy.value

		private lateinit var mAltDlgSignOnError: AlertDialogHelper

		@JvmField
		var alertDialog: AlertDialogHelper? = null

		lateinit var mBinding: LoginActivityBinding

		@JvmField
		val buttonViews: ArrayList<View> = ArrayList()

		var mMrn: String? = null

		lateinit var mUserIdStr: String

		var isAnimationCompletedOnce: Boolean = false

		@JvmField
		var bannerDisplayed: Boolean = false

		@JvmField
		var bannerDisplayState: Int = 0

		@JvmField
		var isBiometricSetUpPending: Boolean = false

		@JvmField
		var isBiometricPromptSuppressed: Boolean = false

		var isAPIManagerCallInitiated: Boolean = false

		var mVVTempAccessScreenDisplayCount: Int = 0

		var isSetUpBiometricClicked: Boolean = false

		var isNavigatedToSettingsScrens: Boolean = false

		lateinit var mFrontController: FrontController

		lateinit var loginViewModel: CiamLoginViewModel

		lateinit var mResourceMap: Map<String, String>

		private var notificationHelper: NotificationHelper? = null
		private var notificationClass: NotificationHelper2? = null

		lateinit var genericBottomSheetAlert: GenericDialogFragment

		lateinit var mUserResponse: TTGUserResponse

		/**
		 * Stays -1 until an in-app update is requested, then holds the ordinal of the
		 * GoogleAppUpdateType chosen in performInAppUpdate.
		 */
		@JvmField
		var hiddenLayoutState: Int = -1

		lateinit var mSharedPrefManager: PreferenceStore

		var appUpdateManager: AppUpdateManager? = null
		var installStateListener: InstallStateUpdatedListener? = null

		var appUpdateInfoTask: Task<AppUpdateInfo>? = null

		private lateinit var handler: Handler

		/**
		 * In-App update will be started here. App update type will be passed here to decide if it has to hard update or soft update.
		 *
		 * @param appUpdateType Either hard update or soft update
		 */
		fun performInAppUpdate(appUpdateType: GoogleAppUpdateType) {
			// The update info is requested and the install listener registered before the branch,
			// so both update types share them.
			appUpdateInfoTask = appUpdateManager?.appUpdateInfo
			appUpdateManager?.registerListener(installStateListener)
			if (appUpdateType === GoogleAppUpdateType.SOFT_UPDATE) {
				hiddenLayoutState = GoogleAppUpdateType.SOFT_UPDATE.ordinal

				if (appUpdateInfoTask != null) {
					appUpdateInfoTask!!
						.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
							AppLogger.info("@@Login page - performing the actual app update")
							// The flexible flow starts only when an update is available and that
							// type is allowed; otherwise the success callback does nothing.
							if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
								appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
							) {
								// Start the flexible update flow
								try {
									// Request codes 50001 (flexible) and 50002 (immediate) tell
									// the two flows apart when the result comes back to the
									// activity.
									if (appUpdateManager != null) appUpdateManager!!.startUpdateFlowForResult(
										appUpdateInfo,
										AppUpdateType.FLEXIBLE,
										this@LoginActivity,
										50001
									)
								} catch (exception: Exception) {
									// A failure to start the flow is only logged, and the user
									// stays on the login screen.
									AppLogger.info(exception.message)
								}
							}
						}
				}
			} else {
				hiddenLayoutState = GoogleAppUpdateType.HARD_UPDATE.ordinal
				if (appUpdateInfoTask != null) {
					val task = appUpdateInfoTask!!
						.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
							if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
								&& appUpdateInfo.isUpdateTypeAllowed(
									AppUpdateType.IMMEDIATE
								)
							) {
								// Start the immediate update flow
								try {
									if (appUpdateManager != null) appUpdateManager!!.startUpdateFlowForResult(
										appUpdateInfo,
										AppUpdateType.IMMEDIATE,
										this@LoginActivity,
										50002
									)
								} catch (exception: Exception) {
									AppLogger.info(exception.message)
								}
							}
						}

					// Only the immediate path logs a failure to fetch the update info.
					task?.addOnFailureListener { e: Exception? -> logException(e) }
				}
			}
		}

		fun phoneNubmerDialog() {
			val dialog = AlertDialog.Builder(
				this, R.style.AppCompatAlertDialogStyle
			)
				.setTitle(Utils.getStringOnKey(this, mResourceMap, "title_app_adivce"))
				.setMessage(
					Utils.getStringOnKey(
						this, mResourceMap,
						"app_and_advice_text"
					)
				)
				.setCancelable(false)
				.setPositiveButton(
					Utils.getStringOnKey(this, mResourceMap, "call")
				) { dialog: DialogInterface?, which: Int -> this.callAacc(dialog, which) }
				.setNegativeButton(
					Utils.getStringOnKey(this, mResourceMap, "cancel")
				) { dialog: DialogInterface?, which: Int ->
					this.onDialogCancel(
						dialog,
						which
					)
				}.create()
			dialog.show()
		}

		override fun onStart() {
			super.onStart();
			EnvironmentSwitchHelper.initCurrentSelectedEnvironmentEndpoint(this@LoginActivity);
			setupEnvironmentSwitchButton();
			// First of all delete all images held by the image content provider
			mContext.contentResolver.delete(ImageContentProvider.CONTENT_URI, null, null);

			if (ApplicationController.getInstance()
					.isTermsAndConditionsAnnouncementCardShown(mContext) == true
			) {
				Utilities.dismissTermsAndConditionsAnnouncementCard(mContext);
			}

			// Runs on a separate thread so clearing it does not block onStart.
			Thread { clearCpCode() }.start()
			/**
			 * Get the sharedPreferences reference from PreferenceStore
			 * successfulSignIns holds the number of successful sign-ins, with a default value of 0
			 */
			mSharedPrefManager = PreferenceStore.getInstance(this, "authcodePref")
			// Defaults to "0", so a first launch counts zero sign-ins; a stored value that is not
			// a number makes toInt throw.
			RunTimeData.getInstance().noOfSuccessfulSignIns =
				mSharedPrefManager.getString("successfulSignIns", "0").toInt()

			val ttgConfigRuntimeInstance = ConfigRuntime
			// Both observers use the same gate: the flag must be true, loginType must not be 2,
			// and the prompt is shown unless it is suppressed with no biometric setup pending.
			ttgConfigRuntimeInstance.isConfigUrlListLoaded.observe(
				this@LoginActivity,
				Observer { isConfigUrlListLoaded: Boolean? ->
					if (isConfigUrlListLoaded!! &&
						loginType != 2 &&
						(!this.isBiometricPromptSuppressed || this.isBiometricSetUpPending)
					) {
						showBioMetricPrompt()
					}
				})

			ttgConfigRuntimeInstance.isDownloadTime.observe(
				this@LoginActivity,
				Observer { isDownLoadTime: Boolean? ->
					if (isDownLoadTime!! &&
						loginType != 2 &&
						(!this.isBiometricPromptSuppressed || this.isBiometricSetUpPending)
					) {
						showBioMetricPrompt()
					}
				})
		}

		/**
		 * To make the announcement card clickable
		 */
		fun setOnClickListenerForTrackingConsent() {
			mBinding.trackingConsentLayout.announcementCard.setOnClickListener { view: View -> onAnnouncementClick(view) }
		}

		/**
		 * To open forgot forgot uiserId URL
		 */
		fun openForgotUserIdPage() {
			// forgot user id - click
			val tracker = AnalyticsTracker.getInstance()
			if (tracker != null) {
				tracker.logCJAClickMartEvent(
					mContext,
					"click_mart_element",
					linkName = "",
					screenName = "LoginActivity",
					siteSection = "Splash",
					loginStatus = "Signed Out",
					clickName = "Forgot UserId",
					clickLocation = "Sign In",
					authType = "SSO",
					pageName = "Splash | Sign In",
					extraInfo = ""
				)
			}
			val forgotUserIdUrl = Utils.getKeyValueFromConFigMapAppProfile("kpForgotUserIdUrl")
			// Without a configured URL an error dialog replaces the browser and clickFlg is
			// cleared.
			if (forgotUserIdUrl == null) {
				Utils.showErrorDialog(this)
				RunTimeData.getInstance().clickFlg = false
			} else {
				try {
					Utils.launchExternalBrowser(this, forgotUserIdUrl, "")
				} catch (e: Exception) {
					AppLogger.exception(e.message)
				}
			}
		}

		fun openSigningHelpActivity() {
			val signinHelpIntent = Intent(this@LoginActivity, SigningHelpActivity::class.java)
			// Tells SigningHelpActivity it was opened from this screen rather than from the native
			// sign-in.
			signinHelpIntent.putExtra("isFromNativeSignIn", false)
			startActivity(signinHelpIntent)
			overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
		}


		/**
		 * Success method called when Sign On is successful
		 *
		 * @param userResponse Object includes the logged in user information
		 */
		fun onSignOnSuccess(userResponse: TTGUserResponse) {
			AppLogger.info("Alex------------ : onSignOnSuccess start time: " + Date())
			// State left by any previous user is reset before the new response is stored, so no
			// earlier session data is carried into this one.
			AppConfig2.enrollmentResponse = "false"
			AppConfig2.isBiometricEnabledLastAttempt = false
			PregnancyDataStore.flush()
			RunTimeData.getInstance().clearLandingApiFailureEndpoints()
			RunTimeData.getInstance().getDeletedAndRescheduledAppointments().clear()
			val dbUtils = DatabaseUtils.getInstance(mContext)
			dbUtils.clearDBTable("DIRTY_APPOINTMENT_P2C")

			this.mUserResponse = userResponse
			RunTimeData.getInstance().setGetCareRootJsonObject(null)

			DMCUtilities.resetDMCRunTimeAndImagesData(this@LoginActivity)
			Utils.resetWaitingRoomData()
			RunTimeData.getInstance().clearMemberMrns()
			RunTimeData.getInstance().userResponse = userResponse

			// Written only when no value is stored yet, so later sign-ins keep the first value.
			if (mSharedPrefManager.getString(
					"userName", null
				) == null
			) {
				//username save
				mSharedPrefManager.putString(
					"userName", userResponse.getSsoSession(),
					false
				)
			}


			val nonememberID = userResponse.ebizAccountRoles
			// Roles are matched ignoring case: "UNM" gets the non-member error with code 11, "PEM"
			// is signed off, and any other role, including null, has its session saved.
			if (nonememberID != null && "UNM".equals(nonememberID, ignoreCase = true)) {
				// Posted to the handler, so the dialog is shown after onSignOnSuccess returns
				// rather than inside it.
				handler.post { handleNonMemberError(this, userResponse, 11) }
			} else {
				if (userResponse.getEbizAccountRoles() != null && "PEM".equals(
						userResponse.getEbizAccountRoles(),
						ignoreCase = true
					)
				) {
					handler.post {
						handleSignOffSuccess(
							this,
							userResponse
						)
					}
				} else {
					saveUserSession(userResponse)
				}
			}
		}

		/**
		 * This method is used to show the sign-on error alert
		 *
		 * @param title title of the alert
		 * @param msg   message displayed in the alert
		 */
		fun showErrorAlert(title: String, msg: String) {
			// The dialog is skipped before it is created or when bannerDisplayState is -1, but the
			// session error is recorded in both cases.
			if (::mAltDlgSignOnError.isInitialized && bannerDisplayState != -1) {
				mAltDlgSignOnError.setDialogTitle(title)
				mAltDlgSignOnError.setMessage(msg)
				mAltDlgSignOnError.showDialog()
			}
			RunTimeData.getInstance().setErrorInCurrentSession(mContext)
		}

		/**
		 * show Authorize External Intent Failure Dialog
		 *
		 * @param context           context
		 * @param title             title
		 * @param message           message
		 * @param positiveButtonTxt positiveButtonTxt
		 * @param negativeButtonTxt negativeButtonTxt
		 * @param isProceedToLogin  isProceedToLogin
		 */
		fun showAuthorizeMemberFailureDialog(
			context: Context,
			title: String,
			message: String,
			positiveButtonTxt: String,
			negativeButtonTxt: String,
			isProceedToLogin: Boolean
		) {
			// Finishes any activity started with request code 0 and clears the blur before a
			// dialog is shown over this screen.
			finishActivity(0)
			removeBlurScreen()
			if (RunTimeData.getInstance().isUniversalLinkSignIn) {
				val genericDialogTitle = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_title"
				)
				val genericDialogDescription = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_body"
				)
				val genericDialogBtnTxt = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"go_to_browser"
				)
				showGenericBottomSheetDialog(
					genericDialogTitle,
					genericDialogDescription,
					genericDialogBtnTxt
				)
			} else {
				RunTimeData.getInstance().isShowBiometricDialog = false
				// An empty negative label gives a single-button dialog that only dismisses.
				if (Utils.isEmpty(negativeButtonTxt)) {
					val okBtnTxt = AlertDialogHelper(
						context, title, message, positiveButtonTxt,
						{ dialog, which -> onDialogDismissClick(dialog, which) }, null, null
					)
					okBtnTxt.showDialog()
				} else {
					AlertDialogHelper(
						context, title, message, positiveButtonTxt,
						{ dialog, which ->
							onKeepAliveDialogConfirm(
								isProceedToLogin,
								this,
								dialog,
								which
							)
						},
						negativeButtonTxt,
						{ dialog, which ->
							onRevokeSignOutClick(
								this,
								context,
								dialog,
								which
							)
						}).showDialog()
				}
			}
		}

		fun showBioMetricPrompt() {
			// A pending timeout alert takes precedence and the sign-in flow does not run on this
			// call.
			if (RunTimeData.getInstance().isShowTimeOutAlert()) {
				showTimeOutAlert()
				setOnClickListenerForTrackingConsent()
			} else {
				proceedWithSignInFlow()
			}
		}

		/**
		 * This method is used for removing blur screen on login screen.
		 */
		fun removeBlurScreen() {
			// Acts only while the blur is visible, so calling it repeatedly is harmless.
			if (mBinding.blurLayout.visibility == View.VISIBLE) {
				mBinding.blurLayout.visibility = View.GONE
				// blur removal of scrollViews
				findViewById<View>(R.id.scroll_kp_login).visibility = View.VISIBLE
				// blur removal of videoVisitLayout
				findViewById<View>(R.id.video_visit_frameLayout).visibility = View.VISIBLE
			}
		}

		fun showGenericBottomSheetDialog(
			title: String,
			message: String,
			positiveButton: String
		) {
			var dialogTitle = title
			var dialogDescription = message
			var genericDialogBtnTxt = positiveButton
			finishActivity(0)
			removeBlurScreen()
			RunTimeData.getInstance().isShowBiometricDialog = false
			// A universal-link sign-in replaces the caller's texts and clears the flag, so the
			// override happens once.
			if (RunTimeData.getInstance().isUniversalLinkSignIn) {
				dialogTitle = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_title"
				)
				dialogDescription = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_body"
				)
				genericDialogBtnTxt = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"go_to_browser"
				)
				RunTimeData.getInstance().isUniversalLinkSignIn = false
			}
			// Returns early so a second sheet is never stacked on one that is already showing.
			if (::genericBottomSheetAlert.isInitialized) {
				val appointmentTypeChecker = AppointmentTypeChecker
				if (appointmentTypeChecker.isShowing(
						genericBottomSheetAlert
					)
				) {
					return
				}
			}

			// The listener receives the caller's positiveButton, not the label that may have been
			// replaced above.
			val loginNetworkErrorListener =
				LoginNetworkErrorListener(positiveButton, this)
			genericBottomSheetAlert = GenericDialogFragment(
				mContext, loginNetworkErrorListener, dialogTitle,
				dialogDescription, genericDialogBtnTxt, "",
				Utils.setFontStyle(mContext, "Roboto-Bold.ttf"),
				Utils.setFontStyle(mContext, "Roboto-Regular.ttf"),
				Utils.setFontStyle(mContext, "Roboto-Medium.ttf"), R.drawable.icon_alert_yellow, true
			)
			genericBottomSheetAlert.show(supportFragmentManager, "LoginActivity")
		}
	}
