/*
 * Shows a web page inside a fragment for the signed-in member or for one of their proxies, with an
 * optional member picker above the page. onCreate reads the launch extras (URL, title, cookie
 * attributes, MRN and whether to show the picker), loads the member list from the database, picks
 * the starting member by MRN and then calls initUI, which either shows the picker or loads the
 * page directly. Every page load goes through showWebPage, which asks buildWebDataBundle for a URL
 * chosen by page title and a rebuilt cookie list, then puts a fresh AEMWebPageFragment tagged
 * "webview" in place of the old one. The chosen spinner position is shared through
 * RunTimeData.questionnaireSpinnerLastPosition. Back presses go to the fragment found by its tag,
 * and camera and storage permission results go to the fragment held in RunTimeData.fManager.
 */
package org.kp.tpmg.preventivecare.alpha.view.aem

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData
import app.questionnaire.web.ProfileSpinnerAdapter
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.testresults.view.CustomSpinner
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity

/**
 * Implements View.OnClickListener so that tapping the member card opens the spinner dropdown.
 */
class AEMWebPageActivity : KPBaseActivity(), View.OnClickListener {

    /**
     * Whether the member dropdown is showing; changeCaretIcon reads it to pick the caret drawable,
     * and the spinner listeners and onClick keep it up to date.
     */
    private var isSpinnerOpen = false
    private lateinit var mFilterArrow:ImageView
    private lateinit var mMemberImage:ImageView
    private lateinit var mMemberName:TextView
    lateinit var mUserSpinner: CustomSpinner
    private lateinit var mSelectMemberCardView: CardView
    /**
     * Members loaded in onCreate; list index matches spinner position and
     * RunTimeData.questionnaireSpinnerLastPosition.
     */
    private lateinit var mMembersDataForSpinner: ArrayList<ProfileDropDownData>

    /**
     * onStart shows this dialog again, but only when shouldShowTimeoutDialog is true and the
     * dialog is not null.
     */
    private var timeoutDialog: AlertDialogHelper? = null
    private var shouldShowTimeoutDialog = false
    private var fragmentManager: FragmentManager? = null
    /**
     * Cookie attributes taken from intent extras and applied to the proxy, WPP and app-name
     * cookies; cookieIsSecure is parsed with Boolean.parseBoolean, so null or any text other than
     * "true" (any case) gives false.
     */
    private var cookieDomain: String? = null
    private var cookiePath: String? = null
    private var cookieIsSecure: String? = null
    /**
     * Starts as the "aem_url" extra; buildWebDataBundle may replace it for the immunization,
     * letters and e-visit titles.
     */
    private var aemUrl: String? = ""
    private var launchedFromLandingPage: Boolean = false

    lateinit var mContext: Context
    /**
     * When true and the current fragment is not an AEMWebPageFragment, onBackPressed does nothing.
     * When the fragment declines a back press, this is reset to false.
     */
    private var comingFrom: Boolean = false
    private var title: String? = null
    /**
     * Relationship id of the selected member, passed to showWebPage and written into the proxy
     * cookies; an empty string stands for no id.
     */
    private var proxyRelId: String? = ""
    /**
     * Nullable because it comes from intent.extras; initUI treats only an exact true as "show the
     * picker", so null or false hides it.
     */
    private var shouldShowUserSelection: Boolean? = false
    lateinit var mResourceMap: Map<String, String>
    /**
     * Registered with the back dispatcher in onCreate and removed in onDestroy.
     */
    lateinit var callback : OnBackPressedCallback

    /**
     * Must run after onCreate has set mMembersDataForSpinner, proxyRelId, title and mResourceMap.
     * It chooses one of three paths: no picker, a hidden picker for one member, or a full picker
     * for several members.
     */
    private fun initUI() {

        mFilterArrow = findViewById(R.id.questionnaire_FilterArrow)
        mMemberImage = findViewById(R.id.questionnaire_MemberImageLst)
        mMemberName = findViewById(R.id.questionnaire_MemberNameLst)
        mUserSpinner = findViewById(R.id.questionnaire_user_spinner)
        mSelectMemberCardView= findViewById(R.id.questionnaire_member_card_view)
        // Disabled until the adapter is attached in the multi-member branch, so an empty spinner
        // cannot be opened.
        mUserSpinner.isEnabled = false
        mSelectMemberCardView.setOnClickListener(this)

        if(shouldShowUserSelection == true){
            // With one member or none, the picker is hidden and the page loads for the current
            // proxyRelId; a null id is passed as "".
            if(mMembersDataForSpinner.size <= 1){
                mSelectMemberCardView.visibility = View.GONE
                proxyRelId?.let { showWebPage(it) } ?: showWebPage("")
            }else{

                mSelectMemberCardView.visibility = View.VISIBLE

                // Uses the saved position that onCreate set (0, or the index whose MRN matched) to
                // draw the header photo for the preselected member.
                val memberPhoto =  Utils.getUserPhotoFromMRN(
                    mContext, mMembersDataForSpinner[RunTimeData.getInstance().questionnaireSpinnerLastPosition].memberImageUri,
                    mMembersDataForSpinner[RunTimeData.getInstance().questionnaireSpinnerLastPosition].memberMRN
                )

                // With no stored photo, the vector profile drawable is rounded the same way, so
                // the header never stays blank.
                if (memberPhoto == null) {
                    val default = Utils.getBitmapFromVectorDrawable(mContext, R.drawable.profile_image)
                    val roundedDefaultBitmap = Utils.getRoundedRectBitmap(default)
                    mMemberImage.setImageBitmap(roundedDefaultBitmap)
                } else {
                    val profileIcon = Utils.getRoundedRectBitmap(memberPhoto)
                    mMemberImage.setImageBitmap(profileIcon)
                }
                // Header text is "first last", with each part passed through Utils.handleStrNull.
                mMemberName.text =
                    StringBuilder().append(
                        Utils.handleStrNull(
                            mMembersDataForSpinner[RunTimeData.getInstance().questionnaireSpinnerLastPosition].memberFirstName
                        )
                    )
                        .append(" ").append(
                            Utils.handleStrNull(
                                mMembersDataForSpinner[RunTimeData.getInstance().questionnaireSpinnerLastPosition].memberLastName
                            )
                        ).toString()
                // The last argument (0) is passed to ProfileSpinnerAdapter as given.
                val spinnerDataAdapter: ProfileSpinnerAdapter =
                    ProfileSpinnerAdapter(
                        mContext, R.layout.questionnaire_spinner_row_item, mMembersDataForSpinner, 0
                    )
                // 50 is converted with Utils.convertToDp before use, so the dropdown opens lower
                // than the spinner's top by that amount.
                mUserSpinner.dropDownVerticalOffset = Utils.convertToDp(50, mContext)
                mUserSpinner.adapter = spinnerDataAdapter
                // This branch calls no showWebPage directly. The page loads from onItemSelected,
                // which the spinner reports for its initial selection once it is laid out.
                mUserSpinner.setSelection(RunTimeData.getInstance().questionnaireSpinnerLastPosition)
                mUserSpinner.isEnabled = true
            }
        }else{
            mSelectMemberCardView.visibility = View.GONE
            // Loads the page right away; showWebPage handles a null id through
            // Utils.handleStrNull.
            showWebPage(proxyRelId)
        }


        // For action bar this values must be set.
        val supportActionBar = supportActionBar
        // supportActionBar is set in onCreate from the toolbar; this shows the up arrow and the
        // page title, and hides the icon with a transparent resource.
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.title = title
            supportActionBar.setIcon(android.R.color.transparent)
        }

        mSelectMemberCardView.setOnClickListener(this)
        mUserSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Saves the position in RunTimeData so the next initUI reopens on the same member.
                RunTimeData.getInstance().questionnaireSpinnerLastPosition = position
                // The adapter holds ProfileDropDownData items, so this cast matches the list given
                // to ProfileSpinnerAdapter.
                val userData: ProfileDropDownData = parent.getItemAtPosition(position) as ProfileDropDownData

                // Repeats the header update from initUI for the newly chosen member: photo or
                // rounded default, then name.
                val memberPhoto =  Utils.getUserPhotoFromMRN(mContext, userData.getMemberImageUri(), userData.getMemberMRN())

                if (memberPhoto == null) {
                    val default = Utils.getBitmapFromVectorDrawable(mContext, R.drawable.profile_image)

                    val roundedDefaultBitmap = Utils.getRoundedRectBitmap(default)
                    mMemberImage.setImageBitmap(roundedDefaultBitmap)

                } else {

                    val profileIcon = Utils.getRoundedRectBitmap(memberPhoto)
                    mMemberImage.setImageBitmap(profileIcon)
                }

                mMemberName.text = StringBuilder().append(Utils.handleStrNull(userData.getMemberFirstName())).append(" ").append(Utils.handleStrNull(userData.getMemberLastName())).toString()
                // A selection closes the dropdown, so the caret goes back to the expand icon.
                isSpinnerOpen = false
                changeCaretIcon()

                // Normalizes the relationship id: null or empty becomes "", otherwise surrounding
                // whitespace is trimmed; for example " 123 " becomes "123".
                if(userData.getMemberRelID() != null) {
                    if(userData.getMemberRelID().isNotEmpty()) {
                        proxyRelId = userData.getMemberRelID().trim()
                    }else{
                        proxyRelId = ""
                    }
                }else{
                    proxyRelId = ""
                }

                // Compares the member type to "primary" ignoring case; a primary member loads the
                // page with their own id.
                if ("primary".equals(userData.getMemeberType(), ignoreCase = true)) {
                    showWebPage(proxyRelId)
                } else {

                    if(proxyRelId != null) {
                        showWebPage(proxyRelId)
                    }else{
                        AlertDialogHelper(
                            mContext,
                            mResourceMap?.let {
                                Utils.getStringOnKey(
                                    mContext,
                                    it,
                                    "server_error_title"
                                )
                            },
                            mResourceMap?.let {
                                Utils.getStringOnKey(
                                    mContext,
                                    it,
                                    "reschedule_alert_msg_wifi_airplane_mode_off"
                                )
                            },
                            mResourceMap?.let { Utils.getStringOnKey(mContext, it, "ok_text") },
                            { dialog, _ ->
                                dialog.dismiss()
                            },
                            null, null).showDialog()
                    }
                }
            }

            // Also resets the caret, in case the list empties while the dropdown is shown.
            override fun onNothingSelected(parent: AdapterView<*>){
                isSpinnerOpen = false
                changeCaretIcon()
            }
        }

        // Keeps the caret in step when the dropdown opens or closes by touch, back or outside tap,
        // not only through onClick.
        mUserSpinner.setSpinnerEventsListener(object : CustomSpinner.SpinnerEventsListener {

            override fun onSpinnerOpened(){
                isSpinnerOpen = true
                changeCaretIcon()
            }

            override fun onSpinnerClosed() {
                isSpinnerOpen = false
                changeCaretIcon()
            }
        })
    }

    /**
     * Pure view update: collapse caret while open, expand caret while closed. Callers must set
     * isSpinnerOpen first.
     */
    fun changeCaretIcon(){
        if (isSpinnerOpen) {
            mFilterArrow.setBackgroundResource(R.drawable.ic_caret_collapse)
        } else {
            mFilterArrow.setBackgroundResource(R.drawable.ic_caret_expand)
        }
    }

    /**
     * Clears the shared fragment reference and the appointment-listing flag in RunTimeData so
     * later screens do not see this screen's state.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback.remove()
        proxyRelId = ""
        RunTimeData.getInstance().fManager = null
        RunTimeData.getInstance().setFromAppointmentListingHealthClass(false)
    }

    /**
     * Shows the dialog for permissions denied with "never ask again"; the message text comes from
     * the request code.
     */
    private fun onPermissionDeniedNeverAskAgain(requestCode: Int) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(requestCode, this))
    }

    /**
     * Handles two request codes; every other code is ignored by the empty else branch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // call permission
            106 -> if (grantResults.size == 1) {
                // Expects exactly one result. If granted, the call is placed only when
                // Utils.isCallOptionAvailable allows it. If denied, a rationale flag of true shows
                // the plain denial dialog, and false is treated as "never ask again".
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
                    if (Utils.isCallOptionAvailable(this)) {
                        PermissionUtils.invokeCall(this)
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]))  {
                        onPermissionDenied(requestCode)
                    } else {
                        onPermissionDeniedNeverAskAgain(requestCode)
                    }
                }
            } else {
                // Any other result count, for example an empty array when the request is
                // cancelled, counts as a plain denial.
                onPermissionDenied(requestCode)
            }

            // camera and storage permissions
            336 -> {

                // Starts all three permissions as granted, so a permission missing from this
                // result does not block; the loop below overwrites only those that were requested.
                val perms: MutableMap<String, Int?> = HashMap()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                // An empty result, as when the request is cancelled, does nothing at all.
                if (grantResults.isNotEmpty()) {
                    // permissions and grantResults line up by index, so each result is stored
                    // under its own permission name.
                    for (i in permissions.indices)
                        perms[permissions[i]] = grantResults[i]

                    if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                        AppLogger.info("CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted")

                        // The cast needs RunTimeData.fManager to hold a live AEMWebPageFragment;
                        // onDestroy sets it back to null.
                        val ProfilefManager: AEMWebPageFragment = RunTimeData.getInstance().fManager as AEMWebPageFragment
                        ProfilefManager.chooseAndUploadImageFromGalleryOrCameraCapture()

                    } else {
                        AppLogger.info("Some permissions are not granted ask again ")
                        //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission

                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                mContext,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED) {

                            // Reached when a live check finds camera is the only missing
                            // permission and both storage permissions are held; the dialog text
                            // comes from resource keys.
                            PermissionUtils.permissionDeniedDailogueWithKey(mContext, "camera_permission_denied_title", "camera_permission_denied_message")

                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                            // At least one permission can still show a rationale, so the
                            // fragment's OK/Cancel dialog explains the need; OK asks again through
                            // requestCameraStoragePermissions.
                            val ProfilefManager1: AEMWebPageFragment = RunTimeData.getInstance().fManager as AEMWebPageFragment
                            ProfilefManager1.showMessageOKCancel(Utils.getStringOnKey(mContext, mResourceMap, "camera_and_storage_permission_required"),
                                { dialog: DialogInterface, which: Int -> requestCameraStoragePermissions(this, dialog, which) })

                        } else {

                            // No rationale remains, meaning denial is now permanent, so the only
                            // path left is app settings.
                            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED &&
                                perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                                perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {

                            } else {
                                // From TIRAMISU on, only the camera result leads to a settings
                                // dialog; storage results are not checked on this path.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                                    if (perms[Manifest.permission.CAMERA] != PackageManager.PERMISSION_GRANTED) {
                                        showPermissionDialog(Utils.getStringOnKey(mContext, mResourceMap, "camera_permission_denied_title"),
                                            Utils.getStringOnKey(mContext, mResourceMap, "camera_permission_denied_message"),
                                            { dialog: DialogInterface, which: Int -> openSettingsOnDenied(this, dialog, which) })
                                    }
                                } else {

                                    // Loaded up front but only used in the storage dialog below.
                                    val generalMessage: String = Utils.getStringOnKey(mContext, mResourceMap, "permission_denied_settings")
                                    if (perms[Manifest.permission.CAMERA] != PackageManager.PERMISSION_GRANTED) {

                                        showPermissionDialog(Utils.getStringOnKey(mContext, mResourceMap, "camera_permission_denied_title"),
                                            Utils.getStringOnKey(mContext, mResourceMap, "camera_permission_denied_message"),
                                            { dialog: DialogInterface, which: Int -> openSettingsOnNeverAskAgain(this, dialog, which) })

                                    } else if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                                        && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                                        return
                                    } else if (perms[Manifest.permission.READ_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED) {

                                        // Storage denial shows the general settings message under
                                        // the storage title, with OK opening app settings.
                                        showPermissionDialog(Utils.getStringOnKey(mContext, mResourceMap, "storage_permission"),
                                            generalMessage,
                                            { dialog: DialogInterface, which: Int -> openSettingsOnStorageDenied(this, dialog, which) })
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * OK asks again for all three permissions under request code 336, so the answer comes back to
     * the same branch of onRequestPermissionsResult.
     */
    private fun requestCameraStoragePermissions(activity: AEMWebPageActivity, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val perms = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            PermissionUtils.requestMultiplePermission(activity, perms, 336)
        }
    }

    /**
     * OK closes the dialog and opens this app's details page in system settings, built from a
     * "package" URI with the app's package name; the two methods below do the same.
     */
    private fun openSettingsOnDenied(activity: AEMWebPageActivity, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.mContext.startActivity(intent)
        }
    }

    private fun openSettingsOnNeverAskAgain(activity: AEMWebPageActivity, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.mContext.startActivity(intent)
        }
    }

    private fun openSettingsOnStorageDenied(activity: AEMWebPageActivity, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.mContext.startActivity(intent)
        }
    }

    /**
     * OK runs the given listener and Cancel only closes the dialog; callers decide what OK does.
     */
    private fun showPermissionDialog(title: String, message: String, okListener: DialogInterface.OnClickListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@AEMWebPageActivity)
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
    }

    /**
     * Overrides the base-class hook used for plain, non-permanent denials.
     */
    override fun onPermissionDenied(requestCode: Int) {
        PermissionUtils.permissionDeniedDailogue(this, PermissionUtils.permissionDeniedMessage(requestCode, this))
    }

    /**
     * Order matters: mContext must be set before the database and locale calls, mResourceMap
     * before trackPageView, and initUI comes last because it may call showWebPage, which reads
     * title, mResourceMap and the cookie fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and display on non-secure screens; onResume sets it
        // again.
        if (AppConfig2.isSecureWindowEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setContentView(R.layout.aem_web_page_activity)
        fragmentManager = supportFragmentManager
        val toolbar = findViewById<Toolbar>(R.id.app_bar_toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.show()
        // Every extra defaults to false or null when missing; "mrn" picks the starting member
        // below.
        launchedFromLandingPage = intent.getBooleanExtra("isAEMPageLaunchFromLandingPage", false)
        comingFrom = intent.getBooleanExtra("comingFrom", false)
        cookieDomain = intent.getStringExtra("cookieDomain")
        cookiePath = intent.getStringExtra("cookiePath")
        cookieIsSecure = intent.getStringExtra("cookieIsSecure")
        aemUrl = intent.getStringExtra("aem_url")
        // With no "title" extra, the app name is used, so trackPageView and the action bar get a
        // non-null title.
        title = if (intent.getStringExtra("title") != null) {
            intent.getStringExtra("title")
        } else {
            ContextCompat.getString(this, R.string.app_name)
        }
        val mrn: String? = intent.getStringExtra("mrn")
        // Null when the intent has no extras at all; initUI then hides the picker.
        shouldShowUserSelection = intent.extras?.getBoolean("shouldShowUserSelection")
        mContext = this

        mMembersDataForSpinner = DatabaseUtils.getInstance(mContext).primaryAndTheirProxyUsersForTestResult

        // Overwrites every member's memberImageUri with the app's files directory;
        // Utils.getUserPhotoFromMRN later receives this together with the MRN.
        for(member in mMembersDataForSpinner){
            member.memberImageUri = mContext?.filesDir.toString()
        }

        // With no MRN, the first member is chosen and the spinner position is reset to 0.
        if (mrn.isNullOrEmpty()) {
            proxyRelId = mMembersDataForSpinner[0].memberRelID
            RunTimeData.getInstance().questionnaireSpinnerLastPosition = 0
        }
        else{
            // finding Rel_id of the member whose MRN matches the requested MRN
            for(i in mMembersDataForSpinner.indices){
                // Finds the first member whose MRN matches, ignoring case, and stores that index
                // and relationship id. With no match, proxyRelId stays "" and the saved position
                // keeps its earlier value.
                if(mMembersDataForSpinner[i].memberMRN != null){
                    if(mMembersDataForSpinner[i].memberMRN.equals(mrn, ignoreCase = true)){
                        RunTimeData.getInstance().questionnaireSpinnerLastPosition = i
                        proxyRelId = mMembersDataForSpinner[i].memberRelID
                        break
                    }
                }
            }
        }

        // trackPageView compares the title against strings from this map, so the map must be
        // loaded first.
        mResourceMap = Utils.initializeLocale(mContext)
        title?.let {
            trackPageView(it)
        }

        mResourceMap = Utils.initializeLocale(mContext)
        initUI()

        // Enabled from the start, so every system back press goes to this activity's
        // onBackPressed.
        callback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

        // Tied to this activity's lifecycle as owner; onDestroy also removes it by hand.
        onBackPressedDispatcher.addCallback(this, callback)

    }

    /**
     * Compares the title, ignoring case, against six localized titles in order, and the first
     * match logs one page_view with fixed section names. No match, or a null tracker, logs
     * nothing. Immunization and letters page views are logged in buildWebDataBundle instead.
     */
    private fun trackPageView(pageTitle: String) {

        if (Utils.getStringOnKey(mContext, mResourceMap, "email_quest")
                .equals(pageTitle, ignoreCase = true)
        ) {
            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            if (analyticsTracker != null) {
                analyticsTracker.logCJAEvent(
                    this,
                    "page_view",
                    Utils.getLanguageCDGA4(),
                    "Questionnaires",
                    "AEMWebPageActivity",
                    "Menu",
                    Utils.getSignedInStatusGA4(mContext),
                    "",
                    "Questionnaires",
                    "Questionnaires",
                    "Menu",
                    ""
                )
            }
        } else if (Utils.getStringOnKey(mContext, mResourceMap, "e_visit_title")
                .equals(pageTitle, ignoreCase = true)
        ) {
            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            if (analyticsTracker != null) {
                analyticsTracker.logCJAEvent(
                    this,
                    "page_view",
                    Utils.getLanguageCDGA4(),
                    "E-Visit",
                    "AEMWebPageActivity",
                    "Menu",
                    Utils.getSignedInStatusGA4(mContext),
                    "",
                    "E-Visit",
                    "E-Visit",
                    "Menu",
                    ""
                )
            }
        } else if (Utils.getStringOnKey(mContext, mResourceMap, "past_visits")
                .equals(pageTitle, ignoreCase = true)
        ) {
            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            if (analyticsTracker != null) {
                analyticsTracker.logCJAEvent(
                    this,
                    "page_view",
                    Utils.getLanguageCDGA4(),
                    "Past Visits",
                    "AEMWebPageActivity",
                    "Menu",
                    Utils.getSignedInStatusGA4(mContext),
                    "",
                    "Past Visits",
                    "Past Visits",
                    "Menu",
                    ""
                )
            }
        } else if (Utils.getStringOnKey(mContext, mResourceMap, "nav_test_results")
                .equals(pageTitle, ignoreCase = true)
        ) {
            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            if (analyticsTracker != null) {
                analyticsTracker.logCJAEvent(
                    this,
                    "page_view",
                    Utils.getLanguageCDGA4(),
                    "Test Results",
                    "AEMWebPageActivity",
                    "Menu",
                    Utils.getSignedInStatusGA4(mContext),
                    "",
                    "Test Results",
                    "Test Results",
                    "Menu",
                    ""
                )
            }
        } else if (Utils.getStringOnKey(mContext, mResourceMap, "tab_title_medical_forms")
                .equals(pageTitle, ignoreCase = true)
        ) {
            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            if (analyticsTracker != null) {
                analyticsTracker.logCJAEvent(
                    this,
                    "page_view",
                    Utils.getLanguageCDGA4(),
                    "Medical Records & Forms",
                    "AEMWebPageActivity",
                    "Menu",
                    Utils.getSignedInStatusGA4(mContext),
                    "",
                    "Medical Records & Forms",
                    "Medical Records & Forms",
                    "Menu",
                    ""
                )
            }
        } else if (Utils.getStringOnKey(mContext, mResourceMap, "you_and_your_baby")
                .equals(pageTitle, ignoreCase = true)
        ) {
            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            if (analyticsTracker != null) {
                // In this branch the tenth argument is "Healthy Babies Care Guide" while the other
                // section fields say "You and Your Baby".
                analyticsTracker.logCJAEvent(
                    this,
                    "page_view",
                    Utils.getLanguageCDGA4(),
                    "You and Your Baby",
                    "AEMWebPageActivity",
                    "Menu",
                    Utils.getSignedInStatusGA4(mContext),
                    "",
                    "You and Your Baby",
                    "Healthy Babies Care Guide",
                    "Menu",
                    ""
                )
            }
        }
    }


    /**
     * Back handling in order: first the fragment's handleOnBackPress, then web history through
     * canGoBack/goBack, and at the first page the RunTimeData flags decide where to go.
     */
    override fun onBackPressed(){

        // Finds the fragment by the "webview" tag that showWebPage gives it.
        val fragment = supportFragmentManager.findFragmentByTag("webview")

        if(fragment is AEMWebPageFragment){

            val backPressHandled : Boolean = fragment.handleOnBackPress()
            if(backPressHandled){
                return
            }else{
                comingFrom = false
            }
        }

        if (!comingFrom) {

            if(fragment is AEMWebPageFragment){

                if(!fragment.canGoBack()){
                    // Coming from test results or refills, back reopens LandingPageActivity with
                    // SINGLE_TOP, and the flag is cleared so later back presses are not sent
                    // there.
                    if (RunTimeData.getInstance().isFromTestResultOrRefill) {
                        val intent = Intent(this, LandingPageActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
                        startActivity(intent)
                        finish()
                        Utils.doExitScreenAnimation(this@AEMWebPageActivity)
                        RunTimeData.getInstance().isFromTestResultOrRefill =false
                    }else if(RunTimeData.getInstance().isFromHealthLibraryFragment){
                        val intent = Intent(this, KpUserMainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
                        startActivity(intent)
                        finish()
                        Utils.doExitScreenAnimation(this@AEMWebPageActivity)
                        RunTimeData.getInstance().isFromHealthLibraryFragment =false
                    }else {
                        finish()
                        Utils.doExitScreenAnimation(this@AEMWebPageActivity)
                    }

                }else{
                    fragment.goBack()
                }
            }
            else{
                // Without a web fragment there is no history to walk, so the activity just
                // finishes with the exit animation.
                finish()
                Utils.doExitScreenAnimation(this@AEMWebPageActivity)
            }

        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Marks the app as visible and not paused in RunTimeData and sets the secure flag again. The
     * resource map is reloaded only when the locale has changed, so later lookups use the new
     * language.
     */
    override fun onResume() {
        super.onResume()

        AppLogger.info("Activity onResume")
        RunTimeData.getInstance().appPausedFlg = false
        RunTimeData.getInstance().isAppVisibleFlg = true

        if (AppConfig2.isSecureWindowEnabled) window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(mContext)
        }
    }

    /**
     * Shows the pending timeout dialog again when the activity comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        AppLogger.info("Restarting timer for Web Activity")


        if (shouldShowTimeoutDialog  && timeoutDialog != null) {
            timeoutDialog!!.showDialog()
        }
    }

    /**
     * Builds the fragment arguments: the URL (possibly rebuilt for some titles) and a fresh cookie
     * list holding session, proxy and app cookies. For example, with the letters title, both
     * switches set and proxyRelId "123", the URL is kpLettersDataTileUrl built with the MRN that
     * getMrnFromRelId returns for "123".
     */
    private fun buildWebDataBundle(proxyRelId: String): Bundle {
        val bundle = Bundle()
        val webData = TTGSecureWebViewModel()
        webData.closeImageViewId = 0
        webData.refreshImageViewId = R.id.refresh_icon
        // Passes the landing-page launch flag through to the fragment.
        bundle.putBoolean("isAEMPageLaunchFromLandingPage", launchedFromLandingPage)

        // Restores the title the same way onCreate does, in case it is still null here.
        if(title == null){
            title = if (intent.getStringExtra("title") != null) {
                intent.getStringExtra("title")
            } else {
                ContextCompat.getString(this, R.string.app_name)
            }
        }
        webData.title = title

        // Immunization page: logs the page view and always rebuilds the URL from
        // kpImmunizationDataTileUrl. The proxy's MRN is used only when the AEM config flag is
        // "true" and proxyRelId is not empty; otherwise the signed-in member's MRN is used.
        if (title.equals(mResourceMap?.let { Utils.getStringOnKey(mContext, it,"tab_title_immunization") }, true)) {

            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            analyticsTracker?.logCJAEvent(
                mContext, "page_view", Utils.getLanguageCDGA4(),
                "", "AEMWebPageActivity", "Menu",
                Utils.getSignedInStatusGA4(mContext), "", "Immunizations",
                "Immunizations", "Menu", "")

            if(Utils.getConfigValueForKey("AEM", "is_immunization_data_tile_url", mContext).equals("true", ignoreCase = true)
                && !Utils.isEmpty(proxyRelId)){
                aemUrl = Utils.constructTileURLForWebViews(
                    Utils.getKeyValueFromConFigMapAppProfile("kpImmunizationDataTileUrl"),
                    FrontController.getInstance().getMrnFromRelId(mContext, proxyRelId),
                    mContext
                )
            }else{
                aemUrl = Utils.constructTileURLForWebViews(
                    Utils.getKeyValueFromConFigMapAppProfile("kpImmunizationDataTileUrl"),
                    FrontController.getInstance().getMRN(mContext),
                    mContext
                )
            }
        }else if (title.equals(mResourceMap?.let { Utils.getStringOnKey(mContext, it,"nav_letters") }, true)) {

            val analyticsTracker: AnalyticsTracker? =
                AnalyticsTracker.getInstance()
            analyticsTracker?.logCJAEvent(
                mContext, "page_view", Utils.getLanguageCDGA4(),
                "", "AEMWebPageActivity", "Menu",
                Utils.getSignedInStatusGA4(mContext), "", "Letters", "Letters",
                "Menu", "")

            // Letters page: the URL is rebuilt only when the AEMCFG value is not empty and the
            // profile switch is "2"; otherwise aemUrl keeps the intent's value.
            val lettersDataTileAEMSwitch = Utils.getKeyValueFromConFigMapAppProfile("lettersDataTileAEMSwitch");

            if(!Utils.isEmpty(Utils.getConfigValueForKey("AEMCFG",
                    "lettersDataTileAEMSwitch", mContext)) && !Utils.isEmpty(lettersDataTileAEMSwitch) && lettersDataTileAEMSwitch.equals("2",ignoreCase = true)){

                if(!Utils.isEmpty(proxyRelId)){
                    aemUrl = Utils.constructTileURLForWebViews(
                        Utils.getKeyValueFromConFigMapAppProfile("kpLettersDataTileUrl"),
                        FrontController.getInstance().getMrnFromRelId(mContext, proxyRelId),
                        mContext
                    )
                }else{
                    aemUrl = Utils.constructTileURLForWebViews(
                        Utils.getKeyValueFromConFigMapAppProfile("kpLettersDataTileUrl"),
                        FrontController.getInstance().getMRN(mContext),
                        mContext
                    )
                }
            }


        }else if (title.equals(mResourceMap?.let { Utils.getStringOnKey(mContext, it,"e_visit_title") }, true)) {


            // E-visit page: a URL containing "e-visits-deeplink" is kept as given and not logged.
            // Otherwise the URL follows the same switch-"2" and proxy-MRN rule as letters.
            if(aemUrl == null || !aemUrl!!.contains("e-visits-deeplink")){

                val analyticsTracker: AnalyticsTracker? =
                    AnalyticsTracker.getInstance()
                analyticsTracker?.logCJAEvent(
                    mContext, "page_view", Utils.getLanguageCDGA4(),
                    "", "AEMWebPageActivity", "Menu",
                    Utils.getSignedInStatusGA4(mContext), "", "E-Visit", "E-Visit",
                    "Menu", "")


                val evisit3AEMSwitch = Utils.getKeyValueFromConFigMapAppProfile("evisit3AEMSwitch");


                if(!Utils.isEmpty(Utils.getConfigValueForKey("AEMCFG",
                        "evisit3AEMSwitch", mContext)) && !Utils.isEmpty(evisit3AEMSwitch) && evisit3AEMSwitch.equals("2",ignoreCase = true)){


                    if(!Utils.isEmpty(proxyRelId)){
                        aemUrl = Utils.constructTileURLForWebViews(
                            Utils.getKeyValueFromConFigMapAppProfile("kpEvisit3Url"),
                            FrontController.getInstance().getMrnFromRelId(mContext, proxyRelId),
                            mContext
                        )
                    }else{
                        aemUrl = Utils.constructTileURLForWebViews(
                            Utils.getKeyValueFromConFigMapAppProfile("kpEvisit3Url"),
                            FrontController.getInstance().getMRN(mContext),
                            mContext
                        )
                    }
                }
            }
        }

        webData.url = aemUrl
        // Works on a copy of the saved keep-alive session cookies and clears the WebView cookie
        // store, so only the list built here is applied.
        val cookies = ArrayList(Utilities.getKeepAliveSavedSessionCookies())
        CookieManager.getInstance().removeAllCookies(null)


        // The proxy id is written under two cookie names, ProxyRelationshipID and
        // WPP_PROXY_RELATIONSHIP_ID, each with the path, domain and secure flag from the extras;
        // an empty id gives empty values.
        val proxyCookie = TTGCookie()
        proxyCookie.setName("ProxyRelationshipID")
        proxyCookie.value = proxyRelId
        proxyCookie.setPath(cookiePath)
        proxyCookie.setDomain(cookieDomain)
        proxyCookie.setSecure(java.lang.Boolean.parseBoolean(cookieIsSecure))
        cookies.add(proxyCookie)

        val proxyCookieWPP = TTGCookie()
        proxyCookieWPP.setName("WPP_PROXY_RELATIONSHIP_ID")
        proxyCookieWPP.value = proxyRelId
        proxyCookieWPP.setPath(cookiePath)
        proxyCookieWPP.setDomain(cookieDomain)
        proxyCookieWPP.setSecure(java.lang.Boolean.parseBoolean(cookieIsSecure))
        cookies.add(proxyCookieWPP)

        val appNameCookie = TTGCookie()
        appNameCookie.setName("x-appName")
        appNameCookie.value = "MDOApp"
        appNameCookie.setPath(cookiePath)
        appNameCookie.setDomain(cookieDomain)
        appNameCookie.setSecure(java.lang.Boolean.parseBoolean(cookieIsSecure))
        cookies.add(appNameCookie)

        // Unlike the cookies above, this one uses a fixed domain and is always secure, whatever
        // the extras say.
        val acTpmgMobileCookie = TTGCookie()
        acTpmgMobileCookie.setName("tpmgMobile")
        acTpmgMobileCookie.value = "true"
        acTpmgMobileCookie.setPath(cookiePath)
        acTpmgMobileCookie.setDomain(".memberportal.example")
        acTpmgMobileCookie.setSecure(true)
        cookies.add(acTpmgMobileCookie)

        if (!Utils.isEmpty(Utils.getAccessToken(mContext))) {
            val accessTokenCookie = Utils.setAccessTokenCookie(mContext)
            cookies.add(accessTokenCookie)
        }
        // Before Utils.setAllCookies applies the list to the store, duplicates are removed and
        // cookies named AccessToken and ObSSOCookie are dropped.
        Utils.removeDuplicateCookies(cookies)
        Utils.removeSpecificCookies(cookies, "AccessToken")
        Utils.removeSpecificCookies(cookies, "ObSSOCookie")
        Utils.setAllCookies(cookies)

        // Deduplicates once more before the list is handed to the fragment inside webData.
        Utils.removeDuplicateCookies(cookies)
        webData.cookies = cookies
        // The fragment reads this model from the "webData" key as a Serializable.
        bundle.putSerializable("webData", webData)
        return bundle
    }

    /**
     * Each call makes a new fragment, so changing member reloads the page from scratch with new
     * cookies.
     */
    private fun showWebPage(proxyRelId: String?) {
        val proxyRelIdVal = Utils.handleStrNull(proxyRelId)
        // Null only before onCreate assigns fragmentManager; in that case nothing is shown.
        val ft = if (fragmentManager != null) fragmentManager!!.beginTransaction() else null
        val fragment: Fragment = AEMWebPageFragment()
        // Arguments are set only when handleStrNull returns non-null; otherwise the fragment
        // starts without webData.
        proxyRelIdVal?.let { fragment.arguments = buildWebDataBundle(it) }
        // The "webview" tag is how onBackPressed finds this fragment.
        ft?.replace(R.id.fragmentConatiner, fragment, "webview")
        val fm = fragmentManager
        if (fm != null) {
            val entryCount = fm.backStackEntryCount
            // Pops every back stack entry so the new page becomes the root; with no entries the
            // loop does nothing.
            for (i in 0 until entryCount) {
                fm.popBackStack()
            }
        }
        ft?.commit()

    }

    /**
     * Tapping the card, photo, name or arrow flips the caret state and opens the spinner; the
     * spinner events listener then corrects the state when the dropdown really opens or closes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.questionnaire_member_card_view, R.id.questionnaire_MemberImageLst, R.id.questionnaire_MemberNameLst, R.id.questionnaire_FilterArrow -> {
                isSpinnerOpen = !isSpinnerOpen
                changeCaretIcon()
                mUserSpinner.performClick()
            }
        }
    }
}
