/*
 * Shows the notification settings screen: it reads current values from notification, policy,
 * sign-in and messenger helpers, then shows or hides panels and sets check marks and counts to
 * match. User taps write a new value back through the same helpers and usually end in
 * refreshAllPanels, so the screen is redrawn from stored state rather than patched by hand.
 * onViewCreated finds the views, wires the click handlers and does a first refresh. onResume
 * refreshes again and registers two listeners, which onPause removes. On tablets, sub-screens open
 * as dialogs on getFragmentManagerByType(1); on phones they open as full fragments.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.fragment.reminder.ReminderStateHelper;
import com.belrozo.videobox.fragment.settings.NotificationSettingsHelper;
import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment;
import com.belrozo.videobox.fragment.tablet.settings.MMNotificationExceptionGroupsSettingsDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.MMNotificationsAddContactDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.MMNotificationsAddKeyWordsDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.ZmSelectMeetingReminderDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.ringtone.SettingRingtoneConfigDialogFragment;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.utils.RuntimeFlagUtils;
import com.belrozo.videobox.utils.meeting.MeetingReminderHelper;
import us.zoom.libtools.utils.ZmDeviceUtils2;

import java.util.List;

import us.zoom.annotation.ZmRoute;
import us.zoom.bridge.ServiceBridge;
import us.zoom.business.buddy.BuddyNameUtils;
import us.zoom.business.interfaces.PTUIListener;
import us.zoom.business.interfaces.SimplePTUIListener;
import us.zoom.business.utils.AlertSettingsHelper;
import us.zoom.core.event.EventAction;
import us.zoom.core.event.EventUi;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.libtools.utils.ZmActivityUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.ZmLoginApp;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.interfaces.BackPressedHandler;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.MessengerModule;
import us.zoom.zimmsg.navigation.ChatNavigationProvider;
import us.zoom.zimmsg.viewmodel.ZmSettingsViewModel;
import us.zoom.zmsg.ptapp.NotificationSettingUI;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.ZmViewWrapper;
import us.zoom.zphone.server.CmmSIPCallManager;

/**
 * Back presses reach onbackpressed through BackPressedHandler. The view fields are nullable and
 * filled by findViewById in onViewCreated; direct uses check for null, and the rest go through
 * ZmViewWrapper.
 */
@ZmRoute(path = "/videobox/fragment/notification_v2")
public class SettingNotificationV2Fragment extends ZMDialogFragment implements BackPressedHandler {

    public static final String LOG_TAG = "SettingNotificationFragment";
    /**
     * Key passed to setMobilePushNotificationOption by togglePromotionsNotification, with the new
     * checked state as the value.
     */
    public static final String KEY_PROMOTIONS_SETTING = "enable_promotions_notification_setting_on_client";
    /**
     * Key passed to setMobilePushNotificationOption by toggleOthersNotification, with the new
     * checked state as the value.
     */
    public static final String KEY_OTHERS_SETTING = "enable_others_notification_setting_on_client";
    public static final String KEY_ONBOARDING_SETTING = "enable_notification_setting_on_onboarding";
    /**
     * Bundle key read in onViewCreated; when it is true and the top bar exists, the top bar's
     * navigation action is set to 2. A missing key reads as false, so showNotificationSettings,
     * which passes an empty Bundle, keeps the default action.
     */
    public static final String ARG_SHOW_AS_DIALOG = "show_as_dialog";

    /**
     * Row and check for the "others" push option. The check's initial state is read once in
     * onViewCreated and then changes only through toggleOthersNotification.
     */
    @Nullable
    private View optionOthersView;
    @Nullable
    private CheckedTextView othersCheck;
    /**
     * Row and check for the promotions push option, handled the same way as the "others" pair.
     */
    @Nullable
    private View optionPromotionsView;
    @Nullable
    private CheckedTextView promotionsCheck;
    /**
     * refreshAllPanels makes this panel visible only when restricted mode is off and system
     * notifications are disabled for the app; its button leads to the app's system settings page.
     */
    @Nullable
    private View turnOnPanel;
    @Nullable
    private View newMessageSettingsView;
    @Nullable
    private View meetingSettingsLayout;
    @Nullable
    private ZMCheckedTextView hideIncomingCallCheck;
    /**
     * Shown by showCallsPanel only when system notifications are enabled and restricted mode is
     * off; hidden in every other case.
     */
    @Nullable
    private View callsPanel;
    @Nullable
    private View upcomingMeetingReminderView;
    @Nullable
    private View ringtoneOptionView;
    @Nullable
    private View hideIncomingCallOptionView;

    /**
     * updateNotificationPanels makes this panel visible only on Android versions below O when a
     * messenger exists.
     */
    @Nullable
    private View alertOptionsPanel;
    @Nullable
    private CheckedTextView alertSoundCheck;
    @Nullable
    private CheckedTextView alertVibrateCheck;

    @Nullable
    private View notificationForPanel;

    /**
     * The three mutually exclusive message-notification modes. Each row's click stores its mode
     * and triggers a refresh, which moves the marker image to that row.
     */
    @Nullable
    private View allMsgPanel;
    @Nullable
    private View privateMsgPanel;
    @Nullable
    private View noMsgPanel;
    /**
     * Marker images for the three mode rows. They switch between VISIBLE and INVISIBLE, so the
     * rows keep their layout size.
     */
    @Nullable
    private ImageView allMsgImage;
    @Nullable
    private ImageView privateMsgImage;
    @Nullable
    private ImageView noMsgImage;
    /**
     * Count labels for exception groups, keywords and contacts. They show a "not set" string when
     * the count is zero.
     */
    @Nullable
    private TextView groupNumberText;
    @Nullable
    private TextView keywordsText;
    @Nullable
    private TextView contactsText;
    @Nullable
    private TextView meetingReminderText;
    @Nullable
    private View notificationWhenPanel;
    /**
     * Markers for the instant and idle alert choices. Unlike the mode markers, these toggle
     * between VISIBLE and GONE.
     */
    @Nullable
    private View instantImage;
    @Nullable
    private View idleImage;
    @Nullable
    private View notificationOtherSettingsPanel;
    @Nullable
    private View disableInMeetingPanel;
    @Nullable
    private CheckedTextView disableInMeetingCheck;
    @Nullable
    private View informationalLayout;
    @Nullable
    private ZMPrismDefaultTopBar topBar;

    /**
     * Any block-all or in-call setting update triggers a full refresh. It is registered in
     * onResume and removed in onPause, so it only fires while the fragment is resumed.
     */
    private final NotificationSettingUI.INotificationSettingUIListener settingUiListener =
            new NotificationSettingUI.SimpleNotificationSettingUIListener() {

                @Override
                public void OnBlockAllSettingsUpdated() {
                    SettingNotificationV2Fragment.refreshNotificationState(SettingNotificationV2Fragment.this);
                }

                @Override
                public void OnInCallSettingUpdated() {
                    SettingNotificationV2Fragment.refreshNotificationState(SettingNotificationV2Fragment.this);
                }
            };

    /**
     * Registered and removed together with settingUiListener. Event type 0 does not refresh
     * directly; it pushes an EventAction onto the event task manager, and that action refreshes
     * only when the target it is handed is one of these fragments. Other event types are ignored.
     */
    private final PTUIListener ptUiListener = new SimplePTUIListener() {

        @Override
        public void onPTAppEvent(int eventType, long lResult) {
            switch (eventType) {
                case 0:
                    getNonNullEventTaskManagerOrThrowException().push(
                            new EventAction("onWebLogin") {
                                @Override
                                public void run(@NonNull EventUi target) {
                                    if (target instanceof SettingNotificationV2Fragment) {
                                        refreshNotificationState((SettingNotificationV2Fragment) target);
                                    }
                                }
                            });
                    break;
            }
        }
    };

    /**
     * Does nothing for a null fragment. Otherwise it starts this class in a SimpleActivity with an
     * empty Bundle, so ARG_SHOW_AS_DIALOG is absent and reads as false.
     */
    public static void showNotificationSettings(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        SimpleActivity.show(
                fragment,
                SettingNotificationV2Fragment.class.getName(),
                new Bundle(),
                0,
                3,
                false,
                0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.zm_setting_notification_v2, container, false);
    }

    @Override
    public void onPause() {
        // Removes the listeners added in onResume, so callbacks never refresh a paused fragment.
        NotificationSettingUI.getInstance().removeListener(settingUiListener);
        PTUI.getInstance().removePTUIListener(ptUiListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes the user made in system screens opened from
        // here, such as the app details page. The reminder label is updated last, after the
        // listeners are registered.
        updateRingtoneVisibility();
        refreshAllPanels();
        NotificationSettingUI.getInstance().addListener(settingUiListener);
        PTUI.getInstance().addPTUIListener(ptUiListener);
        updateMeetingReminderText();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topBar = view.findViewById(R.id.topBar);
        Bundle args = getArguments();
        // Both the arguments and the top bar must be present before the navigation action is
        // changed; otherwise the top bar's default stays.
        if (args != null && args.getBoolean(ARG_SHOW_AS_DIALOG) && topBar != null) {
            topBar.setNavigationAction(2);
        }

        if (topBar != null) {
            topBar.setActionListener(new ZMPrismDefaultTopBar.ActionListener() {
                @Override
                public void onBack() {
                    // onBack on a tablet posts a close route result; on a phone it dismisses the
                    // dialog or finishes the host activity (see closeSettingsPage). onCancel
                    // instead calls finishFragment with animation.
                    onTopBarBack(SettingNotificationV2Fragment.this);
                }

                @Override
                public void onCancel() {
                    closeFragment(SettingNotificationV2Fragment.this, true);
                }
            });
        }

        optionPromotionsView = view.findViewById(R.id.optionPromotions);
        if (optionPromotionsView != null) {
            optionPromotionsView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPromotionsClick(SettingNotificationV2Fragment.this);
                }
            });
        }
        // The promotions check starts from the common app's stored value. Later clicks flip the
        // view and push the new value, and refreshAllPanels never re-reads it.
        promotionsCheck = view.findViewById(R.id.chkPromotions);
        if (promotionsCheck != null) {
            boolean isClientPromotionNotificationSettingEnabled =
                    ZmPTApp.getInstance()
                            .getCommonApp()
                            .isClientPromotionNotificationSettingEnabled();
            promotionsCheck.setChecked(isClientPromotionNotificationSettingEnabled);
        }

        optionOthersView = view.findViewById(R.id.optionOthers);
        if (optionOthersView != null) {
            optionOthersView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOthersClick(SettingNotificationV2Fragment.this);
                }
            });
        }
        // Starts from the common app's stored value in the same way as promotionsCheck.
        othersCheck = view.findViewById(R.id.chkOthers);
        if (othersCheck != null) {
            boolean isOtherClientPromotionNotificationSettingEnabled =
                    ZmPTApp.getInstance()
                            .getCommonApp()
                            .isOtherClientPromotionNotificationSettingEnabled();
            othersCheck.setChecked(isOtherClientPromotionNotificationSettingEnabled);
        }

        turnOnPanel = view.findViewById(R.id.panelTurnOnNotification);
        newMessageSettingsView = view.findViewById(R.id.new_message_notification_settings);
        meetingSettingsLayout = view.findViewById(R.id.meetingSettingsLayout);
        // bind action for button
        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.btnTurnOnNotification),
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTurnOnClick(SettingNotificationV2Fragment.this);
                    }
                });

        // Opens the system notification settings through NotificationMgr. refreshAllPanels shows
        // this row only on Android O and later, outside restricted mode.
        ZmViewWrapper.setOnClickListener(newMessageSettingsView, v ->
                onNotificationSettingsClick(v)
        );

        upcomingMeetingReminderView = view.findViewById(R.id.option_upcoming_meeting_reminder);
        if (upcomingMeetingReminderView != null) {
            upcomingMeetingReminderView.setOnClickListener(v -> onMeetingReminderClick(v));
        }
        meetingReminderText = view.findViewById(R.id.txt_meeting_reminder_selection);

        // On tablets the reminder is picked in a dialog. Observing the activity-scoped view model
        // lets a reminder change redraw the label here. Observing with the view lifecycle owner
        // stops delivery once this fragment's view is destroyed.
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            ViewModelProvider viewModelProvider = new ViewModelProvider(
                    requireActivity(),
                    new ViewModelProvider.NewInstanceFactory());
            ZmSettingsViewModel settingsViewModel =
                    viewModelProvider.get(ZmSettingsViewModel.class);
            settingsViewModel.getReminderUpdated().observe(
                getViewLifecycleOwner(),
                v -> onReminderChanged(v)
            );
        }
        callsPanel = view.findViewById(R.id.panelCalls);
        ringtoneOptionView = view.findViewById(R.id.optionRingtone);
        hideIncomingCallOptionView = view.findViewById(R.id.optionHideIncomingCallInMeeting);
        hideIncomingCallCheck = view.findViewById(R.id.chkHideIncomingCallInMeeting);
        ZmViewWrapper.setOnClickListener(ringtoneOptionView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRingtoneClick(SettingNotificationV2Fragment.this);
            }
        });
        ZmViewWrapper.setOnClickListener(hideIncomingCallOptionView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                onHideCallClick(SettingNotificationV2Fragment.this);
            }
        });

        // notification for layout
        notificationForPanel = view.findViewById(R.id.panelNotificationForLayout);

        notificationOtherSettingsPanel =
                view.findViewById(R.id.panelNotificationOtherSettingsLayout);

        allMsgPanel = view.findViewById(R.id.panelAllMsg);
        ZmViewWrapper.setOnClickListener(
                allMsgPanel,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the "all messages" mode, then saves the new-user preference flag
                        // as false. The refresh then moves the marker; updateNotificationPanels
                        // sets that flag to true while it shows the new-user default.
                        NotificationSettingsHelper.setNotifyAllMessages();
                        PreferenceUtil.saveBooleanValue("NEW_USER_SET_MESSAGES_PREFERENCES_KEY", false);
                        refreshNotificationState(SettingNotificationV2Fragment.this);
                    }
                });
        privateMsgPanel = view.findViewById(R.id.panelPrivateMsg);
        ZmViewWrapper.setOnClickListener(
                privateMsgPanel,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same sequence as the all-messages row, but stores the private-messages
                        // mode.
                        NotificationSettingsHelper.setNotifyPrivateMessages();
                        PreferenceUtil.saveBooleanValue("NEW_USER_SET_MESSAGES_PREFERENCES_KEY", false);
                        refreshNotificationState(SettingNotificationV2Fragment.this);
                    }
                });
        noMsgPanel = view.findViewById(R.id.panelNoMsg);
        ZmViewWrapper.setOnClickListener(
                noMsgPanel,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same sequence as the all-messages row, but stores the no-messages mode.
                        NotificationSettingsHelper.setNotifyNoMessages();
                        PreferenceUtil.saveBooleanValue("NEW_USER_SET_MESSAGES_PREFERENCES_KEY", false);
                        refreshNotificationState(SettingNotificationV2Fragment.this);
                    }
                });

        disableInMeetingCheck = view.findViewById(R.id.chkDisableInMeeting);
        disableInMeetingPanel = view.findViewById(R.id.panelDisableInMeeting);
        ZmViewWrapper.setOnClickListener(
                disableInMeetingPanel,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the check first and then stores the check's new state, so the
                        // stored value always equals what is shown. When the setting is locked,
                        // updateNotificationPanels disables both this panel and the check.
                        CheckedTextView checkView = disableInMeetingCheck;
                        if (checkView != null) {
                            checkView.setChecked(!checkView.isChecked());
                            NotificationSettingsHelper.setDisableInMeeting(
                                    SettingNotificationV2Fragment.this.disableInMeetingCheck.isChecked());
                        }
                    }
                });

        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.panelNotificationKeywords),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On tablets the keyword editor opens as a dialog on manager type 1; on
                        // phones it opens as a full fragment hosted from this one.
                        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                            MMNotificationsAddKeyWordsDialogFragment.show(getFragmentManagerByType(1), 0);
                        } else {
                            MMNotificationsAddKeyWordsFragment.show(SettingNotificationV2Fragment.this);
                        }
                    }
                });

        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.panelNotificationContacts),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same tablet and phone split as keywords, for the contacts editor.
                        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                            MMNotificationsAddContactDialogFragment.show(getFragmentManagerByType(1), 0);
                        } else {
                            MMNotificationsAddContactFragment.show(SettingNotificationV2Fragment.this);
                        }
                    }
                });

        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.panelExceptionGroups),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same tablet and phone split, for the exception groups editor; 0 is
                        // passed to both variants.
                        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                            MMNotificationExceptionGroupsSettingsDialogFragment.show(getFragmentManagerByType(1), 0);
                        } else {
                            MMNotificationExceptionGroupsSettingsFragment.show(SettingNotificationV2Fragment.this, 0);
                        }
                    }
                });

        allMsgImage = view.findViewById(R.id.imgAllMsg);
        privateMsgImage = view.findViewById(R.id.imgNotificationPrivate);
        noMsgImage = view.findViewById(R.id.imgNotificationNo);
        groupNumberText = view.findViewById(R.id.txtGroupNumber);
        keywordsText = view.findViewById(R.id.txtNotificationKeywords);
        contactsText = view.findViewById(R.id.txtNotificationContacts);

        // notification when layout
        notificationWhenPanel = view.findViewById(R.id.panelNotificationWhen);

        instantImage = view.findViewById(R.id.imgNotificationInstant);
        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.panelNotificationInstant),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the instant alert choice and refreshes so the marker moves. It
                        // then announces the chosen option's label, so a screen reader user hears
                        // the new selection.
                        DensityUtils.prepareView(v);
                        NotificationSettingsHelper.setAlertInstant();
                        refreshNotificationState(SettingNotificationV2Fragment.this);
                        ZmDeviceUtils2.announceForAccessibility(v,
                                getString(R.string.zm_lbl_notification_im_alert_always_19898));
                    }
                });

        idleImage = view.findViewById(R.id.imgNotificationIdle);
        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.panelNotificationIdle),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as the instant choice, but stores the idle alert choice and
                        // announces the idle label.
                        DensityUtils.prepareView(v);
                        NotificationSettingsHelper.setAlertIdle();
                        refreshNotificationState(SettingNotificationV2Fragment.this);
                        ZmDeviceUtils2.announceForAccessibility(v,
                                getString(R.string.zm_lbl_notification_im_alert_idle_19898));
                    }
                });

        informationalLayout = view.findViewById(R.id.informationalLayout);

        alertOptionsPanel = view.findViewById(R.id.panelAlertOptions);
        alertSoundCheck = view.findViewById(R.id.chkAlertSound);
        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.optionAlertSound),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the sound check and stores its new state through
                        // AlertSettingsHelper. updateNotificationPanels re-reads this value on
                        // each refresh.
                        CheckedTextView checkView = alertSoundCheck;
                        if (checkView != null) {
                            checkView.setChecked(!checkView.isChecked());
                            AlertSettingsHelper.setAlertSoundEnabled(alertSoundCheck.isChecked());
                        }
                    }
                });
        alertVibrateCheck = view.findViewById(R.id.chkAlertVibrate);
        ZmViewWrapper.setOnClickListener(
                view.findViewById(R.id.optionAlertVibrate),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as alert sound, for vibration.
                        CheckedTextView checkView = alertVibrateCheck;
                        if (checkView != null) {
                            checkView.setChecked(!checkView.isChecked());
                            AlertSettingsHelper.setAlertVibrateEnabled(alertVibrateCheck.isChecked());
                        }
                    }
                });

        // Runs after every view lookup, so the first refresh sees all the fields it updates.
        refreshAllPanels();
    }

    private void onPromotionsClick(SettingNotificationV2Fragment settingNotificationV2Fragment) {
        settingNotificationV2Fragment.togglePromotionsNotification();
    }

    private void onOthersClick(SettingNotificationV2Fragment settingNotificationV2Fragment) {
        settingNotificationV2Fragment.toggleOthersNotification();
    }

    private void onReminderChanged(@Nullable Boolean b) {
        updateMeetingReminderText();
    }

    private void onNotificationSettingsClick(View view) {
       openSystemNotificationSettings();
    }

    private void onMeetingReminderClick(View view) {
        openMeetingReminderSelection();
    }

    private void onTurnOnClick(
            SettingNotificationV2Fragment settingNotificationV2Fragment) {

        settingNotificationV2Fragment.onTurnOnNotificationClick();
    }

    /**
     * Returns false when no sign service is registered. A true result hides the message panels and
     * meeting settings, and it also hides the hide-incoming-call option.
     */
    private boolean isLoginAppSignedIn() {
        IZmSignService signService = ServiceBridge.getInstance().getService(IZmSignService.class);
        if (signService == null) {
            return false;
        }
        ZmLoginApp loginApp = signService.getLoginApp();
        return loginApp.isSignedOn();
    }

    private void onRingtoneClick(SettingNotificationV2Fragment settingNotificationV2Fragment) {
        settingNotificationV2Fragment.openRingtoneConfig();
    }

    /**
     * Does nothing until the mainboard exists and is initialized. After that it loads ringtones,
     * passing true, only when ringtones are supported and the common app has a ringtone manager.
     */
    private void updateRingtoneState() {
        Mainboard mainboard = ZmMainBoardMgr.getMainboard();
        if (mainboard == null || !mainboard.isInitialized()) {
            return;
        }

        if (ZMRingtoneMgr.isRingtoneSupported()) {
            ZmPTApp ptApp = ZmPTApp.getInstance();
            ZMRingtoneMgr zmRingtoneMgr = ptApp.getCommonApp().getZMRingtoneMgr();
            if (zmRingtoneMgr != null) {
                zmRingtoneMgr.loadRingtones(true);
            }
        }
    }

    /**
     * When the sign service or the ringtone row is missing, it returns without touching
     * visibility, so the row keeps its layout value. Otherwise the row is visible only when web
     * sign-on is active and a ringtone manager exists.
     */
    private void updateRingtoneVisibility() {
        IZmSignService signService = ServiceBridge.getInstance().getService(IZmSignService.class);
        if (signService == null || ringtoneOptionView == null) {
            return;
        }

        ZmLoginApp loginApp = signService.getLoginApp();
        if (!loginApp.isWebSignedOn()) {
            ringtoneOptionView.setVisibility(View.GONE);
            return;
        }

        ZmPTApp ptApp = ZmPTApp.getInstance();
        ZMRingtoneMgr zmRingtoneMgr = ptApp.getCommonApp().getZMRingtoneMgr();
        if (zmRingtoneMgr == null) {
            ringtoneOptionView.setVisibility(View.GONE);
            return;
        }

        ringtoneOptionView.setVisibility(View.VISIBLE);
    }

    private boolean isWebSignedOn() {
        IZmSignService signService = ServiceBridge.getInstance().getService(IZmSignService.class);
        if (signService == null) {
            return false;
        }
        ZmLoginApp loginApp = signService.getLoginApp();
        return loginApp.isWebSignedOn();
    }

    /**
     * On tablets it does not close itself. It posts a result with route_action set to
     * fragment_route_close under the tablet_settings_fragment_route key, and whichever listener is
     * registered for that key on manager type 1 receives it. If that manager is null, nothing
     * happens. On phones it uses onBack.
     */
    private void closeSettingsPage() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            FragmentManager manager = getFragmentManagerByType(1);
            if (manager == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("route_action", "fragment_route_close");
            manager.setFragmentResult("tablet_settings_fragment_route", bundle);
        } else {
            onBack();
        }
    }

    private void openSystemNotificationSettings() {
        NotificationMgr.openNotificationSettings(getActivity());
    }

    /**
     * Same tablet-dialog and phone-fragment split as the other sub-screens.
     */
    private void openRingtoneConfig() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            SettingRingtoneConfigDialogFragment.show(getFragmentManagerByType(1));
        } else {
            SettingRingtoneConfigFragment.show(this);
        }
    }

    /**
     * Requires a ZMActivity host and otherwise does nothing. Request code 1024 is passed to both
     * the dialog and the full-screen variant.
     */
    private void openMeetingReminderSelection() {
        FragmentActivity fragmentActivity = getActivity();
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            ZmSelectMeetingReminderDialogFragment.show(getFragmentManagerByType(1), 1024);
        } else {
            ZmSelectMeetingReminderFragment.show((ZMActivity) fragmentActivity, 1024);
        }
    }

    /**
     * When system notifications are off, it opens the app's details page in system settings, using
     * a "package:" URI built from the host's package name. The next onResume redraws with the new
     * state. When notifications are already on, it only refreshes.
     */
    private void onTurnOnNotificationClick() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (!NotificationMgr.isNotificationEnabled(activity)) {
            Uri uri = Uri.parse("package:" + getActivity().getPackageName());
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            ZmActivityUtil.startActivity(this, localIntent);
        } else {
            refreshAllPanels();
        }
    }

    private void toggleOthersNotification() {
        if (this.othersCheck != null) {
            // Flips the check first, then writes the check's new state under KEY_OTHERS_SETTING,
            // so the view and the stored option match.
            this.othersCheck.setChecked(!this.othersCheck.isChecked());
            ZmPTApp.getInstance()
                    .getCommonApp()
                    .setMobilePushNotificationOption(
                            KEY_OTHERS_SETTING, this.othersCheck.isChecked());
        }
    }

    private void togglePromotionsNotification() {
        if (this.promotionsCheck != null) {
            // Same flip-then-store order as the others toggle, under KEY_PROMOTIONS_SETTING.
            this.promotionsCheck.setChecked(!this.promotionsCheck.isChecked());
            ZmPTApp.getInstance()
                    .getCommonApp()
                    .setMobilePushNotificationOption(
                            KEY_PROMOTIONS_SETTING, this.promotionsCheck.isChecked());
        }
    }

    @Override
    public boolean onbackpressed() {
        onBack();
        return true;
    }

    /**
     * Shown as a dialog, it dismisses itself; otherwise it finishes the whole host activity.
     * Without an activity, nothing happens.
     */
    private void onBack() {
        if (getShowsDialog()) {
            dismiss();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Static entry point used by the listeners and click handlers to redraw the whole screen.
     */
    private static void refreshNotificationState(
            SettingNotificationV2Fragment fragment) {
        fragment.refreshAllPanels();
    }

    private void toggleHideIncomingCall() {
        if (hideIncomingCallCheck != null) {
            // Computes the new state before setting it, then stores the check's value as the
            // boolean policy, so updateHideCallState reads back the same value.
            boolean isChecked = !hideIncomingCallCheck.isChecked();
            hideIncomingCallCheck.setChecked(isChecked);
            // 516: policy behind the "hide incoming call in meeting" option
            ZMPolicyDataHelper.getInstance().setBooleanPolicy(516, hideIncomingCallCheck.isChecked());
        }
    }

    /**
     * Needs an attached activity. Four flags are read once per call and decide which of the
     * notification-for, other-settings and notification-when panels appear. The alert options
     * panel depends on the OS version and the messenger.
     */
    private void updateNotificationPanels() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        boolean isRobinChannel = RuntimeFlagUtils.isRestrictedMode();
        boolean isLoginAppSignedIn = isLoginAppSignedIn();
        boolean hasZoomMessenger = MessengerModule.getInstance().hasZoomMessenger();
        boolean isIMDisabled = MessengerModule.getInstance().isIMDisabled();

        boolean isNotificationEnabled = NotificationMgr.isNotificationEnabled(activity);

        // notification for
        if (isRobinChannel
                || isLoginAppSignedIn
                || isIMDisabled
                || !isNotificationEnabled) {
            ZmViewWrapper.setVisibility(notificationForPanel, View.GONE);
        } else {
            ZmViewWrapper.setVisibility(notificationForPanel, View.VISIBLE);

            // Applies policy 595, typed as Integer, to the three mode rows before their markers
            // are set.
            AlertSettingsHelper.applyPolicy(
                    595,
                    Integer.class,
                    allMsgPanel,
                    privateMsgPanel,
                    noMsgPanel
            );

            NotificationSettingMgr notificationSettingMgr =
                    ChatNavigationProvider.getInstance().getNotificationSettingMgr();
            int[] blockAllSettings = null;
            if (notificationSettingMgr != null) {
                blockAllSettings = notificationSettingMgr.getBlockAllSettings();
            }
            // A null or short settings array leaves the three markers as they were. Index 0 and
            // index 1 decide the marker below; index 2 is used by the notification-when panel.
            if (blockAllSettings != null && blockAllSettings.length >= 3) {
                int blockAllMessageSetting = blockAllSettings[0];
                int blockPrivateMessageSetting = blockAllSettings[1];
                int blockNoMessageSetting = blockAllSettings[2];

                boolean isNewUser = NotificationSettingsHelper.isNewUser();
                // A new user always sees the private-messages marker, whatever the stored array
                // says. The preference flag is saved as true until a mode row is tapped.
                if (isNewUser) {
                    ZmViewWrapper.setAllVisibility(View.INVISIBLE, allMsgImage, noMsgImage);
                    ZmViewWrapper.setAllVisibility(View.VISIBLE, privateMsgImage);
                    PreferenceUtil.saveBooleanValue("NEW_USER_SET_MESSAGES_PREFERENCES_KEY", true);
                } else {
                    // With array [1,1,…] only "all" is marked, with [1,4,…] only "private", and
                    // with [2,…] only "none". A pair such as [1,2,…] matches no rule, so all three
                    // markers become invisible.
                    ZmViewWrapper.setVisibility(allMsgImage, blockAllMessageSetting == 1 && blockPrivateMessageSetting == 1 ? View.VISIBLE : View.INVISIBLE);
                    ZmViewWrapper.setVisibility(privateMsgImage, blockAllMessageSetting == 1 && blockPrivateMessageSetting == 4 ? View.VISIBLE : View.INVISIBLE);
                    ZmViewWrapper.setVisibility(noMsgImage, blockAllMessageSetting == 2 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }

        // Hidden under the same four conditions as the notification-for panel.
        if (isRobinChannel
                || isLoginAppSignedIn
                || isIMDisabled
                || !isNotificationEnabled) {
            ZmViewWrapper.setVisibility(notificationOtherSettingsPanel, View.GONE);
        } else {
            ZmViewWrapper.setVisibility(notificationOtherSettingsPanel, View.VISIBLE);

            // When the setting is locked, both the panel and the check are disabled so taps cannot
            // change it. The check still shows the current stored value.
            ZmViewWrapper.wrap(disableInMeetingPanel)
                    .setEnabled(NotificationSettingsHelper.isDisableInMeetingLocked() ? false : true);

            if (disableInMeetingCheck != null) {
                disableInMeetingCheck.setEnabled(
                        !NotificationSettingsHelper.isDisableInMeetingLocked()
                );
                disableInMeetingCheck.setChecked(NotificationSettingsHelper.isDisableInMeeting());
            }

            IMProtos.MUCNotifySettings mucDiffFromGeneralSetting = null;
            NotificationSettingMgr notificationSettingMgr = ChatNavigationProvider.getInstance().getNotificationSettingMgr();
            if (notificationSettingMgr != null) {
                mucDiffFromGeneralSetting = notificationSettingMgr.getMUCDiffFromGeneralSetting();
            }
            // A null messenger returns from the whole method. The counts, the notification-when
            // panel and the alert options then keep whatever they showed before.
            ZoomMessenger zoomMessenger = MessengerModule.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }

            // Counts only exception entries whose session id resolves to a group the messenger
            // knows. For example, three entries with one unknown group give a count of 2.
            int exceptionGroupsNum = 0;
            if (mucDiffFromGeneralSetting != null) {
                for (IMProtos.MUCNotifySettingItem item : mucDiffFromGeneralSetting.getItemsList()) {
                    if (zoomMessenger.getGroupById(item.getSessionId()) == null) {
                        continue;
                    }
                    exceptionGroupsNum++;
                }
            }

            int keyWordsNum = 0;
            int contactsNum = 0;
            if (ChatNavigationProvider.getInstance().getNotificationSettingMgr() != null && notificationSettingMgr != null) {
                List<String> personSetting = notificationSettingMgr.getPersonSetting();
                if (personSetting != null) {
                    // A contact counts only if its buddy display name is non-empty, so entries the
                    // messenger cannot resolve to a named buddy are skipped.
                    for (String jid : personSetting) {
                        if (!TextUtils.isEmpty(BuddyNameUtils.getBuddyDisplayName(zoomMessenger.getBuddyWithJID(jid), null))) {
                            contactsNum++;
                        }
                    }
                }

                List<String> keywordSetting = notificationSettingMgr.getKeywordSetting();
                if (keywordSetting != null) {
                    // Keywords are counted as stored, with no filtering.
                    keyWordsNum = keywordSetting.size();
                }
            }

            // A count of zero shows the "not set" string; any other count shows the number as
            // text, for example 2 becomes "2".
            String groupNumber = exceptionGroupsNum <= 0 ? getString(R.string.zm_mm_lbl_not_set) : "" + exceptionGroupsNum;
            ZmViewWrapper.wrapText(groupNumberText).setText(groupNumber);

            String keywordsNumberString = keyWordsNum == 0 ? getString(R.string.zm_mm_lbl_not_set) : "" + keyWordsNum;
            ZmViewWrapper.wrapText(keywordsText).setText(keywordsNumberString);

            String contactsNumberString = contactsNum == 0 ? getString(R.string.zm_mm_lbl_not_set) : "" + contactsNum;
            ZmViewWrapper.wrapText(contactsText).setText(contactsNumberString);
        }

        // This panel depends on whether a messenger exists, not on whether IM is disabled, so it
        // can be shown while the notification-for panel is hidden.
        if (isRobinChannel
                || isLoginAppSignedIn
                || !hasZoomMessenger
                || !isNotificationEnabled) {
            ZmViewWrapper.setVisibility(notificationWhenPanel, View.GONE);
        } else {
            ZmViewWrapper.setVisibility(notificationWhenPanel, View.VISIBLE);
            NotificationSettingMgr settingMgr = ChatNavigationProvider.getInstance().getNotificationSettingMgr();
            int[] settings = null;
            if (settingMgr != null) {
                settings = settingMgr.getBlockAllSettings();
            }
            if (settings != null && settings.length >= 3) {
                // The third array entry picks the marker: 1 shows instant, 2 shows idle, and any
                // other value hides both.
                int nBlockSound = settings[2];
                ZmViewWrapper.setVisibility(instantImage, nBlockSound == 1 ? View.VISIBLE : View.GONE);
                ZmViewWrapper.setVisibility(idleImage, nBlockSound == 2 ? View.VISIBLE : View.GONE);
            }
        }

        // Shown only below Android O with a messenger present, which complements
        // newMessageSettingsView, shown only on O and later. The checks are re-read from
        // AlertSettingsHelper on each refresh.
        if (!ZmOsUtils.isAtLeastO() && hasZoomMessenger) {
            ZmViewWrapper.setVisibility(alertOptionsPanel, View.VISIBLE);
            if (alertSoundCheck != null) {
                alertSoundCheck.setChecked(AlertSettingsHelper.isAlertSoundEnabled());
            }
            if (alertVibrateCheck != null) {
                alertVibrateCheck.setChecked(AlertSettingsHelper.isAlertVibrateEnabled());
            }
        } else {
            ZmViewWrapper.setVisibility(alertOptionsPanel, View.GONE);
        }
    }

    /**
     * The option is visible only when SIP calling is enabled and the user is not signed in to the
     * login app; a missing sign service counts as not signed in. The check is read back from
     * boolean policy 516, which toggleHideIncomingCall writes.
     */
    private void updateHideCallState() {
        if (hideIncomingCallOptionView != null) {
            ZmLoginApp loginApp = null;
            boolean showCallOption;
            IZmSignService signService = ServiceBridge.getInstance().getService(IZmSignService.class);
            if (signService != null) {
                loginApp = signService.getLoginApp();
            }
            CmmSIPCallManager sipCallManager = CmmSIPCallManager.getInstance();
            showCallOption = sipCallManager.isSipCallEnabled() && (loginApp == null || !loginApp.isSignedOn());
            hideIncomingCallOptionView.setVisibility(showCallOption ? View.VISIBLE : View.GONE);
        }
        if (hideIncomingCallCheck != null) {
            hideIncomingCallCheck.setChecked(ZMPolicyDataHelper.getInstance().queryBooleanPolicy(516).getResult());
        }
    }

    /**
     * Hidden when signed in or when ReminderStateHelper says to hide it. Otherwise it is shown and
     * the reminder label is refreshed, so the label is current whenever the layout is visible.
     */
    private void updateMeetingSettingsVisibility() {
        boolean hasSignedIn = isLoginAppSignedIn();
        if (hasSignedIn || ReminderStateHelper.shouldHideMeetingSettings()) {
            ZmViewWrapper.setVisibility(meetingSettingsLayout, View.GONE);
        } else {
            ZmViewWrapper.setVisibility(meetingSettingsLayout, View.VISIBLE);
            updateMeetingReminderText();
        }
    }

    /**
     * Showing the calls panel also loads ringtones and syncs the hide-call row and check, so they
     * are only refreshed while the panel is visible.
     */
    private void showCallsPanel() {
        ZmViewWrapper.setVisibility(callsPanel, View.VISIBLE);
        updateRingtoneState();
        updateHideCallState();
    }

    private void updateMeetingReminderText() {
        // A missing preference reads as 0, and 0 is handed to
        // MeetingReminderHelper.getReminderLabel like any other stored value.
        int preReminderTime = PreferenceUtil.readIntValue(MeetingReminderHelper.getReminderPreferenceKey(), 0);
        if (meetingReminderText != null) {
            String summaryLabel = MeetingReminderHelper.getReminderLabel(preReminderTime);
            meetingReminderText.setText(summaryLabel);
        }
    }

    /**
     * Needs an attached activity; without one nothing changes. The notification panels and meeting
     * settings are updated in every case. Restricted mode then hides both the turn-on panel and
     * the calls panel and stops. Otherwise exactly one of the two is shown: the calls panel when
     * system notifications are enabled, and the turn-on panel when they are not.
     */
    private void refreshAllPanels() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (newMessageSettingsView != null) {
            // This row opens the system notification settings. It is shown only on Android O and
            // later, outside restricted mode.
            newMessageSettingsView.setVisibility(ZmOsUtils.isAtLeastO() && !RuntimeFlagUtils.isRestrictedMode() ? View.VISIBLE : View.GONE);
        }

        updateNotificationPanels();
        updateMeetingSettingsVisibility();

        if (RuntimeFlagUtils.isRestrictedMode()) {
            ZmViewWrapper
                    .setVisibility(turnOnPanel, View.GONE);
            ZmViewWrapper.setVisibility(callsPanel, View.GONE);
            return;
        }

        boolean isNotificationEnabled = NotificationMgr.isNotificationEnabled(activity);
        if (isNotificationEnabled) {
            ZmViewWrapper
                    .setVisibility(turnOnPanel, View.GONE);
            showCallsPanel();
        } else {
            ZmViewWrapper
                    .setVisibility(turnOnPanel, View.VISIBLE);
            ZmViewWrapper.setVisibility(callsPanel, View.GONE);
        }
    }

    /**
     * Static bridge from the hide-incoming-call row's click to the instance toggle.
     */
    private static void onHideCallClick(SettingNotificationV2Fragment settingNotificationV2Fragment) {
        settingNotificationV2Fragment.toggleHideIncomingCall();
    }

    /**
     * Called by the top bar's back action; it routes to closeSettingsPage, so tablets close
     * through the fragment result.
     */
    public static void onTopBarBack(SettingNotificationV2Fragment fragment) {
        fragment.closeSettingsPage();
    }

    /**
     * Called by the top bar's cancel action with animated set to true; it delegates to the
     * inherited finishFragment.
     */
    public static void closeFragment(
            SettingNotificationV2Fragment fragment,
            boolean animated
    ) {
        fragment.finishFragment(animated);
    }
}
