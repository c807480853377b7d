/*
 * Shows the signed-in user's profile screen: avatar, name, account-type badge, e-mail or
 * extension, presence, personal status and work location, plus entry points for QR codes, upgrade,
 * my profile and settings. onCreateView inflates the layout, and onViewCreated binds the views,
 * wires the click handlers and registers a messenger listener and a PTUI listener, which
 * onDestroyView removes again. onResume pulls fresh values through the four refresh methods, and
 * the listeners re-run those methods when the messenger or the app reports a change. A
 * work-location change flows from the menu to updateWorkPosition, which stores a request id and
 * shows a wait dialog that the matching Indicate_WorkLocationSet callback dismisses.
 */
package com.belrozo.videobox.fragment.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.billing.SubscriptionActivity
import com.belrozo.videobox.fragment.CustomStatusFragment
import com.belrozo.videobox.fragment.ZMErrorMessageDialog
import com.belrozo.videobox.fragment.settings.menus.header.HeaderMenuItem
import com.belrozo.videobox.fragment.settings.ConfirmationDialog
import com.belrozo.videobox.billing.BillingLinkTextHelper
import com.belrozo.videobox.login.model.LoginModel
import com.belrozo.videobox.qrbiz.jumpcore.JumpCoreHandler
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.utils.FeatureUtils
import com.belrozo.videobox.view.AvatarView
import us.zoom.android.navigation.AppResources
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.ServiceLocator
import us.zoom.business.interfaces.PTUIListener
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.sign.ZmLoginApp
import us.zoom.prism.badge.TextBadgeDrawable
import us.zoom.prism.common.Icon
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.prism.utils.PorterDuffModeUtils
import us.zoom.telemetry.jni.TelemetryHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.contacts.MyQrCodeBottomSheetFragment
import us.zoom.zimmsg.contacts.ScanQRCodeContainerFragment
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation2.model.NavigationModel
import us.zoom.zimmsg.navigation2.request.NavigationRequest
import us.zoom.zimmsg.view.IMPresenceStateView
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.navigation2.Host
import us.zoom.zmsg.navigation2.NullKey
import us.zoom.zmsg.navigation2.base.core.NavigationCore
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.server.CloudPBX

/**
 * Hosted in its own activity through the companion show method, so the back action finishes the
 * whole activity rather than popping a fragment.
 */
class MainProfileFragment : ZMFragment() {
    /**
     * Created once with the fragment and never changed here; refreshUserInfo reads only its
     * isDlpNeedShowBrowser flag to decide whether the DLP mark is visible.
     */
    private val myProfileMenuItem: HeaderMenuItem = HeaderMenuItem()
    /**
     * Built on first access, which happens only from the presence-layout click handler, so
     * presenceLayout is already bound by onViewCreated at that point. The helper keeps the layout
     * reference it got at that moment for as long as the fragment lives.
     */
    private val mPresenceHelper: PresenceHelper by lazy {
        val presenceHelper = PresenceHelper(this)
        presenceHelper.setPresenceLayout(presenceLayout)
        presenceHelper.setOnPresenceChangedListener(PresenceChangedListener(this))
        presenceHelper
    }

    /**
     * Id returned by the last setWorkLocation call. Indicate_WorkLocationSet compares its reqId
     * with this value to decide whether to close the wait dialog, so a reply to an older request
     * does not close it.
     */
    private var workLocationRequestId: String? = null

    /**
     * Anchor for the QR popup menu; showQRCodeMenus returns without showing anything while it is
     * null.
     */
    private var qrCodeImage: View? = null

    private var avatarImage: AvatarView? = null
    private var userNameText: TextView? = null
    private var userTypeMarkImage: ImageView? = null
    private var dlpMark: ImageView? = null
    private var userEmailText: TextView? = null
    /**
     * Container for the contact rows; refreshUserInfo hides it unless a sign service and login app
     * exist and the login is not a common-area device.
     */
    private var contactPanelLayut: View? = null
    private var availabilityText: IMPresenceStateView? = null
    private var presenceParentLayout: View? = null
    private var presenceLayout: View? = null
    private var presenceText: TextView? = null
    private var statusParentLayout: View? = null
    private var statusText: TextView? = null
    private var workLocationParentLayout: View? = null
    private var locationText: TextView? = null

    /**
     * Account category derived by the userType getter. textId is the short badge label; UNKNOWN
     * carries 0 because refreshUserInfo hides the badge for it and never resolves that id.
     */
    enum class UserType(@StringRes val textId: Int) {
        UNKNOWN(0),
        DOD(R.string.zm_signin_account_type_dod_770667),
        GOV(R.string.zm_signin_account_type_gov_546560),
        ONPREM(R.string.zm_lbl_profile_user_type_onprem_up_122473),
        LICENSED(R.string.zm_lbl_profile_user_type_licensed_up_122473),
        COLLABORATION(R.string.zm_lbl_profile_user_type_collaboration_663204),
        BASIC(R.string.zm_lbl_profile_user_type_basic_up_122473)
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.zm_main_profile, container, false
        )
    }

    // Handles the result of the QR code scanner
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK && data != null) {
            JumpCoreHandler.getInstance().handleActivityResult(this, data)
        }
    }

    /**
     * Unregisters the two listeners added at the end of onViewCreated, so their callbacks stop
     * touching this fragment's views once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MessengerModule.getInstance().getMessengerUIListenerMgr().removeListener(zoomMessengerUIListener)
        PTUI.getInstance().removePTUIListener(mPTUIListener)
    }

    /**
     * Runs all four refreshes on every resume, so changes made on other screens, such as a new
     * custom status, appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        refreshPersonalNote()
        refreshPresence()
        refreshWorkPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qrCodeImage = view.findViewById(R.id.qrImage)
        // The popup needs this view as its anchor, which is why the view is also kept in a field.
        qrCodeImage?.setOnClickListener(View.OnClickListener { _: View? -> showQRCodeMenus() })
        val titleBar =
            view.findViewById<ZMPrismDefaultTopBar?>(R.id.panelTitleBar)
        titleBar?.let { bar ->
            bar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
                // Finishes the hosting activity; nothing happens if the fragment is already
                // detached and getActivity returns null.
                override fun onBack() {
                    super.onBack()
                    val activity: Activity? = getActivity()
                    if (activity != null) {
                        activity.finish()
                    }
                }
            })
        }

        this.avatarImage = view.findViewById<AvatarView?>(R.id.avatarImage)
        this.userTypeMarkImage = view.findViewById<ImageView?>(R.id.userTypeMarkImage)
        this.userNameText = view.findViewById<TextView?>(R.id.userNameText)
        this.dlpMark = view.findViewById<ImageView?>(R.id.dlpMark)
        this.userEmailText = view.findViewById<TextView?>(R.id.userEmailText)
        val subscriptionStubView =
            view.findViewById<ViewStub?>(R.id.subscriptionStubView)
        // Visibility 0 and 8 are View.VISIBLE and View.GONE, so the upgrade entry appears only
        // when BillingLinkTextHelper allows upgrades. A telemetry event is logged each time the
        // entry is shown this way.
        if (subscriptionStubView != null) {
            subscriptionStubView.setVisibility(if (BillingLinkTextHelper.isUpgradeEnabled()) 0 else 8)
            if (BillingLinkTextHelper.isUpgradeEnabled()) {
                TelemetryHelper.getInstance()
                    .trackEvent(
                        295,
                        64,
                        139,
                        145,
                        24,
                        1,
                        this@MainProfileFragment.getString(R.string.zm_subscription_setting_upgrade_501873)
                    )
            }
        }
        val subscriptionContainer =
            view.findViewById<View?>(R.id.subscriptionLayout)
        // The click handler is attached even if the stub is hidden; it only fires when the
        // inflated layout is present and visible.
        subscriptionContainer?.setOnClickListener(View.OnClickListener {
            clickUpgrade(
                this
            )
        })
        this.contactPanelLayut = view.findViewById<View?>(R.id.contactPanelLayut)
        this.availabilityText =
            view.findViewById<IMPresenceStateView?>(R.id.availabilityText)
        // Configures the presence view for profile display before refreshPresence later calls
        // setState on it.
        this.availabilityText?.setupForProfile()
        this.presenceParentLayout = view.findViewById<View?>(R.id.presenceParentLayout)
        this.presenceLayout =
            view.findViewById<View?>(R.id.presenceLayout)
        // Touching mPresenceHelper here creates the lazy helper on the first click.
        this.presenceLayout?.setOnClickListener(View.OnClickListener { mPresenceHelper.showPresenceMenus() })
        this.presenceText = view.findViewById<TextView?>(R.id.presenceText)
        this.statusParentLayout = view.findViewById<View?>(R.id.statusParentLayout)
        this.statusText = view.findViewById<TextView?>(R.id.statusText)
        // Opens the custom-status editor in its own activity; when the user comes back, onResume
        // refreshes the personal note.
        this.statusText?.setOnClickListener(View.OnClickListener {
            CustomStatusFragment.showAsActivity(
                this,
                0
            )
        })
        this.workLocationParentLayout = view.findViewById<View?>(R.id.workLocationParentLayout)
        this.locationText = view.findViewById<TextView?>(R.id.locationText)
        this.locationText?.setOnClickListener(View.OnClickListener { showWorkPositionMenus() })
        val myProfileContainer =
            view.findViewById<View?>(R.id.myProfileLayout)
        val accessButtonText: String = getString(R.string.zm_im_user_profile_my_profile_label_901277)
        // Accessibility text wraps the visible label in the shared button template, so screen
        // readers announce the row as a button.
        myProfileContainer?.setContentDescription(
            getString(
                R.string.zm_accessibility_button_99142,
                accessButtonText
            )
        )
        // Does nothing unless the activity is a ZMActivity and NavigationCore has a
        // NavigationRequest registered. The request is bound to a model whose host is built from
        // this activity, and the built request may itself be null, in which case navigation is
        // skipped.
        myProfileContainer?.setOnClickListener(View.OnClickListener { v: View? ->
            val activity: Activity? = getActivity()
            if (activity is ZMActivity) {
                val request: NavigationRequest? =
                    NavigationCore.getRequest(NavigationRequest::class.java)
                if (request != null) {
                    val bindValue: NavigationModel =
                        NavigationModel(NullKey().setHost(Host.buildActivityHost(activity)))
                    val relativeNavRequest = request.build(bindValue)
                    relativeNavRequest?.navigate(null)
                }
            }
        })
        val settingsContainer =
            view.findViewById<View?>(R.id.settingsLayout)
        val accessSettingsText: String =
            getString(R.string.zm_im_user_profile_settings_label_901277)
        settingsContainer?.setContentDescription(
            getString(
                R.string.zm_accessibility_button_99142, accessSettingsText
            )
        )
        // Settings open only from a ZMActivity host, because ZmSettingsV2Fragment.show takes that
        // type.
        settingsContainer?.setOnClickListener(View.OnClickListener { v: View? ->
            val activity: Activity? = getActivity()
            if (activity is ZMActivity) {
                ZmSettingsV2Fragment.show(
                    activity
                )
            }
        })
        // Registered last, after every view field is assigned, so callbacks that call the refresh
        // methods find the views bound.
        MessengerModule.getInstance().getMessengerUIListenerMgr().addListener(zoomMessengerUIListener)
        PTUI.getInstance().addPTUIListener(mPTUIListener)
    }

    /**
     * Builds a single section with two entries, share contact card first (id 2) and scan QR code
     * second (id 1). The list is built before the context and anchor checks, so a detached
     * fragment or an unbound anchor simply shows nothing.
     */
    private fun showQRCodeMenus() {
        val menuSections: MutableList<List<PrismMenuItem>> =
            ArrayList<List<PrismMenuItem>>()
        val items: MutableList<PrismMenuItem> =
            ArrayList<PrismMenuItem>()
        menuSections.add(items)
        val item1 = PrismMenuItem(getString(R.string.zm_profile_share_contact_card_948840))
        item1.id = 2
        item1.icon = Icon(R.drawable.zm_main_profile_qr_code_icon)
        items.add(item1)
        val item = PrismMenuItem(getString(R.string.zm_qr_scan_code_289199))
        item.id = 1
        item.icon = Icon(R.drawable.zm_main_profile_scan_qr_code_icon)
        items.add(item)
        val context = getContext()
        if (context == null) {
            return
        }
        val anchor: View? = this.qrCodeImage
        if (anchor == null) {
            return
        }
        // Opens at the end side of the QR icon, offset by 4dp on both axes; the click handler
        // dispatches on the item id, not on its position.
        PrismMenu.show(context, anchor) {
            setMenuItems(menuSections)
            setGravity(Gravity.END)
            setHorizontalOffset(AppResources.dpToPx(4))
            setVerticalOffset(AppResources.dpToPx(4))
            setOnMenuItemClickListener { menuItem: PrismMenuItem ->
                if (menuItem.id == 1) {
                    // The scanner's result comes back through onActivityResult with the same code
                    // 1010.
                    ScanQRCodeContainerFragment.show(
                        this@MainProfileFragment,
                        1010
                    )
                } else if (menuItem.id == 2) {
                    // The bottom sheet goes on the child fragment manager, so it is tied to this
                    // fragment's lifecycle.
                    MyQrCodeBottomSheetFragment.show(
                        this@MainProfileFragment.getChildFragmentManager(),
                        1010
                    )
                }
            }
        }
    }

    /**
     * Shows a checkable menu of office (id 1), remote (id 2) and turn off (id 0). Each id equals
     * the work-location code that updateWorkPosition sends, so the chosen item's id is passed
     * through unchanged.
     */
    private fun showWorkPositionMenus() {
        val messenger: ZoomMessenger? =
            MessengerModule.getInstance().getZoomMessenger()
        // With no messenger the current position falls back to 0, so "turn off" shows as checked.
        val curPosition = if (messenger != null) messenger.getWorkLocation() else 0

        val menuSections: MutableList<MutableList<PrismMenuItem>> = ArrayList()
        val items: MutableList<PrismMenuItem> = ArrayList()
        menuSections.add(items)

        var item: PrismMenuItem = PrismMenuItem(getString(R.string.zm_lbl_profile_work_location_office_367445))
        item.id = 1
        // Only the item whose id matches curPosition gets the selected icon and the checked state;
        // for example, curPosition 2 marks only the remote item.
        item.setEndIcon(if (curPosition == item.id) Icon(R.drawable.ic_im_my_profile_location_selected) else null)
        item.getCheckOptions().setCheckable(true)
        item.getCheckOptions().setChecked(curPosition == item.id)
        items.add(item)

        item = PrismMenuItem(getString(R.string.zm_lbl_profile_work_location_remote_367445))
        item.id = 2
        item.setEndIcon(if (curPosition == item.id) Icon(R.drawable.ic_im_my_profile_location_selected) else null)
        item.getCheckOptions().setCheckable(true)
        item.getCheckOptions().setChecked(curPosition == item.id)
        items.add(item)

        item = PrismMenuItem(getString(R.string.zm_lbl_profile_work_location_turn_off_367445))
        item.id = 0
        item.setEndIcon(if (curPosition == item.id) Icon(R.drawable.ic_im_my_profile_location_selected) else null)
        item.getCheckOptions().setCheckable(true)
        item.getCheckOptions().setChecked(curPosition == item.id)
        items.add(item)

        // Returns silently when the fragment has no context or the location view is unbound,
        // because the menu needs both.
        val context: Context = getContext() ?: return

        val anchor = this.locationText ?: return

        PrismMenu.show(context, anchor) {
            setMenuItems(menuSections)
            setGravity(Gravity.END)
            setHorizontalOffset(AppResources.dpToPx(4))
            setVerticalOffset(AppResources.dpToPx(4))
            setMinWidth(DensityUtils.dp2px(200f))
            setShowCheckMark(true)
            setDismissOnItemClick(true)
            setOnMenuItemClickListener { menuItem: PrismMenuItem ->
                updateWorkPosition(menuItem.id)
            }
        }
    }

    /**
     * Public so other code can request a presence refresh. It returns without touching any view
     * when there is no messenger or no own buddy, which leaves the previous presence text and
     * description in place.
     */
    fun refreshPresence() {
        val messenger: ZoomMessenger? =
            MessengerModule.getInstance().getZoomMessenger()
        val myself: ZoomBuddy? = if (messenger != null) messenger.getMyself() else null
        if (myself == null) {
            return
        }
        if (this.availabilityText != null) {
            this.availabilityText?.setVisibility(View.VISIBLE)
            // setState must run before the next step, because presenceText copies the display
            // string that this state produces.
            this.availabilityText?.setState(
                ZmBuddyMetaInfo.fromZoomBuddy(
                    myself,
                    MessengerModule.getInstance()
                )
            )
        }
        if (this.presenceText != null) {
            this.presenceText?.setText(this.availabilityText?.getPresenceDisplayString())
        }
        // Builds the accessibility text as "label, current presence", for example "Availability,
        // Away", wrapped in the button template.
        val accessPresenceText: String =
            getString(R.string.zm_im_user_profile_availability_label_901277)
        val presenceText = this.presenceText
        val presenceTextStr = if (presenceText != null) presenceText.getText() else null
        presenceParentLayout?.setContentDescription(
            getString(
                R.string.zm_accessibility_button_99142,
                accessPresenceText + ", " + presenceTextStr
            )
        )
    }

    /**
     * Shows the user's own signature as the status, or the hint string when the signature is empty
     * or unavailable. A missing messenger or own buddy yields an empty signature and so also shows
     * the hint.
     */
    private fun refreshPersonalNote() {
        val statusText: TextView? = this.statusText
        if (statusText != null) {
            val messenger: ZoomMessenger? =
                MessengerModule.getInstance().getZoomMessenger()
            val myself: ZoomBuddy? = if (messenger != null) messenger.getMyself() else null
            val selfNote = myself?.getSignature() ?: ""

            statusText.setText(
                (if (StringUtils2.isEmptyOrNull(selfNote)) statusText.getResources()
                    .getString(R.string.zm_im_user_profile_status_hint_901277) else selfNote)
            )
        }
        // The description is "label, shown text", and the shown text is the hint when no note is
        // set, so screen readers announce whatever is on screen.
        val accessStatusText: String =
            getString(R.string.zm_im_user_profile_status_label_901277)

        statusParentLayout?.setContentDescription(
            getString(
                R.string.zm_accessibility_button_99142,
                accessStatusText + ", " + statusText?.text.toString()
            )
        )
    }

    /**
     * Maps the messenger's work-location code to a label: 1 gives office, 2 gives remote, and any
     * other value, including the 0 used when there is no messenger, gives "not set".
     */
    private fun refreshWorkPosition() {
        val messenger: ZoomMessenger? =
            MessengerModule.getInstance().getZoomMessenger()
        val workLocation = if (messenger != null) messenger.getWorkLocation() else 0

        val locationText: TextView? = this.locationText
        if (locationText != null) {
            if (workLocation == 1) {
                locationText.setText(
                    locationText.getResources()
                        .getString(R.string.zm_lbl_profile_work_location_office_367445)
                )
            } else if (workLocation == 2) {
                locationText.setText(
                    locationText.getResources()
                        .getString(R.string.zm_lbl_profile_work_location_remote_367445)
                )
            } else {
                locationText.setText(
                    locationText.getResources()
                        .getString(R.string.zm_mm_lbl_not_set)
                )
            }
        }

        // Reads the text back from the view, so the description always matches the label just set;
        // for example, code 2 produces "label, remote".
        val accessLocationText: String =
            getString(R.string.zm_im_user_profile_work_location_label_901277)
        val workLocationText: TextView? = this.locationText

        workLocationParentLayout?.setContentDescription(
            getString(
                R.string.zm_accessibility_button_99142,
                accessLocationText + ", " + workLocationText?.text.toString()
            )
        )
    }

    /**
     * Public entry point called by the work-location menu. A non-empty request id means the
     * request was sent, so a wait dialog is shown under WAITING_DIALOG_TAG until the callback
     * arrives. A null or empty id, including the case with no messenger, shows an error dialog
     * instead, and no callback is expected.
     */
    fun updateWorkPosition(position: Int) {
        val messenger: ZoomMessenger? =
            MessengerModule.getInstance().getZoomMessenger()
        // Stored before the callback can arrive, so Indicate_WorkLocationSet can match its reqId
        // against this field.
        this.workLocationRequestId =
            if (messenger != null) messenger.setWorkLocation(position) else null
        if (!TextUtils.isEmpty(this.workLocationRequestId)) {
            DialogUtils.showWaitDialog(
                getFragmentManager(),
                R.string.zm_msg_waiting,
                WAITING_DIALOG_TAG
            )
        } else {
            val title = getString(R.string.zm_lbl_personal_info_unable_save_137135)
            val messages: ArrayList<String> =
                ArrayList<String>()
            messages.add(getString(R.string.zm_lbl_profile_change_fail_cannot_connect_service))
            ZMErrorMessageDialog.show(
                getFragmentManager(),
                title,
                messages,
                "WorkLocationFragment error dialog"
            )
        }
    }

    /**
     * Initialized with the fragment instance, so the same object is added in onViewCreated and
     * removed in onDestroyView.
     */
    private val zoomMessengerUIListener: SimpleZoomMessengerUIListener =
        object : SimpleZoomMessengerUIListener() {
            // vCard updates arrive for any contact; only an update for the signed-in user's own
            // jid refreshes the status note, and it is ignored when there is no own buddy.
            override fun Indicate_VCardInfoReady(jid: String) {
                super.Indicate_VCardInfoReady(jid)
                val messenger: ZoomMessenger? =
                    MessengerModule.getInstance().getZoomMessenger()
                val myself: ZoomBuddy? =
                    if (messenger != null) messenger.getMyself() else null
                if (myself == null) {
                    return
                }
                if (!StringUtils2.isSameString(jid, myself.getJid())) {
                    return
                }
                refreshPersonalNote()
            }

            // Closes the wait dialog only when the reply belongs to the last request sent from
            // here. It refreshes the label on every reply, whatever its result or id, so the view
            // shows the messenger's current value.
            override fun Indicate_WorkLocationSet(reqId: String, result: Int) {
                super.Indicate_WorkLocationSet(reqId, result)
                if (StringUtils2.isSameString(
                        reqId,
                        workLocationRequestId
                    )
                ) {
                    DialogUtils.dismissWaitDialog(
                        getFragmentManager(),
                        WAITING_DIALOG_TAG
                    )
                }
                refreshWorkPosition()
            }
        }

    /**
     * Only event types 9 and 12 refresh the user info; custom events and network changes are
     * ignored.
     */
    private val mPTUIListener: PTUIListener = object : PTUIListener {
        override fun onPTAppEvent(eventType: Int, result: Long) {
            if (eventType == 9 || eventType == 12) {
                refreshUserInfo()
            }
        }

        override fun onPTAppCustomEvent(eventType: Int, result: Long) {
        }

        override fun onDataNetworkStatusChanged(connected: Boolean) {
        }
    }

    /**
     * Logs the upgrade-click telemetry, then opens the subscription-plan route with NEW_TASK and
     * REORDER_TO_FRONT flags, so an existing subscription screen is brought forward.
     * requireContext throws if the fragment is detached when this runs.
     */
    private fun clickUpgrade(fragment: Fragment) {
        TelemetryHelper.getInstance()
            .trackEvent(
                293,
                64,
                139,
                145,
                22,
                1,
                fragment.getString(R.string.zm_subscription_setting_upgrade_501873)
            )
        ServiceLocator.build("/zsignin/activity/subscriptionplan")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .withParams(SubscriptionActivity.getParams(), false)
            .navigation(fragment.requireContext())
    }

    /**
     * Refreshes every header element from the sign service and app state. Each block runs only
     * when its view is bound, and the switch-account wiring at the end is recomputed on every
     * call, because an active call or a running conference process can change the result.
     */
    private fun refreshUserInfo() {
        contactPanelLayut?.let {
            val signService = ServiceBridge.getInstance().getService(IZmSignService::class.java)
            val currentUser: ZmLoginApp? = signService?.getLoginApp()
            // Visible only when a sign service and a login app exist and the login is not a
            // common-area device; otherwise the panel is GONE.
            it.setVisibility(if (signService != null && currentUser != null && !currentUser.isCommonArea()) View.VISIBLE else View.GONE)
        }

        avatarImage?.let {
            val myProfile = ZmPTApp.getInstance().getUserApp().getCurrentUserProfile()
            val avatarPath: String? = myProfile?.getAvatarPath()
            // The avatar shows the profile's avatar path when one exists; the name and user id are
            // passed as well, so the view has something to draw without a path.
            val options: AvatarView.ParamsBuilder = AvatarView.ParamsBuilder(0, true)
                .setName(ZmPTApp.getInstance().getUserApp().getMyName(), ConfirmationDialog.getUserId())
                .setAvatarPath(avatarPath)
            it.show(options)
        }

        // Inside run, getContext and getString resolve against the ImageView and its context. The
        // badge text stays empty unless the badge reports itself visible.
        userTypeMarkImage?.run {
            val result = userType
            if (result != UserType.UNKNOWN) {
                val context: Context = getContext()
                val badge = TextBadgeDrawable(context)
                badge.setColorStyle(TextBadgeDrawable.TextColorStyle.Preset.NEUTRAL)

                var typeText: String = ""

                if (badge.isVisible()) {
                    typeText = getString(result.textId)
                }
                badge.setText(typeText)
                setImageDrawable(badge)
            } else {
                setImageDrawable(null)
            }
            // The mark is hidden only for UNKNOWN; for example, a basic web-signed-on user gets a
            // visible badge with the basic label.
            setVisibility(if (result === UserType.UNKNOWN) View.GONE else View.VISIBLE)
        }
        dlpMark?.run {
            setVisibility(if (myProfileMenuItem.isDlpNeedShowBrowser) View.VISIBLE else View.GONE)
        }

        userNameText?.run {
            val userName: String? = ZmPTApp.getInstance().getUserApp().getMyName()

            setText(if (!StringUtils2.isEmptyOrNull(userName)) userName else "")
            setVisibility(if (!StringUtils2.isEmptyOrNull(userName)) View.VISIBLE else View.GONE)
            // Appends the spoken user-type description only when the id is positive, so UNKNOWN
            // (0) adds nothing and BASIC gives "name, basic description".
            val descriptionUserTypeTextId: Int = getUserDesc(userType)
            val contentDescription = userName + (if (descriptionUserTypeTextId > 0) ", " + getContext().getString(
                descriptionUserTypeTextId
            ) else "")
            setContentDescription(contentDescription)
        }

        // Shows the e-mail, or for common-area devices the extension from getEmail. The view is
        // hidden when that value is empty, and it always gets a rounded 16dp background in the
        // default fill color.
        userEmailText?.run {
            val context: Context? = getContext()
            val emailStr = getEmail(context)

            this.setText(if (!StringUtils2.isEmptyOrNull(emailStr)) emailStr else "")
            setVisibility(if (!StringUtils2.isEmptyOrNull(emailStr)) View.VISIBLE else View.GONE)

            val context1: Context = getContext()
            val backgroundDrawable = ZMPrismRoundedDrawable()
            backgroundDrawable.setFillColorValue(
                ContextCompat.getColor(
                    context1,
                    R.color.fill_fill_default
                )
            )
            val context2: Context = getContext()
            backgroundDrawable.setCornerRadius(
                PorterDuffModeUtils.dpToPx(
                    context2,
                    16f
                ).toFloat()
            )

            setBackground(backgroundDrawable)
        }

        // The down arrow depends only on canShowSwitchAccountBtn, while the click action also
        // needs a sign service that does not hide the logout button. So the arrow can be visible
        // while tapping does nothing.
        val isAccountCanBeSwitch: Boolean = canShowSwitchAccountBtn()
        val signService = ServiceBridge.getInstance().getService(IZmSignService::class.java)
        val showHeaderSwitchBtn =
            signService != null && !signService.hideLogoutButton() && isAccountCanBeSwitch

        val actionListener =
            View.OnClickListener { v: View? ->
                val activity: Activity? = getActivity()
                if (activity is ZMActivity) {
                    AccountSwitchHelper.show(activity, false)
                }
            }
        val userInfoPanel: View? = userEmailText
        // Passing null clears a listener set by an earlier refresh when switching is no longer
        // allowed.
        userInfoPanel?.setOnClickListener(if (showHeaderSwitchBtn) actionListener else null)

        val downIcon: Drawable?
        if (isAccountCanBeSwitch) {
            downIcon = this.getResources().getDrawable(R.drawable.zm_ic_down_arrow_blue)
            if (null != downIcon) {
                // setCompoundDrawables uses the drawable's own bounds, so without setting them the
                // arrow would be drawn at zero size.
                downIcon.setBounds(0, 0, downIcon.getMinimumWidth(), downIcon.getMinimumHeight())
            }
        } else downIcon = null
        this.userEmailText?.setCompoundDrawables(null, null, downIcon, null)
    }

    /**
     * Resolves the account category from the login app, with checks in priority order. No login
     * app or no web sign-on gives UNKNOWN, and a common-area device also gives UNKNOWN. DOD is
     * checked before GOV. A licensed user is ONPREM when on-prem and LICENSED otherwise. A user
     * without a meeting licence is COLLABORATION, and everyone else is BASIC. For example, a
     * licensed on-prem user who is not DOD or GOV gets ONPREM.
     */
    private val userType: UserType
        get() {
            val signService = ServiceBridge.getInstance().getService(IZmSignService::class.java)
            val currentUser = signService?.getLoginApp()
            if (currentUser == null || !currentUser.isWebSignedOn()) {
                return UserType.UNKNOWN
            }

            if (ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.isCommonArea() == true) {
                return UserType.UNKNOWN
            }

            if (ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.isDodUser() == true) {
                return UserType.DOD
            }

            if (ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.isGovUser() == true) {
                return UserType.GOV
            }

            if (ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.isLicensedUser() == true) {
                if (ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.isOnPremUser() == true) {
                    return UserType.ONPREM
                }

                return UserType.LICENSED
            }

            if (ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.isNoMeetingLicenseUser() == true) {
                return UserType.COLLABORATION
            }

            return UserType.BASIC
        }

    /**
     * Returns the string id for the spoken description of each type, which mostly differs from the
     * badge label in textId. COLLABORATION reuses its badge label, and UNKNOWN returns 0, which
     * callers read as "no description".
     */
    @StringRes
    private fun getUserDesc(type: UserType): Int {
        return when (type) {
            UserType.UNKNOWN -> 0
            UserType.BASIC -> R.string.zm_lbl_profile_user_type_basic_88385
            UserType.LICENSED -> R.string.zm_lbl_profile_user_type_licensed_122473
            UserType.COLLABORATION -> UserType.COLLABORATION.textId
            UserType.GOV -> R.string.zm_profile_gov_user_801244
            UserType.DOD -> R.string.zm_profile_dod_user_801244
            UserType.ONPREM -> R.string.zm_lbl_profile_user_type_onprem_122473
        }
    }

    /**
     * For common-area devices returns the formatted extension, and only on a cloud PBX with a
     * CloudPBX object and a non-null context; otherwise it returns null. For all other logins it
     * returns the login type's e-mail when LoginModel allows showing it, else null.
     */
    private fun getEmail(context: Context?): String? {
        val loginType = ConfirmationDialog.getLoginType()
        val signService = ServiceBridge.getInstance().getService(IZmSignService::class.java)
        var userName: String? = null
        val currentUser: ZmLoginApp? = signService?.getLoginApp()
        if (currentUser != null && currentUser.isCommonArea()) {
            // Common area devices show their phone extension instead of an e-mail
            if (CmmSIPCallManager.getInstance().isCloudPBX()) {
                val cloudPBX: CloudPBX? =
                    CmmSIPRestrictionUtils.getCloudPBX()
                if (cloudPBX != null && context != null) {
                    userName = context.getString(
                        R.string.zm_common_area_ext_number_556066,
                        cloudPBX.getExtension()
                    )
                }
            }
        } else {
            userName = if (LoginModel.canShowEmail(loginType)) {
                LoginModel.getEmail(loginType)
            } else {
                null
            }
        }
        return userName
    }

    /**
     * Switching accounts is offered only when the feature is not hidden, no call is active and the
     * conference process is not running; any one of these conditions returns false.
     */
    private fun canShowSwitchAccountBtn(): Boolean {
        if (FeatureUtils.isSwitchAccountHidden()) {
            return false
        }

        val m = ZmPTApp.getInstance().getConfApp()
        if (m.hasActiveCall()) {
            return false
        }

        val app: VideoBoxApplication = VideoBoxApplication.getNonNullSelfInstance()
        return !app.isConfProcessRunning()
    }

    companion object {
        /**
         * Shared by updateWorkPosition and the work-location callback, so the dialog shown by one
         * can be found and dismissed by the other.
         */
        private const val WAITING_DIALOG_TAG = "Setting_Work_Location_Waiting"

        @JvmStatic
        fun showActivity(activity: ZMActivity) {
            show(activity)
        }

        /**
         * Launches SimpleActivity hosting this fragment by class name with an empty argument
         * bundle, so the fragment reads all its data itself from the services in refreshUserInfo
         * and the other refresh methods.
         */
        fun show(activity: ZMActivity) {
            val bundle = Bundle()
            SimpleActivity.show(
                activity,
                MainProfileFragment::class.java.getName(),
                bundle,
                0,
                3,
                false,
                1
            )
        }
    }
}
