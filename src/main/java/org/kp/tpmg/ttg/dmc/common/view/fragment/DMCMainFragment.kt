/*
 * Shows member cards in a swipeable pager and runs the loading chain behind it. Loading starts in
 * onResume: fetchMemberCards requests members in pages of ten, fetchEmailContent and
 * fetchQrCodeContent fill cached responses, and downloadLogos fills imageUrls with logo downloads
 * that each drain the list until showDMCMemberCards builds the pager. Nearly all state lives in
 * the shared DeviceOrientationManager.instance (card list, selected index, entitlement list,
 * cached responses, session flags), so other screens that read it see the same values. onAttach
 * must run first, since mContext and the tracker listener it sets are used by every later step.
 * Entitlement ids matched to the selected card decide whether share, back of card and QR code are
 * shown.
 */
package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import java.io.File

import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.common.listeners.CjaTrackerListener
import org.kp.tpmg.ttg.dmc.common.listeners.MemberCardClickListener
import org.kp.tpmg.ttg.dmc.common.service.asynctask.ScreenshotTask
import org.kp.tpmg.ttg.dmc.common.service.models.MemberCardWrapperObject
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData
import org.kp.tpmg.ttg.dmc.common.service.viewmodel.EmailConsentViewModel
import org.kp.tpmg.ttg.dmc.common.view.adapter.MemberCardAdapter
import org.kp.tpmg.ttg.dmc.databinding.DmcmainFragmentBinding
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager
import org.kp.tpmg.ttg.dmc.utils.PhotoUtils
import org.kp.tpmg.ttg.dmc.utils.RequestUtils
import org.kp.tpmg.ttg.tpmglocalization.callbacks.SignOutCallbackListener

/**
 * Acts as its own card click listener: the adapter reports card taps, info-icon taps and sign-out
 * visibility requests back through the overrides below. Every click and API result is also
 * reported to the hosting activity's CjaTrackerListener.
 */
class DMCMainFragment : BaseFragment(), MemberCardClickListener, SignOutCallbackListener {

    /**
     * Assigned in onAttach. Receiver registration, tracker calls and every localized string lookup
     * read it, so none of them may run before the fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Read from the shareDMCImage argument in onCreate. When true, the title is not set and
     * setHasOptionsMenu is not called, so no share or sign-out items appear.
     */
    var shareDmcImage: Boolean = false
    /**
     * Read from the MedicalRecNo argument. In screenshot mode, onCreate passes it to findCardIndex
     * to choose the page the pager opens on.
     */
    var medicalRecordNo: String? = null
    var memberName: String? = null
    /**
     * Inflated in onCreateView. The loaders, dialogs and click handlers all reach into it, so they
     * assume the view has been created.
     */
    lateinit var dmcBinding: DmcmainFragmentBinding
    private lateinit var viewModel: EmailConsentViewModel
    /**
     * Number of ten-member pages to request. It is computed in onCreateView from the size of
     * membersList.
     */
    private var pageCount: Int = 0
    /**
     * Index of the next page fetchMemberCards will request. It rises by one after each successful
     * page and is reset to 0 only by the error dialog's retry once every page has loaded.
     */
    private var loadIndex: Int = 0
    /**
     * Item count of the pager adapter, captured in showDMCMemberCards. onPageSelected does its
     * work only when this is above 1.
     */
    private var cardCount: Int = 0
    /**
     * Assigned only in onPageSelected. It is read there right after being set, for the QR
     * entitlement check.
     */
    private lateinit var mSelectedMembershipCardData: MembershipCardData
    /**
     * Kept from onCreateOptionsMenu so updateSignOutVisibility can find the items later; it stays
     * null until the menu has been created.
     */
    private var optionsMenu: Menu? = null
    /**
     * Localized strings loaded by initializeLocale in onCreateView. Every getStringOnKey call
     * takes this map, so menu, dialog and title text all depend on onCreateView having run.
     */
    private lateinit var mResourceMap: Map<String, String>
    private val tag: String =
        DMCMainFragment::class.java.name
    /**
     * Request ids that profileImageReceiver waits on. A broadcast with a matching request-id
     * removes its entry, and an empty list lets loading continue.
     */
    private var pendingRequestIds = arrayListOf<String>()
    private var signOutMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    private lateinit var mCJATrackerListener: CjaTrackerListener
    /**
     * Either the Screenshot argument or "no" when that argument is absent. "yes", compared
     * ignoring case, turns on screenshot mode in onCreate and showDMCMemberCards.
     */
    private var screenshotFlag: String? = ""
    /**
     * One-shot layout listener built in onCreateView and added in showDMCMemberCards. It removes
     * itself on its first call.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var rootView: View? = null
    private var orientationSensorManager: SensorManager? = null
    private var orientationListener: OrientationListener? = null
    /**
     * Pager position used in screenshot mode. It stays 0 unless onCreate finds a card for
     * medicalRecordNo.
     */
    private var initialPosition: Int = 0
    /**
     * Logo URLs still waiting for a download result, with duplicates removed. downloadLogo removes
     * each URL as its result arrives, and the cards are shown once the list is empty.
     */
    private val imageUrls: MutableList<String> = mutableListOf()

    companion object {
        // Creates the fragment with the container id stored under the "name" key. onCreate reads
        // other keys, so a fragment built this way runs with default values for them.
        fun newInstance(containerId: Int): DMCMainFragment {
            val fragment = DMCMainFragment()
            val arg = Bundle()
            arg.putInt("name", containerId)
            fragment.arguments = arg
            return fragment
        }

    }

    /**
     * Makes sign-out and share mutually exclusive: true shows sign-out and hides share, false does
     * the reverse. Nothing changes if the menu has not been created yet or has no sign-out item.
     */
    private fun updateSignOutVisibility(isOpened: Boolean) {
        optionsMenu?.let {
            val signOutItem: MenuItem? = it.findItem(R.id.signOut)
            val shareItem: MenuItem? = it.findItem(R.id.menu_share)
            signOutItem?.let {
                if (!isOpened) {
                    it.isVisible = false
                    shareItem?.isVisible = true
                } else {
                    it.isVisible = true
                    shareItem?.isVisible = false
                }
            }
        }
    }

    /**
     * Whenever the screen is left, it forces portrait and unlocks the navigation drawer that
     * onResume may have locked.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //enable hamburger menu sliding
        unlockNavigationDrawer()

    }

    /**
     * Waits for "action.dmc.PROFILE_IMAGE" broadcasts. Each one clears its request-id from
     * pendingRequestIds. Once nothing is pending, it either starts the logo downloads or, if logos
     * were already handled this session, shows the cards directly.
     */
    private val profileImageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals("action.dmc.PROFILE_IMAGE", true)) {
                val requestId = intent.getStringExtra("request-id")
                pendingRequestIds.let {
                    if (pendingRequestIds.contains(requestId)) {
                        pendingRequestIds.remove(requestId)
                    }
                    // The check runs after every matching broadcast, including one whose id was
                    // not in the list. An already empty list therefore continues loading on any
                    // such broadcast.
                    if (pendingRequestIds.size <= 0) {
                        if (!DeviceOrientationManager.instance.didLogosDownloaded)
                            downloadLogos()
                        else
                            showDMCMemberCards(true)
                    }
                }
            }
        }
    }

    /**
     * Starts or resumes loading every time the fragment comes to the foreground, reusing whatever
     * the shared manager already holds. The profile image receiver is registered at the end of
     * each resume.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        DMCUtilities.hideSoftKeyboard(activity)
        val actionBar = (this.activity as AppCompatActivity).supportActionBar
        actionBar?.show()
        // The drawer is locked only when DMC was not opened from the landing page; onPause always
        // unlocks it.
        DeviceOrientationManager.let {
            if (!it.instance.isComingFromLandingPage) {
                //disable hamburger menu sliding
                lockNavigationDrawer()
            }
        }
        if (!shareDmcImage)
            setTitle(DMCUtilities.getStringOnKey(mContext, mResourceMap, "title_dmc"))
        (DeviceOrientationManager.instance.dmcMemberCardResponseList)?.let {
            DeviceOrientationManager.instance.dmcMemberCardResponseList?.size?.let {
                if (it > 0 && this.activity != null) {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }

        // With no card list yet, the full chain starts at fetchMemberCards. With a list, only the
        // missing pieces are requested: email and QR content when no email response is cached,
        // then either the logo downloads or a direct showDMCMemberCards.
        if (DeviceOrientationManager.instance.dmcMemberCardResponseList == null) {
            if (DeviceOrientationManager.instance.dmcMemberCardResponseList.isNullOrEmpty()) {
                fetchMemberCards()
            } else {
                fetchEmailContent()
                fetchQrCodeContent()
                downloadLogos()
            }
        } else {
            if (DeviceOrientationManager.instance.dmcEmailResponse == null) {
                fetchEmailContent()
                fetchQrCodeContent()
            }
            if (!DeviceOrientationManager.instance.didLogosDownloaded) {
                downloadLogos()
            } else {
                showDMCMemberCards(true)
            }
        }

        // Registration happens on every resume. unregisterReceivers catches
        // IllegalArgumentException for the case where this receiver was never registered.
        registerProfileImageReceiver(mContext)
    }

    /**
     * Turning to landscape hands the selected card to orientationChangeCard with fromOnClick
     * false. This happens only when cards are loaded and isFullScreenLoaded is false. For example,
     * with 2 cards and index 1 selected, the bundle carries the second card.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            !(DeviceOrientationManager.instance.isFullScreenLoaded) && DeviceOrientationManager.instance.dmcMemberCardResponseList != null &&
            DeviceOrientationManager.instance.dmcMemberCardResponseList?.size?.let { it > 0 } == true
        ) {
            orientationChangeCard(
                false,
                buildCardBundle(
                    DeviceOrientationManager.instance.dmcMemCardSelectedIndex,
                    false
                )
            )
        }
    }

    /**
     * Collects logo URLs for every card, removes duplicates, then either starts the downloads or
     * shows the cards at once when there is nothing to fetch. didLogosDownloaded is set as soon as
     * the downloads are started, so a later call, or a profile-image broadcast, goes straight to
     * showDMCMemberCards.
     */
    fun downloadLogos() {
        if (!DeviceOrientationManager.instance.didLogosDownloaded) {
            // Clears the per-session photos under /dmc_images before new URLs are gathered.
            PhotoUtils.deletePerSessionPhotos(mContext, "/dmc_images")
            if (!DeviceOrientationManager.instance.dmcMemberCardResponseList.isNullOrEmpty()) {
                (DeviceOrientationManager.instance.dmcMemberCardResponseList)?.forEach { card ->
                    card.logosAndURLs?.let { logosAndURLs ->
                        val densityName = DMCUtilities.getDeviceDensity(mContext)
                        var imagUrl: String
                        // Each card can contribute up to seven URLs, each built from a root, an
                        // image name and the device density. Any URL that DMCUtilities.isEmpty
                        // reports as empty is skipped, so cards without a given logo add nothing
                        // for it.
                        imagUrl = PhotoUtils.createUrlForLogo(
                            logosAndURLs.medicareRxLogoUrl_Root,
                            logosAndURLs.medicareRxLogoUrl_Image,
                            densityName
                        )
                        if (!DMCUtilities.isEmpty(imagUrl)) imageUrls.add(imagUrl)
                        imagUrl = PhotoUtils.createUrlForLogo(
                            logosAndURLs.medImpactLogoUrl_Root,
                            logosAndURLs.medImpactLogoUrl_Image,
                            densityName
                        )
                        if (!DMCUtilities.isEmpty(imagUrl)) imageUrls.add(imagUrl)
                        imagUrl = PhotoUtils.createUrlForLogo(
                            logosAndURLs.discretionaryLogoUrl1_Root,
                            logosAndURLs.discretionaryLogoUrl1_Image,
                            densityName
                        )
                        if (!DMCUtilities.isEmpty(imagUrl)) imageUrls.add(imagUrl)
                        imagUrl = PhotoUtils.createUrlForLogo(
                            logosAndURLs.discretionaryLogoUrl2_Root,
                            logosAndURLs.discretionaryLogoUrl2_Image,
                            densityName
                        )
                        if (!DMCUtilities.isEmpty(imagUrl)) imageUrls.add(imagUrl)
                        imagUrl = PhotoUtils.createUrlForLogo(
                            logosAndURLs.otherComplianceLogoUrl1_Root,
                            logosAndURLs.otherComplianceLogoUrl1_Image,
                            densityName
                        )
                        if (!DMCUtilities.isEmpty(imagUrl)) imageUrls.add(imagUrl)
                        imagUrl = PhotoUtils.createUrlForLogo(
                            logosAndURLs.otherComplianceLogoUrl2_Root,
                            logosAndURLs.otherComplianceLogoUrl2_Image,
                            densityName
                        )
                        if (!DMCUtilities.isEmpty(imagUrl)) imageUrls.add(imagUrl)
                        imagUrl = PhotoUtils.createUrlForLogo(
                            logosAndURLs.kpLogoUrl_Root,
                            logosAndURLs.kpLogoUrl_Image,
                            densityName
                        )
                        if (!DMCUtilities.isEmpty(imagUrl)) imageUrls.add(imagUrl)
                    }
                }
                // Removes duplicate URLs while keeping first-seen order, so logos shared by
                // several cards are requested once. For example, [a, b, a, c] becomes [a, b, c]
                // and three downloads start.
                val list = java.util.ArrayList<String>()
                imageUrls.forEach {
                    if (!list.contains(it)) list.add(it)
                }
                imageUrls.clear()
                imageUrls.addAll(list)
                list.clear()
                // An empty list after removing duplicates means no logo is configured, so the
                // cards are shown without waiting for any download.
                if (imageUrls.size > 0) {
                    downloadLogoImages(imageUrls.toTypedArray())
                } else {
                    showDMCMemberCards(true)
                }
            } else {
                showDMCMemberCards(true)
            }
            // Set whatever branch ran above, so a failed or partly finished download is not
            // retried by this method. Only the retry path in showErrorDialog resets it.
            DeviceOrientationManager.instance.didLogosDownloaded = true
        } else {
            showDMCMemberCards(true)
        }
    }

    /**
     * Reads the launch arguments. In screenshot mode with cards already cached, it picks the
     * starting card by medical record number. It also registers the sign-out toggle receiver,
     * which onDestroy later removes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            medicalRecordNo = requireArguments().getString("MedicalRecNo")
            memberName = requireArguments().getString("Name")
            shareDmcImage = requireArguments().getBoolean("shareDMCImage")
            // The default "no" leaves screenshot mode off when the caller does not pass the
            // argument.
            screenshotFlag = requireArguments().getString("Screenshot", "no")
            // initialPosition comes from findCardIndex, so a record number that matches no card
            // gives the list size rather than an existing page.
            if(screenshotFlag.equals("yes",true)){
                if (DeviceOrientationManager.instance.dmcMemberCardResponseList != null
                        && (DeviceOrientationManager.instance.dmcMemberCardResponseList?.size ?: 0) > 0) {
                    medicalRecordNo?.let {
                        initialPosition =  findCardIndex(it)
                        AppLogger.info("Current Position : $initialPosition")
                    }
                }
            }
        }

        // Shared-image mode skips the options menu, so neither share nor sign-out is offered.
        if (!shareDmcImage)
            setHasOptionsMenu(true)
        // Registered as not exported, so only broadcasts sent from inside the app reach it. This
        // runs in onCreate, where mContext is already set by onAttach.
        ContextCompat.registerReceiver(mContext, signOutReceiver, IntentFilter("SIGN_OUT_TOGGLE"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Receives SIGN_OUT_TOGGLE broadcasts. A missing TOGGLE_ON_OFF extra defaults to false, which
     * hides sign-out and shows share.
     */
    private val signOutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "SIGN_OUT_TOGGLE") {
                val data = intent.getBooleanExtra("TOGGLE_ON_OFF", false)
                updateSignOutVisibility(data)
            } else {
                AppLogger.info("Received unintended Action")
            }
        }
    }

    /**
     * Removes both receivers and clears isDMCLaunched, so the shared manager no longer reports
     * this screen as launched.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceivers()
        DeviceOrientationManager.instance.isDMCLaunched = false
    }

    /**
     * Builds the share and sign-out items and wires their click handlers. Sign-out text comes from
     * the resource map, so onCreateView must already have loaded mResourceMap.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first prevents duplicate items when the menu is rebuilt on top of items another
        // fragment or the activity added.
        menu.clear()
        inflater.inflate(R.menu.dmc_kp_menu_share, menu)
        optionsMenu = menu
        menu.findItem(R.id.signOut).apply {
            title = DMCUtilities.getStringOnKey(mContext, mResourceMap, "sign_off_text")
            contentDescription =
                DMCUtilities.getStringOnKey(mContext, mResourceMap, "sign_off_text")
        }
        // Share opens the privacy consent dialog only when an email consent copy is cached;
        // otherwise it shows the share error dialog instead. The copy can be missing because
        // fetchEmailContent has not finished or its result was not SUCCESS.
        shareMenuItem = menu.findItem(R.id.menu_share)?.apply {
            setOnMenuItemClickListener {
                DeviceOrientationManager.let {
                    // Either a missing response or a response without emailConsentCopy blocks
                    // sharing. The elvis fallback below therefore never runs once this check has
                    // passed.
                    if (it.instance.dmcEmailResponse == null || it.instance.dmcEmailResponse?.emailConsentCopy == null) {
                        showShareErrorDialog(mContext)
                    } else {
                        mCJATrackerListener.logCJAClickMartEventDMC(
                            mContext,
                            "click_mart_element",
                            "",
                            "DMCMainFragment",
                            if (it.instance.isComingFromLandingPage) "Homescreen" else "Settings & Profile",
                            "Share",
                            "Member ID Card",
                            "DMC",
                            if (it.instance.isComingFromLandingPage) "Homescreen | DMC" else "Settings & Profile | DMC",
                            ""
                        )
                        activity?.let {
                            showConsentDialog(
                                mContext,
                                DMCUtilities.getStringOnKey(
                                    mContext,
                                    mResourceMap,
                                    "dmc_alert_privacy_warning_title"
                                ),
                                DeviceOrientationManager.instance.dmcEmailResponse?.emailConsentCopy ?: ""
                            )
                        }
                    }
                }
                // Returning false leaves the click unconsumed, so normal menu item handling
                // continues after this listener.
                false
            }
        }
        // Sign-out does no work here. It sends SIGN_OUT_NAVIGATION restricted to this app's
        // package and consumes the click.
        signOutMenuItem = menu.findItem(R.id.signOut)?.apply {
            setOnMenuItemClickListener {
                val broadCastIntent = Intent("SIGN_OUT_NAVIGATION")
                broadCastIntent.setPackage(mContext.packageName)
                mContext.sendBroadcast(broadCastIntent)
                true
            }
        }
    }

    /**
     * Prepares the screen and its click handlers, computes the page count, logs the page view, and
     * registers the accelerometer listener that onDestroyView unregisters. Card data is not
     * fetched here; onResume starts that.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears any immersive or fullscreen system UI flags left by a previous screen.
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        dmcBinding = DmcmainFragmentBinding.inflate(inflater, container, false)
        // Loads the localized string map before anything below calls getStringOnKey.
        DMCUtilities.apply { mResourceMap = initializeLocale(mContext) }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val activity = requireActivity()
        DMCUtilities.hideSoftKeyboard(activity)
        if (!shareDmcImage) {
            setTitle(
                DMCUtilities.getStringOnKey(
                    mContext,
                    mResourceMap,
                    "title_dmc"
                )
            )
            setHasOptionsMenu(true)
        }
        // The view model is scoped to this fragment, so every fetch below shares it while the
        // fragment exists.
        viewModel = ViewModelProvider(this).get(EmailConsentViewModel::class.java)
        // Member cards are requested in pages of 10 members
        DeviceOrientationManager.let {
            // For example, 25 members give (24 / 10) + 1 = 3 pages and 10 members give 1 page. An
            // empty list gives (-1 / 10) + 1 = 1, because Kotlin integer division truncates toward
            // zero.
            pageCount = ((it.instance.membersList.size - 1) / 10) + 1
        }
        trackPageView()
        // Opens the QR screen for the selected card when that card has barcode content. Otherwise
        // it shows a one-button unavailable alert. The tap is logged in both cases.
        dmcBinding.tvQrCode.setOnClickListener {
            DeviceOrientationManager.let {
                val selectedCard = it.instance.dmcMemberCardResponseList?.get(it.instance.dmcMemCardSelectedIndex)
                mCJATrackerListener.logCJAClickMartEventDMC(
                    mContext,
                    "click_mart_element",
                    "",
                    "DMCMainFragment",
                    if (it.instance.isComingFromLandingPage) "Homescreen" else "Settings & Profile",
                    "View QR Code",
                    "Member ID Card",
                    "DMC",
                    if (it.instance.isComingFromLandingPage) "Homescreen | DMC" else "Settings & Profile | DMC",
                    ""
                )
                // A null card list yields a null selectedCard, which also leads to the unavailable
                // alert.
                if (selectedCard != null && selectedCard.membershipAccountDetails.barcodeContent != null) {
                    replaceFragment(
                        mContext,
                        QRCodeFragment(),
                        loadBundleDataFromMemCard(it.instance.dmcMemCardSelectedIndex),
                        true, ""
                    )
                } else {
                    showAlertForWithOneButtonToDismiss(
                        mContext,
                        DMCUtilities.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "dmc_checkin_unavailable"
                        ), (DMCUtilities.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "dmc_checkin_unavailable_body"
                        ))
                    )
                }
            }

        }
        // Logs the tap, then flips to the back of the selected card using the bundle built for the
        // current dmcMemCardSelectedIndex.
        dmcBinding.tvBackCard.setOnClickListener {
            DeviceOrientationManager.instance.let {
                mCJATrackerListener.logCJAClickMartEventDMC(
                    mContext,
                    "click_mart_element",
                    "",
                    "DMCMainFragment",
                    if (it.isComingFromLandingPage) "Homescreen" else "Settings & Profile",
                    "Back of card",
                    "Member ID Card",
                    "DMC",
                    if (it.isComingFromLandingPage) "Homescreen | DMC" else "Settings & Profile | DMC",
                    ""
                )
                flipCard(false, loadBundleDataFromMemCard(it.dmcMemCardSelectedIndex))
            }
        }
        rootView = dmcBinding.root
        // Runs on the first layout pass after showDMCMemberCards adds it, so the pager has been
        // laid out on the chosen page before the screenshot is taken. The screenshot is skipped if
        // the fragment is no longer added and visible.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (isAdded && isVisible) {
               if(screenshotFlag.equals("yes",true)){
                   ScreenshotTask(this.activity, rootView, 1).invoke()
               }
            }
            // Removal happens on every call, so the listener fires at most once per time it is
            // added, whether or not a screenshot was taken.
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }

        // Listens to the accelerometer at game rate. The sensor manager and listener are kept in
        // fields so onDestroyView can unregister the same instance.
        val sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val orientationEventListener = OrientationListener()
        orientationSensorManager = sensorManager
        orientationListener = orientationEventListener
        sensorManager.registerListener(orientationEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
        updateUIDynamicString()
        return dmcBinding.root
    }

    /**
     * Unregisters before the view goes away, so accelerometer events stop with the view. Clearing
     * both fields makes a second call do nothing.
     */
    override fun onDestroyView() {
        orientationListener?.let { orientationSensorManager?.unregisterListener(it) }
        orientationListener = null
        orientationSensorManager = null
        super.onDestroyView()
    }

    // Returns the list size when no card matches
    fun findCardIndex(relIds: String): Int {
        // Compares each card's formatted medical record number, with null handled by
        // handleStrNull, ignoring case. For example, with three cards and a match on the second
        // the result is 1; with no match it is 3. A null list gives 0.
        var count = 0
        DeviceOrientationManager.instance.dmcMemberCardResponseList?.forEach {
            if (DMCUtilities.handleStrNull(it.membershipAccountDetails.formattedMedicalRecordNumber)
                    .equals(relIds, true)
            ) {
                return count
            } else {
                count++
            }
        }
        return count
    }

    /**
     * Packs the card at the given position as "memberData" along with the fromOnClick flag. get
     * throws for a position outside the list, and a null list stores null.
     */
    fun buildCardBundle(position: Int, isFromOnclick: Boolean): Bundle {
        return Bundle().apply {
            putSerializable("memberData", DeviceOrientationManager.instance.dmcMemberCardResponseList?.get(position))
            putBoolean("fromOnClick", isFromOnclick)

        }
    }

    /**
     * Registers profileImageReceiver as not exported on mContext, which may differ from the
     * context argument.
     */
    fun registerProfileImageReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action.dmc.PROFILE_IMAGE")
        ContextCompat.registerReceiver(mContext, profileImageReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Applies the localized label for the back-of-card button; mResourceMap must be loaded first.
     */
    private fun updateUIDynamicString() {
        dmcBinding.tvBackCard.text =  DMCUtilities.getStringOnKey(
            mContext,
            mResourceMap,
            "back_of_card"
        )
    }

    /**
     * Stores the tapped position as the shared selection before opening the detail screen, so
     * returning here and calling showDMCMemberCards lands on the same card.
     */
    override fun onMemCardClick(position: Int, membershipCardData: MembershipCardData) {
        DeviceOrientationManager.instance.dmcMemCardSelectedIndex = position
        AppLogger.info(membershipCardData.membershipAccountDetails.medicalRecordNumber)
        replaceFragment(mContext, MemberCardDetailFragment(), buildCardBundle(position, true), true, "")
    }

    /**
     * Adapter callback that routes straight to updateSignOutVisibility, with the same mutually
     * exclusive share and sign-out rule.
     */
    override fun shouldShowSignout(show: Boolean) {
        updateSignOutVisibility(show)
    }

    /**
     * Opens the tooltip for the tapped label and adds it to the back stack under the tag
     * ToolTipFragment.
     */
    override fun onInfoIconClick(label: String) {
        replaceFragment(mContext, ToolTipFragment.newInstance(label), null, true, "ToolTipFragment")
    }

    /**
     * Logs the page view. The source and page names depend on whether DMC was opened from the
     * landing page or from settings.
     */
    fun trackPageView() {
        DeviceOrientationManager.let {
            mCJATrackerListener.logCJAEventDMC(
                mContext,
                "page_view",
                "",
                "DMCMainFragment",
                if (it.instance.isComingFromLandingPage) "Homescreen" else "Settings & Profile",
                "",
                "Member ID Card",
                "DMC",
                if (it.instance.isComingFromLandingPage) "Homescreen | DMC" else "Settings & Profile | DMC",
                ""
            )
        }
    }

    /**
     * function to show the Member cards dynamically based on the records loaded.
     */
    fun showDMCMemberCards(showUI: Boolean) {
        // Called at the end of every loading path. It first undoes the loading state: clears
        // isDMCLaunched, hides the progress bar and makes the window touchable again. Without
        // cards or an activity it shows the error dialog and stops.
        DeviceOrientationManager.let {
            if (it.instance.isDMCLaunched) it.instance.isDMCLaunched = false
            dmcBinding.progressBar.visibility = View.GONE
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (it.instance.dmcMemberCardResponseList == null
                || it.instance.dmcMemberCardResponseList!!.isEmpty() || activity == null) {
                showErrorDialog()
                return
            }

            activity?.supportFragmentManager?.let { fragmentManager ->
                if (!it.instance.isListCreated) {
                    // Builds the member cards list only while isListCreated is false, so repeated
                    // calls reuse the existing list.
                    DMCUtilities.createMemberCardsList()
                }
                dmcBinding.cardContainer.visibility = View.VISIBLE
                dmcBinding.tvQrCode.text = DMCUtilities.getStringOnKey(
                    mContext,
                    mResourceMap,
                    "view_qr_code"
                )
                // Inside this block "it" is the cached QR response. Empty instruction text or
                // title is replaced with the localized default, so the QR screen always has text
                // to show.
                it.instance.dmcqrCodeResponse?.let {
                    if (DMCUtilities.isEmpty(it.QRCodeInstructionText)) it.QRCodeInstructionText =
                        DMCUtilities.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "dmc_qrcode_instruction_text"
                        )
                    if (DMCUtilities.isEmpty(it.QRCodeTitle)) it.QRCodeTitle =
                        DMCUtilities.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "dmc_qrcode_activity_title"
                        )
                }
                // A new adapter over the shared list is set on every call, and the fragment
                // receives card and info-icon clicks.
                dmcBinding.vpMemCard.apply {
                    adapter =
                        MemberCardAdapter(
                            mContext,
                            it.instance.dmcMemberCardResponseList ?: emptyList(),
                            this@DMCMainFragment
                        )
                }
                // Tabs only mark pages, so the tab configuration callback does nothing.
                TabLayoutMediator(dmcBinding.tabs, dmcBinding.vpMemCard) { _, _ ->
                }.attach()
                // A pending selectedMrn picks the first card whose formatted or raw record number
                // matches it, ignoring case. For example, a match at index 2 resets the index to 0
                // at indices 0 and 1, then sets 2 and stops. No match leaves 0. selectedMrn is
                // then cleared, so it applies once.
                if (it.instance.selectedMrn != null) {
                    for (index in 0 until it.instance.dmcMemberCardResponseList.orEmpty().size) {
                        if (DeviceOrientationManager.instance.selectedMrn.equals(DeviceOrientationManager.instance.dmcMemberCardResponseList?.get(index)?.membershipAccountDetails?.formattedMedicalRecordNumber, true) ||
                            DeviceOrientationManager.instance.selectedMrn.equals(DeviceOrientationManager.instance.dmcMemberCardResponseList?.get(index)?.membershipAccountDetails?.medicalRecordNumber, true)) {
                            it.instance.dmcMemCardSelectedIndex = index
                            break
                        } else {
                            it.instance.dmcMemCardSelectedIndex = 0
                        }
                    }
                    dmcBinding.vpMemCard.setCurrentItem(it.instance.dmcMemCardSelectedIndex, false)
                    it.instance.selectedMrn = null
                }

                // Screenshot mode opens on initialPosition and adds the one-shot layout listener
                // that captures the screen. Otherwise the pager opens on the shared selected
                // index.
                if(screenshotFlag.equals("yes",true)){
                    AppLogger.info("Current Position  isScreenshotAllowed : $initialPosition")
                    dmcBinding.vpMemCard.setCurrentItem(initialPosition, false)
                    if (isAdded) {
                        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
                    }
                }else{
                    AppLogger.info("Current Position  !isScreenshotAllowed : $initialPosition")
                    dmcBinding.vpMemCard.setCurrentItem(it.instance.dmcMemCardSelectedIndex, false)
                }

                // Captured after the adapter is set. onPageSelected uses it to ignore page events
                // when there is only one card.
                cardCount = dmcBinding.vpMemCard.adapter?.itemCount ?: 0

                if (it.instance.dmcMemberCardResponseList != null && it.instance.dmcMemberCardResponseList!!.size > 0 && activity != null) {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                // Page tabs are hidden for zero or one card, since there is nothing to swipe to.
                if (cardCount <= 1) {
                    dmcBinding.tabs.visibility = View.GONE
                } else {
                    dmcBinding.tabs.visibility = View.VISIBLE
                }

                // Unregistering first keeps a single callback registered even though this method
                // runs again after logo downloads or profile broadcasts.
                dmcBinding.vpMemCard.unregisterOnPageChangeCallback(pageChangeListener)
                dmcBinding.vpMemCard.registerOnPageChangeCallback(pageChangeListener)

                // The flag turns on when an entitlement with id "451" matches the selected card's
                // formatted or raw record number and the card's template id is valid.
                // return@forEach only skips to the next entry; once the flag is true it stays
                // true.
                var flag = false
                DeviceOrientationManager.instance.entitledMrnList?.forEach { entitledMrnList ->
                    if (entitledMrnList.id.equals("451", true)
                        && (entitledMrnList.mrn.equals(
                            DMCUtilities.handleStrNull(it.instance.dmcMemberCardResponseList?.get(it.instance.dmcMemCardSelectedIndex)?.membershipAccountDetails?.formattedMedicalRecordNumber), true)
                                || entitledMrnList.mrn.equals(
                            DMCUtilities.handleStrNull(it.instance.dmcMemberCardResponseList?.get(it.instance.dmcMemCardSelectedIndex)?.membershipAccountDetails?.medicalRecordNumber), true))
                    ) {
                        val templateId = it.instance.dmcMemberCardResponseList?.get(it.instance.dmcMemCardSelectedIndex)?.configDetails?.userInterface?.templateId
                        if (DMCUtilities.isValidTemplateId(templateId)) {
                            flag = true
                            return@forEach
                        }
                    }
                }

                // Without a matching "451" entitlement, share, QR code and back of card are all
                // hidden, whatever "452" says.
                if (flag) {
                    // Entitlement 451 with a valid template: show share and back of card
                    shareMenuItem?.isVisible = true
                    dmcBinding.tvBackCard.visibility = View.VISIBLE
                    var showQr = false
                    // The QR button needs a separate "452" entitlement for the same record number.
                    // With "451" but no "452", share and back of card show and QR stays hidden.
                    DeviceOrientationManager.instance.entitledMrnList?.forEach { entitledMrnList ->
                        if (entitledMrnList.id.equals("452", true) &&
                            (entitledMrnList.mrn.equals(
                                DMCUtilities.handleStrNull(it.instance.dmcMemberCardResponseList?.get(it.instance.dmcMemCardSelectedIndex)?.membershipAccountDetails?.formattedMedicalRecordNumber), true)
                                    || entitledMrnList.mrn.equals(
                                DMCUtilities.handleStrNull(it.instance.dmcMemberCardResponseList?.get(it.instance.dmcMemCardSelectedIndex)?.membershipAccountDetails?.medicalRecordNumber), true))) {
                            showQr = true
                            return@forEach
                        }
                    }

                    dmcBinding.tvQrCode.visibility = if (showQr) View.VISIBLE else View.GONE
                } else {
                    // Otherwise, hide the share button
                    shareMenuItem?.isVisible = false
                    dmcBinding.tvQrCode.visibility = View.GONE
                    dmcBinding.tvBackCard.visibility = View.GONE
                }
            } ?: showErrorDialog()
        }

    }

    /**
     * The cast requires the host activity to implement CjaTrackerListener; any other host throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mCJATrackerListener = context as CjaTrackerListener
    }

    /**
     * Keeps the shared selection and the button visibility in step with the visible card as the
     * user swipes.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // Nothing happens with one card or fewer, so the visibility set by showDMCMemberCards
            // stays in place. Otherwise the swipe is logged and the selection updated before
            // visibility is recomputed for the new card.
            DeviceOrientationManager.let { dOIall ->
                if (cardCount > 1) {
                    mCJATrackerListener.logCJAClickMartEventDMC(
                        mContext, "click_mart_element", "", "DMCMainFragment", if (dOIall.instance.isComingFromLandingPage) "Homescreen" else "Settings & Profile", "Swipe left", "Member ID Card", "DMC", if (dOIall.instance.isComingFromLandingPage) "Homescreen | DMC" else "Settings & Profile | DMC", ""
                    )
                    // The shared index is updated before the entitlement checks below, which read
                    // the card through it.
                    dOIall.instance.dmcMemCardSelectedIndex = position
                    dOIall.instance.dmcMemberCardResponseList?.get(position)?.let {
                        mSelectedMembershipCardData = dOIall.instance.dmcMemberCardResponseList.orEmpty()[position]
                    }

                    // Applies the same "451" rule as showDMCMemberCards in one expression: an
                    // entitlement matches the card's formatted or raw record number and the
                    // template id is valid. any stops at the first match.
                    val showSharelayout = dOIall.instance.entitledMrnList.any { entitledMrnList ->
                        entitledMrnList.id.equals("451", true) &&
                            (entitledMrnList.mrn.equals(
                                DMCUtilities.handleStrNull(dOIall.instance.dmcMemberCardResponseList?.get(dOIall.instance.dmcMemCardSelectedIndex)?.membershipAccountDetails?.formattedMedicalRecordNumber), true)
                                    || entitledMrnList.mrn.equals(
                                DMCUtilities.handleStrNull(dOIall.instance.dmcMemberCardResponseList?.get(dOIall.instance.dmcMemCardSelectedIndex)?.membershipAccountDetails?.medicalRecordNumber), true)) &&
                            DMCUtilities.isValidTemplateId(dOIall.instance.dmcMemberCardResponseList?.get(dOIall.instance.dmcMemCardSelectedIndex)?.configDetails?.userInterface?.templateId)
                    }
                    if (showSharelayout) {
                        //Entitlement 451 with a valid template: show share and back of card, the QR code button only with 452
                        shareMenuItem?.isVisible = true
                        dmcBinding.tvBackCard.visibility = View.VISIBLE
                        // The "452" check reads record numbers from mSelectedMembershipCardData,
                        // which was set a few lines above for this position.
                        val showQr = DeviceOrientationManager.instance.entitledMrnList.any { entitledMrnList ->
                            entitledMrnList.id.equals("452")
                                && (entitledMrnList.mrn.equals(
                                    DMCUtilities.handleStrNull(mSelectedMembershipCardData.membershipAccountDetails?.formattedMedicalRecordNumber), true)
                                        || entitledMrnList.mrn.equals(
                                    DMCUtilities.handleStrNull(mSelectedMembershipCardData.membershipAccountDetails?.medicalRecordNumber), true))
                        }
                        dmcBinding.tvQrCode.visibility = if (showQr) View.VISIBLE else View.GONE
                    } else {
                        //If the user does not have 451, hide the share option
                        shareMenuItem?.isVisible = false
                        dmcBinding.tvQrCode.visibility = View.GONE
                        dmcBinding.tvBackCard.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Starts one logo download and reacts to its result. Each result, success or failure, removes
     * its URL from imageUrls, and the result that empties the list shows the cards. For example,
     * with three URLs queued, the third result to arrive calls showDMCMemberCards.
     */
    fun downloadLogo(imageUrl: String, filePath: String) {
        // An empty list means there is nothing left to wait for, so the cards are shown without a
        // request.
        if (imageUrls.size <= 0) {
            showDMCMemberCards(true)
            return
        }
        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is at least started.
        viewModel.getLogos(mContext, imageUrl, filePath).observe(this, Observer { memberCardWrapperObject: MemberCardWrapperObject? ->
            if (null != memberCardWrapperObject && memberCardWrapperObject.status.equals(
                    "FAILURE", true
                )
            ) {
                // Within a FAILURE result, every status code branch sends the same arguments; the
                // event name depends only on the URL type.
                if (memberCardWrapperObject.statusCode == 10001) {
                    // URLs that contain the fixed logo marker are reported as main logo downloads
                    // and all others as co-branding downloads.
                    if (memberCardWrapperObject.imageUrls.contains("logo_kaiser")) {
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DMClogoImageDownload_Failure",
                            DeviceOrientationManager.instance.dmcKPLogosApiURL,
                            "",
                            RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    } else {
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DMCcoBrandingImageDownload_Failure",
                            DeviceOrientationManager.instance.dmcKPLogosApiURL,
                            "",
                            RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    }
                } else if (memberCardWrapperObject.statusCode in 200..299) {
                    if (memberCardWrapperObject.imageUrls.contains("logo_kaiser")) {
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DMClogoImageDownload_Failure",
                            DeviceOrientationManager.instance.dmcKPLogosApiURL,
                            "",
                            RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    } else {
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DMCcoBrandingImageDownload_Failure",
                            DeviceOrientationManager.instance.dmcKPLogosApiURL,
                            "",
                            RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    }
                } else {
                    if (memberCardWrapperObject.imageUrls.contains("logo_kaiser")) {
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DMClogoImageDownload_Failure",
                            DeviceOrientationManager.instance.dmcKPLogosApiURL,
                            "",
                            RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    } else {
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DMCcoBrandingImageDownload_Failure",
                            DeviceOrientationManager.instance.dmcKPLogosApiURL,
                            "",
                            RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    }
                }
            } else if (null != memberCardWrapperObject && memberCardWrapperObject.status.equals(
                    "SUCCESS", true
                )
            ) {
                if (memberCardWrapperObject.imageUrls.contains("logo_kaiser")) {
                    mCJATrackerListener.logAPICJAEventDMC(
                        mContext,
                        "api_call",
                        "DMCMainFragment",
                        "DMC",
                        "DMClogoImageDownload_Success",
                        DeviceOrientationManager.instance.dmcKPLogosApiURL,
                        "",
                        RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                        memberCardWrapperObject.toString(),
                        "",
                        memberCardWrapperObject.statusCode.toString(),
                        ""
                    )
                } else {
                    mCJATrackerListener.logAPICJAEventDMC(
                        mContext,
                        "api_call",
                        "DMCMainFragment",
                        "DMC",
                        "DMCcoBrandingImageDownload_Success",
                        DeviceOrientationManager.instance.dmcKPLogosApiURL,
                        "",
                        RequestUtils.buildHeadersGeneric(imageUrl).toString(),
                        memberCardWrapperObject.toString(),
                        "",
                        memberCardWrapperObject.statusCode.toString(),
                        ""
                    )
                }
            }
            // The returned URL is removed from the list, so a failed download still counts as
            // finished and cannot stall the pager.
            memberCardWrapperObject?.let {
                if (imageUrls.contains(memberCardWrapperObject.imageUrls)) imageUrls.remove(
                    memberCardWrapperObject.imageUrls
                )
                if (imageUrls.size == 0) {
                    showDMCMemberCards(true)
                }
            } ?: run {
                // With no result object, the requested URL is removed instead, so the list still
                // drains.
                imageUrls.remove(imageUrl)
                if (imageUrls.size == 0) {
                    showDMCMemberCards(true)
                }
            }
        })
    }

    /**
     * Requests one page of members. Each success requests the next page until loadIndex reaches
     * pageCount, then starts email, QR and, if still needed, logo loading. For example, with
     * pageCount 3 pages 0, 1 and 2 load in turn. A failure on page 1 leaves loadIndex at 1 so
     * Retry resumes there.
     */
    fun fetchMemberCards() {
        if (loadIndex < pageCount) {
            // The shared list is emptied only for page 0, so a full reload starts clean while
            // later pages of the same run are kept.
            if (loadIndex == 0 && DeviceOrientationManager.instance.dmcMemberCardResponseList != null) {
                DeviceOrientationManager.instance.dmcMemberCardResponseList?.clear()
            }
            // The progress bar shows and the window stops taking touches until showDMCMemberCards
            // or the dialog's Cancel clears the flag. handleOnBackPress reports the load through
            // the visible progress bar.
            dmcBinding.progressBar.visibility = View.VISIBLE
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // Page loadIndex of relationship ids, with a page size of 10, matching the page count
            // computed in onCreateView.
            val relIds =
                RequestUtils.getRelationshipIds(loadIndex, 10)
            // Timestamps of member photos already saved for these ids are sent with the request. A
            // null memberMrn falls back to an empty string.
            val photoTimeStamps =
                PhotoUtils.getPhotoTimeStamps(
                    PhotoUtils.createFolderForMemberPhotos(mContext),
                    DeviceOrientationManager.instance.memberMrn?:"",
                    relIds
                )
            val photoIndicator =
                RequestUtils.getPhotoIndicator(
                    relIds
                )
            // Observed with the fragment as owner, so a detached fragment gets no callback and the
            // chain stops there.
            viewModel.getMemCard(true, relIds, photoTimeStamps, photoIndicator)
                .observe(this, Observer { responseObject ->
                    if (null != responseObject && responseObject.status.equals(
                            "SUCCESS", true
                        )
                    ) {
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "Memcard_Success",
                            "v1/memcard",
                            "",
                            RequestUtils.buildHeadersForMemCard(
                                true,
                                DeviceOrientationManager.instance.dmcMemberCardApiURL,
                                relIds,
                                photoTimeStamps,
                                photoIndicator
                            ).toString(),
                            responseObject.toString(),
                            "",
                            responseObject.statusCode.toString(),
                            ""
                        )
                        // Recursion drives the paging: each successful page requests the next, so
                        // pages load strictly one after another.
                        loadIndex++
                        if (loadIndex < pageCount) {
                            fetchMemberCards()
                        } else {
                            // Runs only after the last page. Logos are requested only if they have
                            // not been handled this session.
                            fetchEmailContent()
                            fetchQrCodeContent()
                            if (!DeviceOrientationManager.instance.didLogosDownloaded)
                                downloadLogos()
                        }
                    } else {
                        // FAILURE results are logged by status code: 10001 and codes outside
                        // 200..299 send Memcard_Failure, while a FAILURE carrying a 2xx code sends
                        // Memcard_Fail.
                        if (null != responseObject && responseObject.status.equals(
                                "FAILURE", true
                            )
                        ) {
                            if (responseObject.statusCode == 10001)
                                mCJATrackerListener.logAPICJAEventDMC(
                                    mContext,
                                    "api_call",
                                    "DMCMainFragment",
                                    "DMC",
                                    "Memcard_Failure",
                                    "v1/memcard",
                                    "",
                                    RequestUtils.buildHeadersForMemCard(
                                        true,
                                        DeviceOrientationManager.instance.dmcMemberCardApiURL,
                                        relIds,
                                        photoTimeStamps,
                                        photoIndicator
                                    ).toString(),
                                    responseObject.toString(),
                                    "",
                                    responseObject.statusCode.toString(),
                                    responseObject.responseMessage
                                )
                            else if (responseObject.statusCode in 200..299) {
                                mCJATrackerListener.logAPICJAEventDMC(
                                    mContext,
                                    "api_call",
                                    "DMCMainFragment",
                                    "DMC",
                                    "Memcard_Fail",
                                    "v1/memcard",
                                    "",
                                    RequestUtils.buildHeadersForMemCard(
                                        true,
                                        DeviceOrientationManager.instance.dmcMemberCardApiURL,
                                        relIds,
                                        photoTimeStamps,
                                        photoIndicator
                                    ).toString(),
                                    responseObject.toString(),
                                    "",
                                    responseObject.statusCode.toString(),
                                    responseObject.responseMessage
                                )
                            } else
                                mCJATrackerListener.logAPICJAEventDMC(
                                    mContext,
                                    "api_call",
                                    "DMCMainFragment",
                                    "DMC",
                                    "Memcard_Failure",
                                    "v1/memcard",
                                    "",
                                    RequestUtils.buildHeadersForMemCard(
                                        true,
                                        DeviceOrientationManager.instance.dmcMemberCardApiURL,
                                        relIds,
                                        photoTimeStamps,
                                        photoIndicator
                                    ).toString(),
                                    responseObject.toString(),
                                    "",
                                    responseObject.statusCode.toString(),
                                    responseObject.responseMessage
                                )
                        }
                        // Any result that is not SUCCESS, including a null one, ends in the retry
                        // dialog, whose Retry reruns fetchMemberCards.
                        showErrorDialog()
                    }
                })
        }
    }

    /**
     * Requests the email consent copy only when none is cached. The share menu depends on it and
     * shows an error while it is missing.
     */
    fun fetchEmailContent() {
        if (DeviceOrientationManager.instance.dmcEmailResponse == null) {
            viewModel.getEmailContent().observe(this, Observer { memberCardWrapperObject: MemberCardWrapperObject? ->
                if (null != memberCardWrapperObject && memberCardWrapperObject.status.equals(
                        "FAILURE", true
                    )
                ) {
                    // For example, FAILURE with code 204 logs DmcEmailConsent_Fetch_Fail, while
                    // code 10001 or 500 logs DmcEmailConsent_Fetch_Failure.
                    if (memberCardWrapperObject.statusCode == 10001)
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DmcEmailConsent_Fetch_Failure",
                            "v1/emailconsent",
                            "",
                            RequestUtils.buildHeadersGeneric(
                                DeviceOrientationManager.instance.dmcEmailPrivacyApiURL).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    else if (memberCardWrapperObject.statusCode in 200..299)
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DmcEmailConsent_Fetch_Fail",
                            "v1/emailconsent",
                            "",
                            RequestUtils.buildHeadersGeneric(
                                DeviceOrientationManager.instance.dmcEmailPrivacyApiURL).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    else
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DmcEmailConsent_Fetch_Failure",
                            "v1/emailconsent",
                            "",
                            RequestUtils.buildHeadersGeneric(
                                DeviceOrientationManager.instance.dmcEmailPrivacyApiURL).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                } else if (null != memberCardWrapperObject && memberCardWrapperObject.status.equals(
                        "SUCCESS", true
                    )
                ) {
                    mCJATrackerListener.logAPICJAEventDMC(
                        mContext,
                        "api_call",
                        "DMCMainFragment",
                        "DMC",
                        "DmcEmailConsent_Fetch_Success",
                        "v1/emailconsent",
                        "",
                        RequestUtils.buildHeadersGeneric(
                            DeviceOrientationManager.instance.dmcEmailPrivacyApiURL).toString(),
                        memberCardWrapperObject.toString(),
                        "",
                        memberCardWrapperObject.statusCode.toString(),
                        ""
                    )
                }
                // The observer stores nothing on success. It only clears the shared field when the
                // result is null or not SUCCESS, so the next onResume requests it again.
                if (null == memberCardWrapperObject || !memberCardWrapperObject.status.equals(
                        "SUCCESS", true
                    )
                ) {
                    DeviceOrientationManager.instance.dmcEmailResponse = null
                }
            })
        }
    }

    /**
     * Downloads only logos not already saved under filesDir/dmc_images/logos, creating the folder
     * first if needed. An empty array returns at once.
     */
    fun downloadLogoImages(imagesUrlsList: Array<String>) {
        if (imagesUrlsList.isEmpty()) return
        // Every logo is saved in this one folder; getImageFilePathFromURL turns each URL into a
        // file path inside it.
        val file = File(mContext.filesDir, "/dmc_images/logos")
        if (!file.exists()) file.mkdirs()
        for (url in imagesUrlsList) {
            val imageFilePathFromURL =
                DMCUtilities.getImageFilePathFromURL(mContext,
                    file, url)
            // A logo already on disk is not downloaded, so downloadLogo is not called for its URL.
            if (!File(imageFilePathFromURL).exists()) {
                AppLogger.info("url:$url")
                downloadLogo(url, imageFilePathFromURL)
            }
        }
    }

    /**
     * Same pattern as fetchEmailContent for the QR labels: request only when nothing is cached,
     * log by outcome, and clear the field when the result is not SUCCESS.
     */
    fun fetchQrCodeContent() {
        if (DeviceOrientationManager.instance.dmcqrCodeResponse == null) {
            viewModel.getQRCodeContent().observe(this, Observer { memberCardWrapperObject: MemberCardWrapperObject? ->
                if (null != memberCardWrapperObject && memberCardWrapperObject.status.equals(
                        "FAILURE", true
                    )
                ) {
                    // For example, FAILURE with code 200 logs DmcQr_Fail, while code 10001 or 404
                    // logs DmcQr_Failure.
                    if (memberCardWrapperObject.statusCode == 10001)
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DmcQr_Failure",
                            "common/labels.en.northern-california.dmc-qr.json",
                            "",
                            RequestUtils.buildHeadersGeneric(
                                DeviceOrientationManager.instance.dmcQRCodeApiUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    else if (memberCardWrapperObject.statusCode in 200..299)
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DmcQr_Fail",
                            "common/labels.en.northern-california.dmc-qr.json",
                            "",
                            RequestUtils.buildHeadersGeneric(
                                DeviceOrientationManager.instance.dmcQRCodeApiUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                    else
                        mCJATrackerListener.logAPICJAEventDMC(
                            mContext,
                            "api_call",
                            "DMCMainFragment",
                            "DMC",
                            "DmcQr_Failure",
                            "common/labels.en.northern-california.dmc-qr.json",
                            "",
                            RequestUtils.buildHeadersGeneric(
                                DeviceOrientationManager.instance.dmcQRCodeApiUrl).toString(),
                            memberCardWrapperObject.toString(),
                            "",
                            memberCardWrapperObject.statusCode.toString(),
                            memberCardWrapperObject.responseMessage
                        )
                } else if (null != memberCardWrapperObject && memberCardWrapperObject.status.equals(
                        "SUCCESS", true
                    )
                ) {
                    mCJATrackerListener.logAPICJAEventDMC(
                        mContext,
                        "api_call",
                        "DMCMainFragment",
                        "DMC",
                        "DmcQr_Success",
                        "common/labels.en.northern-california.dmc-qr.json",
                        "",
                        RequestUtils.buildHeadersGeneric(
                            DeviceOrientationManager.instance.dmcQRCodeApiUrl).toString(),
                        memberCardWrapperObject.toString(),
                        "",
                        memberCardWrapperObject.statusCode.toString(),
                        ""
                    )
                }
                // Clearing on any result other than SUCCESS makes the next onResume request the QR
                // content again.
                if (null == memberCardWrapperObject || !memberCardWrapperObject.status.equals(
                        "SUCCESS", true
                    )
                ) {
                    DeviceOrientationManager.instance.dmcqrCodeResponse = null
                }
            })
        }
    }

    /**
     * Shows a dialog that cannot be dismissed without a choice: Retry or Cancel. The progress bar
     * is hidden first so the dialog is not shown over a spinner.
     */
    fun showErrorDialog() {
        dmcBinding.progressBar.visibility = View.GONE
        val builder = AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(
            DMCUtilities.getStringOnKey(
                mContext,
                mResourceMap,
                "error_title"
            )
        )
        builder.setMessage(
            DMCUtilities.getStringOnKey(
                mContext,
                mResourceMap,
                "error_message"
            )
        )
        // Retry reruns fetchMemberCards, either from the failed page or, when every page had
        // already loaded, from page 0.
        builder.setPositiveButton(
            DMCUtilities.getStringOnKey(
                mContext,
                mResourceMap,
                "retry"
            )
        ) { dialog: DialogInterface,
            _: Int ->
            dialog.dismiss()
            // Retry resumes paging from the current loadIndex, or starts over when every page
            // was already loaded.
            if (loadIndex >= pageCount) {
                loadIndex = 0
                // A full restart also clears didLogosDownloaded, so the logos are collected and
                // downloaded again after the pages reload.
                DeviceOrientationManager.instance.didLogosDownloaded = false
            }
            // The spinner returns at once; fetchMemberCards also shows it when it sends its
            // request.
            dmcBinding.progressBar.visibility = View.VISIBLE
            fetchMemberCards()
        }
        builder.setNegativeButton(DMCUtilities.getStringOnKey(
            mContext,
            mResourceMap,
            "cancel"
        )) { dialog: DialogInterface
            , _: Int ->
            dialog.dismiss()
            // Touch is restored before leaving, because fetchMemberCards set FLAG_NOT_TOUCHABLE
            // and showDMCMemberCards, which would clear it, has not run.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            requireActivity().onBackPressed()
        }
        // Back presses and outside taps cannot close the dialog, so the user must choose Retry or
        // Cancel.
        builder.setCancelable(false)
        builder.create().show()
    }

    fun unregisterReceivers() {
        // Receivers are unregistered once a context has been attached. profileImageReceiver is
        // registered only in onResume, so a fragment destroyed before its first resume has none.
        if (::mContext.isInitialized) {
            try {
                mContext.unregisterReceiver(profileImageReceiver)
            } catch (e: IllegalArgumentException) {
                AppLogger.info("Profile image receiver was not registered")
            }
            // The sign-out receiver is not wrapped in a try: it is registered in onCreate, which
            // runs after the attach that this check relies on.
            mContext.unregisterReceiver(signOutReceiver)
        }
    }

    /**
     * Returns the live list itself, not a copy, so changes a caller makes affect which downloads
     * downloadLogo still waits for.
     */
    fun getImageUrlsList(): MutableList<String> {
        return imageUrls
    }

    /**
     * Sets the back transition animation and returns whether a load is running, judged by the
     * progress bar's visibility; true while loading is in progress.
     */
    fun handleOnBackPress(): Boolean {
        requireActivity().overridePendingTransition(R.anim.pop_in_entry, R.anim.pop_in_exit)
        return dmcBinding.progressBar.visibility == View.VISIBLE
    }
}
