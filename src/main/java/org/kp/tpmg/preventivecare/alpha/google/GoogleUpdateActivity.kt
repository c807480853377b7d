/*
 * Shows an app-update prompt and drives Play Core in-app updates. onCreate reads the message and
 * the mode from the extras: AppUpdateType 50002 means hard, any other value soft, and no extras
 * hard. Opened from LoginActivity's unsupported-version dialog, it starts the immediate flow at
 * once; otherwise it shows a prompt whose button calls checkForUpdate for the chosen mode.
 * checkForUpdate registers the install listener, fetches the update info and starts the flexible
 * flow (50001) or the immediate flow (50002). onActivityResult closes the screen unless the result
 * is OK, onResume in hard mode resumes an immediate update in progress, and onDestroy unregisters
 * the listener.
 */
package org.kp.tpmg.preventivecare.alpha.google

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class GoogleUpdateActivity : AppCompatActivity() {

    lateinit var txtAppUpdate: TextView
    lateinit var txtUpdateMessage: TextView

    lateinit var btnUpgrade: Button

    lateinit var dismissImgBtn: ImageView

    /**
     * True when LoginActivity's unsupported-version dialog opened this screen; onCreate then
     * starts the immediate flow without a layout.
     */
    var comingFromUpgradeDialog = false

    /**
     * Ordinal of GoogleAppUpdateType, 0 for soft and 1 for hard; it decides the button's flow and
     * what onResume does.
     */
    var appUpdateType: Int = 0
    var appUpdateManager: AppUpdateManager? = null
    var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    var updateMessage = ""

    var installStateListener = InstallStateUpdatedListener {

        state -> onInstallStateChanged(state)

    }

    private fun checkForUpdate(appUpdateType: GoogleAppUpdateType) {

        // Fetches the update info and registers the install listener, which onDestroy unregisters.
        appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateManager?.registerListener(installStateListener)
        if (appUpdateType == GoogleAppUpdateType.SOFT_UPDATE) {

            // Soft mode: an update already downloaded only shows a toast and closes the screen. An
            // available update starts the flexible flow with request code 50001 when allowed;
            // otherwise nothing happens and the screen stays open.
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    Toast.makeText(this@GoogleUpdateActivity, "Already downloaded", Toast.LENGTH_LONG).show()
                    finish()
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            appUpdateManager?.startUpdateFlowForResult(
                                    appUpdateInfo, AppUpdateType.FLEXIBLE, this@GoogleUpdateActivity, 50001)
                        } catch (e: Exception) {
                            AppLogger.info(e.message)
                        }
                    }
                }
            }
        } else {
            // Hard mode starts the immediate flow with request code 50002 when an update is
            // available and allowed; failures to start are logged.
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            appUpdateManager?.startUpdateFlowForResult(
                                    appUpdateInfo, AppUpdateType.IMMEDIATE, this@GoogleUpdateActivity, 50002)
                        } catch (e: Exception) {
                            AppLogger.info(e.message)
                        }
                    }
                }
            }
        }
    }

    fun onInstallStateChanged(state: InstallState) {
        if (state.installStatus() != InstallStatus.DOWNLOADING) {
            state.installStatus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK keeps the screen open; a cancel or any other result, such as a failed update, closes
        // it.
        when (requestCode) {
            50001, 50002 -> if (resultCode == Activity.RESULT_OK) {
                AppLogger.info("OnActivityResult()  result code is OK")
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.info("Dana :::::::::::CANCELLED")
                finish()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val extras: Bundle? = intent.extras
        if (extras != null)
        {
            // A missing UPDATE_MESSAGE falls back to the localized app_update_msg text.
            comingFromUpgradeDialog = extras.getBoolean("COMING_FROM_APP_UPGRADE_DIALOG_SCREEN")
            if(extras.getString("UPDATE_MESSAGE",Utils.getStringOnKey(this,Utils.initializeLocale(this),"app_update_msg")) != null)
                updateMessage = extras.getString("UPDATE_MESSAGE",Utils.getStringOnKey(this,Utils.initializeLocale(this),"app_update_msg"))

            // Example: LoginActivity passes 50002, which gives hard mode; any other value, or none
            // (0), gives soft mode.
            appUpdateType =  if (extras.getInt("AppUpdateType") == 50002){
                GoogleAppUpdateType.HARD_UPDATE.ordinal
            }else{
                GoogleAppUpdateType.SOFT_UPDATE.ordinal
            }
        }else{
            // No extras at all means hard mode with the localized message.
            appUpdateType = GoogleAppUpdateType.HARD_UPDATE.ordinal
            updateMessage = Utils.getStringOnKey(this, Utils.initializeLocale(this),"app_update_msg")
        }

            // When opened from the dialog, no layout is shown and the immediate check starts at
            // once; otherwise the prompt screen is built and waits for the button.
            if (comingFromUpgradeDialog == false) {

                setContentView(R.layout.interrupt_soft_alert)

                txtAppUpdate = findViewById(R.id.tv_app_update)
                txtAppUpdate.text = Utils.getStringOnKey(this, Utils.initializeLocale(this),"app_update_title")
                txtAppUpdate.typeface = Utils.setFontStyle(this, "Roboto-Regular.ttf")

                txtUpdateMessage = findViewById(R.id.tv_update_message)

                txtUpdateMessage.text = updateMessage

                txtUpdateMessage.typeface = Utils.setFontStyle(this, "Roboto-Regular.ttf")

                btnUpgrade = findViewById(R.id.btn_update)
                btnUpgrade.text = Utils.getStringOnKey(this, Utils.initializeLocale(this),"upgarde_now_btn_text")
                btnUpgrade.typeface = Utils.setFontStyle(this, "Roboto-Bold.ttf")

                dismissImgBtn = findViewById(R.id.dismiss_img)

                // Closing the prompt skips the update.
                dismissImgBtn.setOnClickListener { finish() }

                btnUpgrade.setOnClickListener {
                    // The button starts the immediate flow in hard-update mode and the flexible flow otherwise.
                    if (appUpdateType == GoogleAppUpdateType.HARD_UPDATE.ordinal) {
                        checkForUpdate(GoogleAppUpdateType.HARD_UPDATE)
                    } else {
                        checkForUpdate(GoogleAppUpdateType.SOFT_UPDATE)
                    }
                }
            } else {
                checkForUpdate(GoogleAppUpdateType.HARD_UPDATE)
            }

    }

    override fun onDestroy() {
        appUpdateManager?.unregisterListener(installStateListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (appUpdateType == GoogleAppUpdateType.SOFT_UPDATE.ordinal) {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
                appUpdateInfo -> if (appUpdateInfo.installStatus() != InstallStatus.DOWNLOADED) {
                    appUpdateInfo.installStatus()
                }
            }
        } else {
            // Hard mode: a developer-triggered immediate update still in progress is resumed with
            // request code 50002 each time the screen comes back.
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo, AppUpdateType.IMMEDIATE, this@GoogleUpdateActivity, 50002)
                    } catch (e: Exception) {
                        AppLogger.info(e.message)
                    }
                }
            }
        }
    }
}
