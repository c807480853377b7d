/*
 * Entry screen for the MyChart features. If the session is marked as timed out, the screen closes
 * right away and shows nothing. Otherwise it passes the cached person list and the launch extras
 * to EpicMyChartViewModel, applies the screenshot setting, loads the localized string map and
 * renders the Compose navigation graph. showNoProxyAlert shows a localized dialog whose only
 * button closes the screen.
 */
package com.brilavo.mdo.epicmychart.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import com.brilavo.mdo.epicmychart.AppSessionState
import com.brilavo.mdo.epicmychart.session.MDOMyChartLoginData
import com.brilavo.mdo.epicmychart.utils.LocaleUtils
import com.brilavo.mdo.epicmychart.utils.MDOMyChartNavigationComponent
import com.brilavo.mdo.epicmychart.utils.ScreenUtils

public class EpicMyChartActivity : FragmentActivity() {

    private val viewModel by viewModels<EpicMyChartViewModel>()

    /**
     * Localized strings keyed by resource name. They are filled in onCreate before setContent and
     * passed to the navigation component.
     */
    private lateinit var mResourceMap : Map<String,String>

    private fun dismissAndFinish(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenUtils.setInsets(this)
        super.onCreate(savedInstanceState)
        // The flag is set by the logout listener and cleared on successful login, so a screen
        // recreated after logout closes immediately instead of showing data from the ended
        // session.
        if (AppSessionState.isAppSessionTimedOut) {
            // Finish the activity
            finish()
            return
        } else {
            viewModel.setMyChartProxyList(MDOMyChartLoginData.myChartProxyList)

            val bundle = intent.extras
            if (bundle != null) {
                // A missing key defaults to false. The value is also saved in MDOMyChartLoginData
                // so that loginToMyChart reapplies the same setting.
                val screenshot = bundle.getBoolean("secure_screenshot", false)
                MDOMyChartLoginData.disableScreenShot = screenshot
                ScreenUtils.enableOrDisableScreenShot(this, screenshot)

                // Extras-driven navigation is handled only when the activity was launched with
                // extras.
                viewModel.handleCareTeamNavigation(bundle)

            }
            mResourceMap=LocaleUtils.initializeLocale(this) as MutableMap<String, String>

            setContent {
                MaterialTheme {
                    Surface {
                        MDOMyChartNavigationComponent(viewModel, rememberNavController(),mResourceMap)
                    }
                }
            }
        }
    }

    /**
     * The OK button both dismisses the dialog and finishes the activity, so closing the alert also
     * closes this screen.
     */
    fun showNoProxyAlert() {
        val builder = AlertDialog.Builder(this)

        builder.setMessage(LocaleUtils.getStringOnKey(this, "mdo_epic_error_empty")) // Set the message of the dialog
            .setTitle(LocaleUtils.getStringOnKey(this, "mdo_epic_error_title")) // Set the title of the dialog
            .setPositiveButton(
                LocaleUtils.getStringOnKey(this, "mdo_epic_error_ok")
            ) { dialog, which ->
                dismissAndFinish(dialog, which)
            }

        val alertDialog = builder.create() // Create the AlertDialog
        alertDialog.show() // Show the AlertDialog
    }
}
