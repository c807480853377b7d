/*
 * A settings screen that shows one row per entry in viewMap, controls which rows and row groups
 * are visible, and opens the matching menu when a row is tapped. onViewCreated sets up the click
 * handlers, runs refreshUI and then registers three event listeners that call refreshUI again when
 * phone or app state changes; onDestroyView removes those listeners. When the user is logged in,
 * row taps and the sign-out button go first to SIPCallSettingHelper, which can take over the
 * click. A web-logout event finishes the host activity and queues handleOnWebLogout, which
 * dismisses the waiting dialog and returns to the welcome screen.
 */
package com.belrozo.videobox.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.settings.SIPCallSettingHelper
import com.belrozo.videobox.fragment.settings.SettingsCallback
import com.belrozo.videobox.fragment.settings.SettingsMenu
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName
import com.belrozo.videobox.fragment.settings.menus.others.AboutMenu
import com.belrozo.videobox.fragment.settings.menus.others.NfcSignInMenu
import com.belrozo.videobox.fragment.settings.menus.others.ScanMenu
import com.belrozo.videobox.fragment.settings.menus.others.SignInMenu
import com.belrozo.videobox.fragment.settings.menus.settings.AccessibilityMenu
import com.belrozo.videobox.fragment.settings.menus.settings.ActivationCodeMenu
import com.belrozo.videobox.fragment.settings.menus.settings.AudioMenu
import com.belrozo.videobox.fragment.settings.menus.settings.GeneralMenu
import com.belrozo.videobox.fragment.settings.menus.settings.MeetingsMenu
import com.belrozo.videobox.fragment.settings.menus.settings.NotificationsMenu
import com.belrozo.videobox.fragment.settings.menus.settings.PhoneMenu
import com.belrozo.videobox.fragment.settings.menus.settings.TeamChatMenu
import com.belrozo.videobox.fragment.settings.menus.settings.VideoEffectsMenu
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.qrbiz.jumpcore.JumpCoreHandler
import com.belrozo.videobox.utils.FeatureUtils

import us.zoom.annotation.ZmRoute
import us.zoom.bridge.ServiceBridge
import us.zoom.business.interfaces.PTAppEventListener
import us.zoom.core.event.EventAction
import us.zoom.core.event.EventUi
import us.zoom.core.helper.Logger2
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.IModuleBaseListenerUI
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

@ZmRoute(path = "/videobox/fragment/settingsV2")
class ZmSettingsV2Fragment : ZMFragment() {
    /**
     * Sign-out button. It is shown only when the sign service exists and does not ask to hide
     * logout.
     */
    private var loginoutView: View? = null
    /**
     * Switch-account button. It is shown only when canShowSwitchAccountBtn() is true and the
     * logout button is visible.
     */
    private var btnSwitchAccount: View? = null

    /**
     * Stays null until initCommonArea runs at the end of onViewCreated. Every use checks for null
     * and falls back to the default open or sign-out path.
     */
    private var mSIPCallSettingHelper: SIPCallSettingHelper? = null

    /**
     * Container whose direct ViewGroup children hold the menu rows. refreshUI hides a group when
     * none of its children are visible.
     */
    private var settingsLatout: ViewGroup? = null

    /**
     * Keys are row view ids and drive click wiring and visibility. Values supply availability,
     * menuName and open(). The menu objects are created once per fragment instance, so they live
     * longer than any single view.
     */
    private val viewMap: Map<Int, SettingsMenu> = mapOf(
        R.id.generalLayout to GeneralMenu(),
        R.id.notificationsLayout to NotificationsMenu(),
        R.id.videoEffectsLayout to VideoEffectsMenu(),
        R.id.audioLayout to AudioMenu(),
        R.id.accessibilityLayout to AccessibilityMenu(),
        R.id.meetingsLayout to MeetingsMenu(),
        R.id.teamChatLayout to TeamChatMenu(),
        R.id.phoneLayout to PhoneMenu(),
        R.id.nfcSignIpLayout to NfcSignInMenu(),
        R.id.scanLayout to ScanMenu(),
        R.id.aboutLayout to AboutMenu(),
        R.id.activationCodeLayout to ActivationCodeMenu(),
        R.id.signInLayout to SignInMenu()
    )

    /**
     * Refreshes the rows when either of two PBX feature bits changes. It also refreshes when a PBX
     * user-info query finishes.
     */
    private val mDataServiceListener = object : IDataServiceListenerUI.DefaultListener() {
        override fun OnPBXFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            if (ZPhoneFeatures.hasFeatureBit(
                    changedBits,
                    204
                ) || ZPhoneFeatures.hasFeatureBit(changedBits, 45)
            ) {
                refreshUI()
            }
        }

        // is_ok is not checked, so a failed query still refreshes the rows.
        override fun OnRequestDoneForQueryPBXUserInfo(is_ok: Boolean, webResponseProto: PhoneProtos.CmmPBXWebResponseProto?) {
            super.OnRequestDoneForQueryPBXUserInfo(is_ok, webResponseProto)
            refreshUI()
        }
    }

    /**
     * Starting or stopping the SIP call service can change which menus report themselves
     * available, so both events refresh.
     */
    private val mIModuleBaseListener = object : IModuleBaseListenerUI.ModuleBaseListenerAdapter() {
        override fun onSIPCallServiceStopped(willRestartLater: Boolean) {
            refreshUI()
        }

        override fun onSIPCallServiceStarted() {
            refreshUI()
        }
    }

    /**
     * Event 0 only refreshes the rows. Any other id except 1 is ignored.
     */
    private val mPTUIListener: PTAppEventListener = object : PTAppEventListener {
        override fun onPTAppEvent(eventId: Int, result: Long) {
            when (eventId) {
                0 -> refreshUI()
                // web logout: close this screen and handle the logout result
                1 -> {
                    activity?.finish()
                    // handleOnWebLogout is wrapped in an EventAction and pushed to the fragment's
                    // event task manager instead of being called inline. The result value is
                    // captured for it.
                    getNonNullEventTaskManagerOrThrowException()
                        .push("sinkLogout", object : EventAction("sinkLogout") {
                            override fun run(eventUI: EventUi) {
                                handleOnWebLogout(result)
                            }
                        })
                }
            }
        }
    }

    /**
     * The checks run in order and the first one that matches returns false: switch account is
     * blocked, the conference app has an active call, or the conference process is running. The
     * result controls the switch button's visibility and which signOut form loginOut uses.
     */
    private fun canShowSwitchAccountBtn(): Boolean {
        if (FeatureUtils.isSwitchAccountBlocked()) {
            return false
        } else if (ZmPTApp.getInstance().getConfApp().hasActiveCall()) {
            return false
        } else if (VideoBoxApplication.getNonNullSelfInstance().isConfProcessRunning) {
            return false
        }
        return true
    }


    /**
     * Returns early when IMainService is missing or reports a stream conflict before logout.
     * Otherwise it finishes all background activities first. If the fragment has no activity after
     * that, the welcome screen is not shown.
     */
    private fun finishAndShowWelcome() {
        val iMainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        if (iMainService == null || iMainService.isStreamConflictPreLogout()) {
            return
        }
        finishBackgroundActivity()
        val curtAct = activity
        if (curtAct == null) {
            return
        }
        iMainService.showWelcomeActivity(curtAct, false, false)
        activity?.finish()
    }

    /**
     * Walks the in-process stack from the top index down to 0 and finishes every activity except
     * the front one. For example, a count of 3 visits indices 2, 1 and 0. The front activity is
     * left for finishAndShowWelcome to finish.
     */
    private fun finishBackgroundActivity() {
        val frontActivity = ZMActivity.getFrontActivity()
        val count = ZMActivity.getInProcessActivityCountInStack()
        for (i in count - 1 downTo 0) {
            val activityAtStack = ZMActivity.getInProcessActivityInStackAt(i)
            if (activityAtStack != null && frontActivity != activityAtStack) {
                activityAtStack.finish()
            }
        }
    }

    private fun handleOnWebLogout(result: Long) {
        Logger2.e(
            TAG,
            "handleOnWebLogout, result=%d",
            result
        )
        val manager = parentFragmentManager
        val waitingDlg = manager.findFragmentByTag("WaitingDialog")
        if (waitingDlg is ZMDialogFragment) {
            // dismissAllowingStateLoss lets the dismissal commit even after the host's state has
            // been saved, where a plain dismiss would throw.
            waitingDlg.dismissAllowingStateLoss()
        }
        finishAndShowWelcome()
    }

    override fun getFragmentResultTargetId(): String {
        return super.getFragmentResultTargetId()
    }

    /**
     * Request 1000 with data goes to the SIP helper whatever the resultCode is. Request 1010 also
     * needs resultCode -1, which Android defines as RESULT_OK. Any other result reaches only
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && data != null) {
            mSIPCallSettingHelper?.handleActivityResult(data)
        } else if (requestCode == 1010 && resultCode == -1 && data != null) {
            JumpCoreHandler.getInstance().handleActivityResult(this, data)
        }
    }

    /**
     * Only onMenuSelected and resultTargetId do real work in this callback. It reports no menus as
     * handled, hides nothing and finds no menu.
     */
    private fun initCommonArea() {
        val settingsCallback: SettingsCallback = object : SettingsCallback {
            override fun isMenuHandled(menuName: MenuName): Boolean {
                return false
            }

            override fun hideMenus(vararg items: MenuName) {
            }

            override fun resultTargetId(): String {
                return fragmentResultTargetId
            }

            override fun findMenu(itemName: MenuName): SettingsMenu? {
                return null
            }

            // LOGIN_OUT goes to loginOut. Any other name opens the first viewMap menu with that
            // name, and a name with no match does nothing.
            override fun onMenuSelected(itemName: MenuName) {
                if (itemName == MenuName.LOGIN_OUT) {
                    loginOut()
                } else {
                    for (menu in viewMap.values) {
                        if (menu.menuName == itemName) {
                            menu.open(this@ZmSettingsV2Fragment)
                            break
                        }
                    }
                }
            }
        }
        mSIPCallSettingHelper = SIPCallSettingHelper(this, settingsCallback)
    }

    /**
     * Does nothing when the host is not a ZMActivity. When switching accounts is allowed it calls
     * the two-argument signOut with true; otherwise it calls the one-argument form.
     */
    private fun loginOut() {
        val activity = getActivity()
        if (activity is ZMActivity) {
            if (canShowSwitchAccountBtn()) {
                SignOutHelper.signOut(activity, true)
            } else {
                SignOutHelper.signOut(activity)
            }
        }
    }

    /**
     * The row pass must run before the group pass, because group visibility is read from the row
     * visibility just set. Each mapped row found in the view is updated: the notifications row is
     * always visible, and every other row is visible only when isAvailable(this) returns true, so
     * false or a null menu gives GONE.
     */
    private fun refreshUI() {
        for (id in viewMap.keys) {
            if (view == null || view!!.findViewById<View?>(id) == null) {
                continue
            }
            val menu = view!!.findViewById<View?>(id)
            if (menu != null) {
                if (menu.id == R.id.notificationsLayout) {
                    menu.visibility = View.VISIBLE
                } else {
                    menu.visibility =
                        if (viewMap.get(menu.id)?.isAvailable(this) == true) View.VISIBLE else View.GONE
                }
            }
        }
        //套件显示逻辑
        val len = settingsLatout?.childCount ?: 0
        // Only direct children that are ViewGroups are changed. A group whose rows are all GONE,
        // or that has no children at all, becomes GONE; one visible row is enough to keep the
        // group VISIBLE.
        for (i in 0..<len) {
            val c: ViewGroup? = settingsLatout?.getChildAt(i) as? ViewGroup
            if (c != null) {
                c.visibility =
                    if ((0..<c.childCount).any { c.getChildAt(it).visibility == View.VISIBLE }
                    ) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.zm_settings_v2, container, false)
    }

    /**
     * Removes the same three listeners added in onViewCreated. If registration and removal drift
     * apart, events could call refreshUI when the fragment has no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PTUI.getInstance().removePTUIListener(mPTUIListener)
        IDataServiceListenerUI.getInstance().removeListener(mDataServiceListener)
        IModuleBaseListenerUI.getInstance().removeListener(mIModuleBaseListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pannelTitleBar =
            view.findViewById<ZMPrismDefaultTopBar?>(R.id.panelTitleBar)
        if (pannelTitleBar != null) {
            // Back on the top bar finishes the whole host activity, not just this fragment.
            pannelTitleBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
                override fun onBack() {
                    super.onBack()
                    activity?.finish()
                }
            })
        }

        settingsLatout = view.findViewById<ViewGroup?>(R.id.settingsLatout)
        // Ids with no matching view in this layout get no click handler.
        for (id in viewMap.keys) {
            val menu = view.findViewById<View?>(id) ?: continue
            // The SIP helper is consulted only when the sign service exists, the user is logged
            // in, the helper exists and the clicked id maps to a menu. If handleMenuClick returns
            // true the tap is consumed; otherwise the mapped menu opens.
            menu.setOnClickListener(View.OnClickListener { v: View? ->
                val service = ServiceBridge.getInstance().getService(IZmSignService::class.java)
                if (service != null) {
                    val loginApp = service.getLoginApp()
                    if (loginApp != null && loginApp.isLoggedIn()) {
                        val helper = mSIPCallSettingHelper
                        if (helper != null) {
                            val menuName = viewMap.get(v!!.id)?.menuName ?: return@OnClickListener
                            //拦截逻辑由SIPCallSettingHelper接管
                            if (helper.handleMenuClick(menuName)) {
                                return@OnClickListener
                            }
                        }
                    }
                }
                viewMap.get(v!!.id)?.open(this)
            })
        }
        // Runs after settingsLatout is assigned so that the group pass can see the container.
        refreshUI()
        val service = ServiceBridge.getInstance().getService(IZmSignService::class.java)
        // Missing sign service means both the logout and switch-account buttons stay hidden.
        val logoutVisible = service != null && !service.hideLogoutButton()
        btnSwitchAccount = view.findViewById<View?>(R.id.btnSwitchAccount)
        if (btnSwitchAccount != null) {
            btnSwitchAccount?.setVisibility(if (canShowSwitchAccountBtn() && logoutVisible) View.VISIBLE else View.GONE)
        }
        if (btnSwitchAccount != null) {
            btnSwitchAccount?.setOnClickListener(View.OnClickListener { v: View? ->
                val activity = activity
                if (activity is ZMActivity) {
                    SignOutHelper.signOut(activity, false)
                }
            })
        }
        loginoutView = view.findViewById<View?>(R.id.btnSignout)
        loginoutView?.visibility = if (logoutVisible) View.VISIBLE else View.GONE
        // Because of short-circuit evaluation, handleMenuClick(LOGIN_OUT) is called only for a
        // logged-in user with a helper present. loginOut runs unless the helper reports that it
        // handled the click.
        loginoutView?.setOnClickListener { v: View? ->
            val service = ServiceBridge.getInstance().getService(IZmSignService::class.java)
            val loginApp = service?.getLoginApp()
            //直接优先看会拦截的登出signOut
            if (loginApp == null || !loginApp!!.isLoggedIn() || mSIPCallSettingHelper == null || !mSIPCallSettingHelper!!.handleMenuClick(
                    MenuName.LOGIN_OUT
                )
            ) {
                loginOut()
            }
        }


        val txtCopyright = view.findViewById<TextView?>(R.id.txtCopyright)
        txtCopyright?.text = txtCopyright?.getContext()?.getString(R.string.zm_lbl_copyright,
            String.format("2012-%d", 2025))
        // Listeners are registered only after the rows and buttons are wired, so their refreshUI
        // calls find a prepared view.
        PTUI.getInstance().addPTUIListener(this.mPTUIListener)

        IDataServiceListenerUI.getInstance().addListener(this.mDataServiceListener)
        IModuleBaseListenerUI.getInstance().addListener(this.mIModuleBaseListener)
        // Runs last, so the first refreshUI and all the wiring above happen while
        // mSIPCallSettingHelper is still null.
        initCommonArea()
    }


    companion object {
        private const val TAG: String = "ZmSettingsV2Fragment"

        /**
         * Opens SimpleActivity hosting this fragment by class name, with an empty Bundle and fixed
         * launch values.
         */
        fun show(activity: ZMActivity) {
            val args = Bundle()
            SimpleActivity.show(
                activity,
                ZmSettingsV2Fragment::class.java.getName(),
                args,
                0,
                3,
                false,
                1
            )
        }

        @JvmStatic
        fun showActivity(activity: ZMActivity) {
            show(activity)
        }
    }
}
