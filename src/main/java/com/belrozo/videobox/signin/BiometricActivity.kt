/*
 * Gates the app behind a biometric check. On each resume it shows one of three things: the system
 * biometric prompt, a retry screen, or a screen that sends the user to the security settings. The
 * choice depends on BiometricHelper.isBiometricAvailable and the isShowingPrompt flag read from
 * the SHOW_PROMPT extra in onCreate. Results arrive through the BiometricAuthCallback overrides:
 * success finishes the activity, while errors and failures relaunch a fresh instance with the flag
 * set to pick prompt or retry, or call logout. logout registers this activity as a PTUI listener,
 * so a later PT app event of type 1 finishes the other in-process activities and opens the welcome
 * screen after 500 ms.
 */
package com.belrozo.videobox.signin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.WelcomeActivity
import com.belrozo.videobox.billing.ZMTheme
import com.belrozo.videobox.conference.helper.ConfActivityHelper
import com.belrozo.videobox.ptapp.LogoutHandler
import com.belrozo.videobox.ptapp.PTUI
import us.zoom.business.interfaces.PTUIListener
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * BiometricHelper.showPrompt receives this instance as both host activity and callback, so every
 * authentication result lands in the overrides below on the same instance that asked.
 */
class BiometricActivity : ZMActivity(), BiometricAuthCallback, PTUIListener {

    companion object {
        /**
         * Intent extra key read in onCreate: true shows the prompt, and false, or any extras
         * bundle lacking this key, shows the retry screen.
         */
        private const val SHOW_PROMPT: String = "SHOW_PROMPT"
    }

    /**
     * Defaults to true and is overwritten only when the launching intent carries an extras bundle.
     */
    private var isShowingPrompt: Boolean = true

    /**
     * Renders the layout in enrollment mode with no-op callbacks, so its buttons do nothing.
     */
    @Composable
    fun SetupScreen() {
        BiometricSetupScreen(false, onOkClicked = {}, onRetryClicked = {}, onCancelClicked = {})
    }

    @Preview
    @Composable
    fun SetupScreenDark() {
        BiometricSetupScreen(false, onOkClicked = {}, onRetryClicked = {}, onCancelClicked = {})
    }

    /**
     * Renders the layout in retry mode with no-op callbacks.
     */
    @Composable
    fun RetryScreen() {
        BiometricSetupScreen(true, onOkClicked = {}, onRetryClicked = {}, onCancelClicked = {})
    }

    @Preview
    @Composable
    fun RetryScreenDark() {
        BiometricSetupScreen(true, onOkClicked = {}, onRetryClicked = {}, onCancelClicked = {})
    }

    /**
     * Emits no UI of its own, since ZMTheme gets an empty block. The work is the showPrompt call
     * made while composing, which passes no crypto object, so the prompt only checks the user and
     * protects no key.
     */
    @Composable
    fun BiometricPromptScreen() {
        ZMTheme {}
        BiometricHelper.showPrompt(
            description = getString(R.string.zm_biometric_require_697820),
            activity = this,
            callback = this,
            cryptoObject = null
        )
    }

    /**
     * isRetry switches three things together: the centred content (logo or requirement text), the
     * first button's label and which callback it fires. The cancel button always fires
     * onCancelClicked.
     */
    @Preview
    @Composable
    fun BiometricSetupScreen(
        isRetry: Boolean,
        onOkClicked: () -> Unit,
        onRetryClicked: () -> Unit,
        onCancelClicked: () -> Unit,
    ) {
        ZMTheme {
            val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
            val bigMargin = dimensionResource(id = R.dimen.zm_margin_32dp)
            Surface(
                color = MaterialTheme.colorScheme.background,
            ) {
                val logoHeight = dimensionResource(id = R.dimen.zm_wlc_join_btn_width)
                val itemHeight = dimensionResource(id = R.dimen.zm_item_height_normal)
                ConstraintLayout(modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.zm_margin_medium))
                ) {
                    // Stacked from the bottom up: cancelBtn sits above the parent bottom with
                    // bigMargin, okBtn sits above cancelBtn, and content takes the space between
                    // the parent top and okBtn.
                    val (content, okBtn, cancelBtn) = createRefs()
                    Column(
                        modifier = Modifier
                            .constrainAs(content) {
                                top.linkTo(parent.top)
                                bottom.linkTo(okBtn.top)
                                start.linkTo(parent.start, margin = normalMargin)
                                end.linkTo(parent.end, margin = normalMargin)
                                // fillToConstraints stretches the column between the two
                                // normalMargin insets. With wrapContent height and
                                // Arrangement.Center, the column is centred in the space above
                                // okBtn.
                                width = Dimension.fillToConstraints
                                height = Dimension.wrapContent
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Retry mode shows the splash logo as a square of logoHeight, while
                        // enrollment mode shows the biometric requirement text.
                        if (isRetry) {
                            Image(
                                painter = painterResource(R.drawable.zm_launcher_splash),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(logoHeight)
                                    .padding(),
                            )
                        } else {
                            Text(
                                text = stringResource(id = R.string.zm_biometric_require_697820),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                    // ok button
                    TextButton(
                        onClick = {
                            if (isRetry) {
                                // Only one of the two callbacks can ever fire for a given isRetry,
                                // so callers pass a no-op for the other.
                                onRetryClicked()
                            } else {
                                onOkClicked()
                            }
                        },
                        modifier = Modifier
                            .constrainAs(okBtn) {
                                start.linkTo(parent.start, margin = normalMargin)
                                end.linkTo(parent.end, margin = normalMargin)
                                bottom.linkTo(cancelBtn.top, margin = normalMargin)
                                width = Dimension.fillToConstraints
                                height = Dimension.value(itemHeight)
                            },
                        shape = RoundedCornerShape(normalMargin),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                        ),
                    ) {
                        // Label follows the same isRetry switch as the click handler, so retry
                        // mode reads as a retry action.
                        val btnStringId =
                            if (isRetry) R.string.zm_biometric_retry_697820 else R.string.zm_biometric_ok_697820
                        Text(
                            text = stringResource(id = btnStringId),
                            color = colorResource(id = R.color.zm_v1_white),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // cancel button
                    TextButton(
                        onClick = {
                            onCancelClicked()
                        },
                        modifier = Modifier
                            .constrainAs(cancelBtn) {
                                start.linkTo(parent.start, margin = normalMargin)
                                end.linkTo(parent.end, margin = normalMargin)
                                bottom.linkTo(parent.bottom, margin = bigMargin)
                                width = Dimension.fillToConstraints
                                height = Dimension.value(itemHeight)
                            },
                        shape = RoundedCornerShape(normalMargin),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.zm_v2_svg_setting_option),
                        ),
                        content = {
                            Text(
                                text = stringResource(id = R.string.zm_biometric_cancel_697820),
                                color = colorResource(id = R.color.zm_v1_white),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        })
                }
            }
        }
    }

    /**
     * Walks the in-process activity stack from index count-1 down to 0 and finishes each entry
     * except null slots, the conference activity class and this activity. For example, a count of
     * 3 visits indexes 2, 1 and 0. A count of 0 skips the loop. This activity is left for its
     * caller to finish.
     */
    private fun finishActivity() {
        var count = getInProcessActivityCountInStack()
        if (0 < count) {
            --count
            while (-1 < count) {
                val activityInStackAt = getInProcessActivityInStackAt(count)
                if (activityInStackAt != null
                    && activityInStackAt.javaClass != ConfActivityHelper.getConfActivityClass()
                    && activityInStackAt != this
                ) {
                    activityInStackAt.finish()
                }
                --count
            }
        }
    }


    /**
     * With biometrics enabled, the user gets the retry screen through a new instance started with
     * SHOW_PROMPT false, and helper state is cleared before this one finishes. Otherwise the
     * failure logs the user out.
     */
    override fun onAuthenticationFailed() {
        if (BiometricHelper.isEnabled()) {
            ZmActivityUtil.startActivity(
                this,
                Intent(Intent(this, BiometricActivity::class.java).apply {
                    putExtra(SHOW_PROMPT, false)
                })
            )
            BiometricHelper.clearState()
            finish()
        } else
            logout()
    }

    override fun onBackPressed() {
        // Runs before super so the other in-process activities are finished first; the default
        // back handling then closes this one, leaving only a conference activity if one exists.
        finishActivity()
        super.onBackPressed()
    }

    override fun onBiometricAuthenticateError(error: Int, errMsg: String) {
        // Error code 10 relaunches with default extras, which shows the prompt again. The negative
        // button and lockout errors relaunch with SHOW_PROMPT false, which shows the retry screen.
        // Every other error leaves this activity as it is.
        if (error == 10) {
            // This intent carries no extras, so the new instance's intent.extras is null and
            // isShowingPrompt keeps its default true.
            ZmActivityUtil.startActivity(this, Intent(this, BiometricActivity::class.java))
            finish()
        } else if (error == BiometricPrompt.ERROR_NEGATIVE_BUTTON
            || error == BiometricPrompt.ERROR_LOCKOUT
            || error == BiometricPrompt.ERROR_LOCKOUT_PERMANENT
        ) {
            ZmActivityUtil.startActivity(
                this,
                Intent(this, BiometricActivity::class.java).apply {
                    putExtra(SHOW_PROMPT, false)
                }
            )
            finish()
        }
    }

    override fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult) {
        // Only finishes, revealing whatever activity lies beneath. Helper state is still cleared
        // by onPause as this activity leaves the foreground.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            // getBoolean returns false when the key is absent, so any extras bundle without
            // SHOW_PROMPT selects the retry screen.
            isShowingPrompt = it.getBoolean(SHOW_PROMPT)
        }
    }

    override fun onDataNetworkStatusChanged(connected: Boolean) {}

    override fun onPTAppCustomEvent(customEvent: Int, eventData: Long) {}

    override fun onPTAppEvent(eventType: Int, returnValue: Long) {
        // Only type 1 acts. This listener is added only by logout, so the path runs after a logout
        // has been started here.
        if (eventType == 1) {
            // Removed first so a repeated type 1 event cannot schedule a second welcome launch.
            PTUI.getInstance().removePTUIListener(this)
            finishActivity()
            // After 500 ms on the main thread, the welcome screen is opened with the application
            // context, because this activity finishes in the same step.
            Handler(Looper.getMainLooper()).postDelayed({
                WelcomeActivity.show(
                    VideoBoxApplication.getGlobalContext(),
                    false,
                    false
                )
                finish()
            }, 500)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground for any reason, including opening security settings, resets the
        // helper state, so the next onResume starts from a clean state.
        BiometricHelper.clearState()
    }

    override fun onResume() {
        super.onResume()
        // Content is rebuilt on every resume rather than once in onCreate. Returning from security
        // settings therefore re-checks availability and can switch from the enrollment screen to
        // the prompt.
        setContent {
            when {
                BiometricHelper.isBiometricAvailable(this) -> {
                    when {
                        isShowingPrompt -> {
                            BiometricPromptScreen()
                        }

                        else -> {
                            // Retry relaunches with SHOW_PROMPT set explicitly to true, so the new
                            // instance shows the prompt. Cancel starts a logout instead.
                            BiometricSetupScreen(
                                isRetry = true,
                                onOkClicked = {},
                                onRetryClicked = {
                                    ZmActivityUtil.startActivity(
                                        this,
                                        Intent(Intent(this, BiometricActivity::class.java)).apply {
                                            putExtra(SHOW_PROMPT, true)
                                        }
                                    )
                                    finish()
                                },
                                onCancelClicked = { logout() }
                            )
                        }
                    }
                }

                else -> {
                    // Biometrics are not available here. OK opens the system security settings
                    // without finishing this activity, so onResume rebuilds the content when the
                    // user comes back.
                    BiometricSetupScreen(
                        isRetry = false,
                        onOkClicked = {
                            ZmActivityUtil.startActivity(this, Intent(Settings.ACTION_SECURITY_SETTINGS))
                        },
                        onRetryClicked = {},
                        onCancelClicked = { logout() }
                    )
                }
            }
        }
    }

    fun logout() {
        // Clears helper state and sets the status to 0 before logging out.
        BiometricHelper.clearState()
        BiometricHelper.setStatus(0)
        // The listener must be registered before startLogout so the resulting type 1 event reaches
        // onPTAppEvent, which finishes the stack and opens the welcome screen.
        PTUI.getInstance().addPTUIListener(this)
        // Logout is driven from the current front activity, with an empty completion callback and
        // 0 as the last argument.
        LogoutHandler.getInstance().startLogout(getFrontActivity(), {}, 0)
    }

}
