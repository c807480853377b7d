/*
 * Builds a typed handle over the zm_setting_meeting layout so a settings screen can reach its
 * views through fields instead of repeated id lookups. A caller either inflates the layout with
 * one of the two inflate methods, both of which end in bind, or passes an already built root
 * straight to bind. bind looks up 71 child views by resource id in a fixed order and calls the
 * private constructor only if every lookup succeeds. The constructor stores each view in a final
 * field. If any view is missing, a NullPointerException naming the first missing id is thrown
 * instead, so a partly filled binding is never returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Every field is final and set exactly once in the constructor, so an instance keeps pointing at
 * the same views for its whole life. Implementing ViewBinding lets generic code reach the root
 * through getRoot without knowing the concrete class.
 */
public final class ZmSettingMeetingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root it receives to that class before construction.
   */
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is filled from bind's lookup of the matching R.id. It is
   * never null after construction, because bind throws before calling the constructor if the
   * lookup returns null.
   */
  public final LinearLayout animatedReactionModeView;

  public final ZMCommonTextView btnTurnOnNotification;

  /**
   * Declared as ZMSettingsCategory, while the similar categoryVirtualBackground is a plain
   * LinearLayout. Each declared type must match the class used in the layout. Otherwise the typed
   * assignment in bind fails with a ClassCastException instead of the missing-view error.
   */
  public final ZMSettingsCategory categoryMeetingReminder;

  /**
   * Filled from R.id.category_virtual_background. The field name is the camel-case form of a
   * snake-case id, so search for the underscored id when tracing this view in the layout.
   */
  public final LinearLayout categoryVirtualBackground;

  public final LinearLayout chatSetting;

  /**
   * First of 17 consecutive ZMCheckedTextView fields, which run through
   * chkTurnOnVideoWithoutPreview. Because they share one type, a mix-up in argument order between
   * bind and the constructor would still compile.
   */
  public final ZMCheckedTextView chkAlwaysShowCaptions;

  public final ZMCheckedTextView chkAnimatedReaction;

  public final ZMCheckedTextView chkAutoMuteMic;

  public final ZMCheckedTextView chkDriveMode;

  public final ZMCheckedTextView chkEnableAskLeave;

  public final ZMCheckedTextView chkEnableKubiRobot;

  public final ZMCheckedTextView chkHDVideo;

  public final ZMCheckedTextView chkMeetingControl;

  public final ZMCheckedTextView chkMeetingReminderAutoCallMe;

  public final ZMCheckedTextView chkMirrorEffect;

  public final ZMCheckedTextView chkMuteAudioTone;

  public final ZMCheckedTextView chkNotOpenCamera;

  public final ZMCheckedTextView chkShowJoinLeaveTip;

  public final ZMCheckedTextView chkShowNoVideo;

  public final ZMCheckedTextView chkShowTimer;

  public final ZMCheckedTextView chkTurnOnAutoCopyMeetingLink;

  public final ZMCheckedTextView chkTurnOnVideoWithoutPreview;

  public final LinearLayout driveModeView;

  public final LinearLayout groupTitleMeetingReminder;

  /**
   * Both notification images are typed only as ImageView. Any ImageView subclass in the layout is
   * therefore accepted, because the generic lookup only checks against the declared type.
   */
  public final ImageView imgNotificationIdle;

  public final ImageView imgNotificationInstant;

  /**
   * Filled from R.id.message_notification_settings, another field whose name differs from its
   * underscored resource id.
   */
  public final LinearLayout messageNotificationSettings;

  /**
   * Start of 25 LinearLayout fields with the option prefix, running through
   * optionVirtualBackgroundLifecycle. Their shared type gives the same compile-time blindness to
   * argument swaps as the chk group.
   */
  public final LinearLayout optionAdvance;

  public final LinearLayout optionAlwaysShowCaptions;

  public final LinearLayout optionAnimatedReaction;

  public final LinearLayout optionAutoConnectAudio;

  public final LinearLayout optionAutoMuteMic;

  public final LinearLayout optionDriveMode;

  public final LinearLayout optionEnableAskLeaving;

  public final LinearLayout optionEnableKubiRobot;

  public final LinearLayout optionEnableMuteAudioTone;

  public final LinearLayout optionHDVideo;

  public final LinearLayout optionJoinRoomMethod;

  public final LinearLayout optionJoinRoomMethodTitle;

  public final LinearLayout optionMeetingControls;

  public final LinearLayout optionMeetingReminder;

  public final LinearLayout optionMeetingReminderAutoCallMe;

  public final LinearLayout optionMirrorEffect;

  public final LinearLayout optionNotOpenCamera;

  public final LinearLayout optionReactionSkinTone;

  public final LinearLayout optionShowJoinLeaveTip;

  public final LinearLayout optionShowNoVideo;

  public final LinearLayout optionShowTimer;

  public final LinearLayout optionTurnOnAutoCopyMeetingLink;

  public final LinearLayout optionTurnOnVideoWithoutPreview;

  public final LinearLayout optionVideoAspectRatio;

  public final LinearLayout optionVirtualBackgroundLifecycle;

  /**
   * Only field typed ZMSettingsLayout. Changing the class of this element in the layout requires
   * changing the type here, in the constructor parameter and in the bind local together.
   */
  public final ZMSettingsLayout panelAvailableKubis;

  public final LinearLayout panelEnableAskLeaving;

  /**
   * A panel prefix does not fix the type. panelEnableAskLeaving is a LinearLayout while this one
   * is a ZMSettingsCategory, so check the declaration rather than the name.
   */
  public final ZMSettingsCategory panelEnableKubiRobot;

  public final ZMSettingsCategory panelKubisContainer;

  public final ZMSettingsCategory panelMessageNotificationSettings;

  public final LinearLayout panelNotificationIdle;

  public final LinearLayout panelNotificationInstant;

  public final ZMSettingsCategory panelNotificationWhen;

  /**
   * Only ScrollView in the binding. The field gives direct access to it, for example to its scroll
   * position, without a cast at the call site.
   */
  public final ScrollView panelOptions;

  public final ZMSettingsCategory panelTurnOnNotification;

  /**
   * Only ProgressBar held here. Like every other field, it must exist in the layout even when a
   * screen hides it, because bind treats its absence as fatal.
   */
  public final ProgressBar progressScanKubi;

  /**
   * Typed as the library's ZMPrismDefaultTopBar, so the layout must use that exact class or a
   * subclass at R.id.topBar.
   */
  public final ZMPrismDefaultTopBar topBar;

  /**
   * Start of the seven txt-prefixed ZMCommonTextView fields. btnTurnOnNotification shares the same
   * class, which makes eight views of that type that must stay in matching order between bind and
   * the constructor.
   */
  public final ZMCommonTextView txtAutoConnectAudioSelection;

  public final ZMCommonTextView txtAvailableKubis;

  public final ZMCommonTextView txtMeetingReminderSelection;

  public final ZMCommonTextView txtOptionJoinRoomMethod;

  public final ZMCommonTextView txtTurnOnNotification;

  public final ZMCommonTextView txtVideoAspectRatioSelection;

  public final ZMCommonTextView txtVirtualBackgroundLifecycleSelection;

  private ZmSettingMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animatedReactionModeView,
      @NonNull ZMCommonTextView btnTurnOnNotification,
      @NonNull ZMSettingsCategory categoryMeetingReminder,
      @NonNull LinearLayout categoryVirtualBackground, @NonNull LinearLayout chatSetting,
      @NonNull ZMCheckedTextView chkAlwaysShowCaptions,
      @NonNull ZMCheckedTextView chkAnimatedReaction, @NonNull ZMCheckedTextView chkAutoMuteMic,
      @NonNull ZMCheckedTextView chkDriveMode, @NonNull ZMCheckedTextView chkEnableAskLeave,
      @NonNull ZMCheckedTextView chkEnableKubiRobot, @NonNull ZMCheckedTextView chkHDVideo,
      @NonNull ZMCheckedTextView chkMeetingControl,
      @NonNull ZMCheckedTextView chkMeetingReminderAutoCallMe,
      @NonNull ZMCheckedTextView chkMirrorEffect, @NonNull ZMCheckedTextView chkMuteAudioTone,
      @NonNull ZMCheckedTextView chkNotOpenCamera, @NonNull ZMCheckedTextView chkShowJoinLeaveTip,
      @NonNull ZMCheckedTextView chkShowNoVideo, @NonNull ZMCheckedTextView chkShowTimer,
      @NonNull ZMCheckedTextView chkTurnOnAutoCopyMeetingLink,
      @NonNull ZMCheckedTextView chkTurnOnVideoWithoutPreview, @NonNull LinearLayout driveModeView,
      @NonNull LinearLayout groupTitleMeetingReminder, @NonNull ImageView imgNotificationIdle,
      @NonNull ImageView imgNotificationInstant,
      @NonNull LinearLayout messageNotificationSettings, @NonNull LinearLayout optionAdvance,
      @NonNull LinearLayout optionAlwaysShowCaptions, @NonNull LinearLayout optionAnimatedReaction,
      @NonNull LinearLayout optionAutoConnectAudio, @NonNull LinearLayout optionAutoMuteMic,
      @NonNull LinearLayout optionDriveMode, @NonNull LinearLayout optionEnableAskLeaving,
      @NonNull LinearLayout optionEnableKubiRobot, @NonNull LinearLayout optionEnableMuteAudioTone,
      @NonNull LinearLayout optionHDVideo, @NonNull LinearLayout optionJoinRoomMethod,
      @NonNull LinearLayout optionJoinRoomMethodTitle, @NonNull LinearLayout optionMeetingControls,
      @NonNull LinearLayout optionMeetingReminder,
      @NonNull LinearLayout optionMeetingReminderAutoCallMe,
      @NonNull LinearLayout optionMirrorEffect, @NonNull LinearLayout optionNotOpenCamera,
      @NonNull LinearLayout optionReactionSkinTone, @NonNull LinearLayout optionShowJoinLeaveTip,
      @NonNull LinearLayout optionShowNoVideo, @NonNull LinearLayout optionShowTimer,
      @NonNull LinearLayout optionTurnOnAutoCopyMeetingLink,
      @NonNull LinearLayout optionTurnOnVideoWithoutPreview,
      @NonNull LinearLayout optionVideoAspectRatio,
      @NonNull LinearLayout optionVirtualBackgroundLifecycle,
      @NonNull ZMSettingsLayout panelAvailableKubis,
      @NonNull LinearLayout panelEnableAskLeaving,
      @NonNull ZMSettingsCategory panelEnableKubiRobot,
      @NonNull ZMSettingsCategory panelKubisContainer,
      @NonNull ZMSettingsCategory panelMessageNotificationSettings,
      @NonNull LinearLayout panelNotificationIdle, @NonNull LinearLayout panelNotificationInstant,
      @NonNull ZMSettingsCategory panelNotificationWhen, @NonNull ScrollView panelOptions,
      @NonNull ZMSettingsCategory panelTurnOnNotification, @NonNull ProgressBar progressScanKubi,
      @NonNull ZMPrismDefaultTopBar topBar,
      @NonNull ZMCommonTextView txtAutoConnectAudioSelection,
      @NonNull ZMCommonTextView txtAvailableKubis,
      @NonNull ZMCommonTextView txtMeetingReminderSelection,
      @NonNull ZMCommonTextView txtOptionJoinRoomMethod,
      @NonNull ZMCommonTextView txtTurnOnNotification,
      @NonNull ZMCommonTextView txtVideoAspectRatioSelection,
      @NonNull ZMCommonTextView txtVirtualBackgroundLifecycleSelection) {
    // Plain stores with no lookups or checks. All validation has already happened in bind, so this
    // order carries no meaning beyond readability.
    this.rootView = rootView;
    this.animatedReactionModeView = animatedReactionModeView;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.categoryMeetingReminder = categoryMeetingReminder;
    this.categoryVirtualBackground = categoryVirtualBackground;
    this.chatSetting = chatSetting;
    this.chkAlwaysShowCaptions = chkAlwaysShowCaptions;
    this.chkAnimatedReaction = chkAnimatedReaction;
    this.chkAutoMuteMic = chkAutoMuteMic;
    this.chkDriveMode = chkDriveMode;
    this.chkEnableAskLeave = chkEnableAskLeave;
    this.chkEnableKubiRobot = chkEnableKubiRobot;
    this.chkHDVideo = chkHDVideo;
    this.chkMeetingControl = chkMeetingControl;
    this.chkMeetingReminderAutoCallMe = chkMeetingReminderAutoCallMe;
    this.chkMirrorEffect = chkMirrorEffect;
    this.chkMuteAudioTone = chkMuteAudioTone;
    this.chkNotOpenCamera = chkNotOpenCamera;
    this.chkShowJoinLeaveTip = chkShowJoinLeaveTip;
    this.chkShowNoVideo = chkShowNoVideo;
    this.chkShowTimer = chkShowTimer;
    this.chkTurnOnAutoCopyMeetingLink = chkTurnOnAutoCopyMeetingLink;
    this.chkTurnOnVideoWithoutPreview = chkTurnOnVideoWithoutPreview;
    this.driveModeView = driveModeView;
    this.groupTitleMeetingReminder = groupTitleMeetingReminder;
    this.imgNotificationIdle = imgNotificationIdle;
    this.imgNotificationInstant = imgNotificationInstant;
    this.messageNotificationSettings = messageNotificationSettings;
    this.optionAdvance = optionAdvance;
    this.optionAlwaysShowCaptions = optionAlwaysShowCaptions;
    this.optionAnimatedReaction = optionAnimatedReaction;
    this.optionAutoConnectAudio = optionAutoConnectAudio;
    this.optionAutoMuteMic = optionAutoMuteMic;
    this.optionDriveMode = optionDriveMode;
    this.optionEnableAskLeaving = optionEnableAskLeaving;
    this.optionEnableKubiRobot = optionEnableKubiRobot;
    this.optionEnableMuteAudioTone = optionEnableMuteAudioTone;
    this.optionHDVideo = optionHDVideo;
    this.optionJoinRoomMethod = optionJoinRoomMethod;
    this.optionJoinRoomMethodTitle = optionJoinRoomMethodTitle;
    this.optionMeetingControls = optionMeetingControls;
    this.optionMeetingReminder = optionMeetingReminder;
    this.optionMeetingReminderAutoCallMe = optionMeetingReminderAutoCallMe;
    this.optionMirrorEffect = optionMirrorEffect;
    this.optionNotOpenCamera = optionNotOpenCamera;
    this.optionReactionSkinTone = optionReactionSkinTone;
    this.optionShowJoinLeaveTip = optionShowJoinLeaveTip;
    this.optionShowNoVideo = optionShowNoVideo;
    this.optionShowTimer = optionShowTimer;
    this.optionTurnOnAutoCopyMeetingLink = optionTurnOnAutoCopyMeetingLink;
    this.optionTurnOnVideoWithoutPreview = optionTurnOnVideoWithoutPreview;
    this.optionVideoAspectRatio = optionVideoAspectRatio;
    this.optionVirtualBackgroundLifecycle = optionVirtualBackgroundLifecycle;
    this.panelAvailableKubis = panelAvailableKubis;
    this.panelEnableAskLeaving = panelEnableAskLeaving;
    this.panelEnableKubiRobot = panelEnableKubiRobot;
    this.panelKubisContainer = panelKubisContainer;
    this.panelMessageNotificationSettings = panelMessageNotificationSettings;
    this.panelNotificationIdle = panelNotificationIdle;
    this.panelNotificationInstant = panelNotificationInstant;
    this.panelNotificationWhen = panelNotificationWhen;
    this.panelOptions = panelOptions;
    this.panelTurnOnNotification = panelTurnOnNotification;
    this.progressScanKubi = progressScanKubi;
    this.topBar = topBar;
    this.txtAutoConnectAudioSelection = txtAutoConnectAudioSelection;
    this.txtAvailableKubis = txtAvailableKubis;
    this.txtMeetingReminderSelection = txtMeetingReminderSelection;
    this.txtOptionJoinRoomMethod = txtOptionJoinRoomMethod;
    this.txtTurnOnNotification = txtTurnOnNotification;
    this.txtVideoAspectRatioSelection = txtVideoAspectRatioSelection;
    this.txtVirtualBackgroundLifecycleSelection = txtVirtualBackgroundLifecycleSelection;
  }

  /**
   * Returns the exact view that bind received, which is the outermost LinearLayout of the layout
   * and not any of the public child fields. Callers pass this to setContentView or a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. The root is built without layout params derived from a
   * container and is left detached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ZmSettingMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSettingMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, LayoutInflater returns the parent instead
    // of the inflated root, and bind would then search and cast the parent. The parent is still
    // passed so the inflater can build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.zm_setting_meeting, parent, false);
    // Attachment is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, because a null parent here makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a required view is missing, the exception is
    // thrown when the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root built from this layout, whether inflated here or elsewhere. rootView must
   * itself be a LinearLayout. The cast happens only at the constructor call, so a wrong root class
   * fails with a ClassCastException after all 71 lookups have passed.
   */
  @NonNull
  public static ZmSettingMeetingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block has only one normal exit, the return at its end. Reaching the code after
    // the block therefore always means a lookup broke out, and id then holds the id of that failed
    // lookup.
    missingId: {
      // id is reassigned before each lookup, so at any break it names the view just searched for.
      // The order of these steps decides which id is reported. If chkHDVideo and topBar were both
      // absent, the message would name chkHDVideo, because its lookup comes first.
      id = R.id.animatedReactionModeView;
      // ViewBindings.findChildViewById searches under rootView for the id and yields null when
      // nothing matches. That null is the only failure signal bind checks.
      LinearLayout animatedReactionModeView = ViewBindings.findChildViewById(rootView, id);
      if (animatedReactionModeView == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      ZMCommonTextView btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.categoryMeetingReminder;
      ZMSettingsCategory categoryMeetingReminder = ViewBindings.findChildViewById(rootView, id);
      if (categoryMeetingReminder == null) {
        break missingId;
      }

      // Looks up the snake-case id category_virtual_background but stores it as
      // categoryVirtualBackground. Renaming the id in the layout requires editing this line as
      // well.
      id = R.id.category_virtual_background;
      LinearLayout categoryVirtualBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryVirtualBackground == null) {
        break missingId;
      }

      id = R.id.chatSetting;
      LinearLayout chatSetting = ViewBindings.findChildViewById(rootView, id);
      if (chatSetting == null) {
        break missingId;
      }

      id = R.id.chkAlwaysShowCaptions;
      ZMCheckedTextView chkAlwaysShowCaptions = ViewBindings.findChildViewById(rootView, id);
      if (chkAlwaysShowCaptions == null) {
        break missingId;
      }

      // Each check breaks out at once, so the later lookups are skipped. Only one missing id is
      // ever reported per call, even when several views are absent.
      id = R.id.chkAnimatedReaction;
      ZMCheckedTextView chkAnimatedReaction = ViewBindings.findChildViewById(rootView, id);
      if (chkAnimatedReaction == null) {
        break missingId;
      }

      id = R.id.chkAutoMuteMic;
      ZMCheckedTextView chkAutoMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (chkAutoMuteMic == null) {
        break missingId;
      }

      id = R.id.chkDriveMode;
      ZMCheckedTextView chkDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (chkDriveMode == null) {
        break missingId;
      }

      id = R.id.chkEnableAskLeave;
      ZMCheckedTextView chkEnableAskLeave = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableAskLeave == null) {
        break missingId;
      }

      id = R.id.chkEnableKubiRobot;
      ZMCheckedTextView chkEnableKubiRobot = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableKubiRobot == null) {
        break missingId;
      }

      id = R.id.chkHDVideo;
      ZMCheckedTextView chkHDVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkHDVideo == null) {
        break missingId;
      }

      // The field keeps the singular name chkMeetingControl while its row container is
      // optionMeetingControls. Names follow the ids exactly as spelled, so they are not a reliable
      // guide to pairing.
      id = R.id.chkMeetingControl;
      ZMCheckedTextView chkMeetingControl = ViewBindings.findChildViewById(rootView, id);
      if (chkMeetingControl == null) {
        break missingId;
      }

      id = R.id.chkMeetingReminderAutoCallMe;
      ZMCheckedTextView chkMeetingReminderAutoCallMe = ViewBindings.findChildViewById(rootView, id);
      if (chkMeetingReminderAutoCallMe == null) {
        break missingId;
      }

      id = R.id.chkMirrorEffect;
      ZMCheckedTextView chkMirrorEffect = ViewBindings.findChildViewById(rootView, id);
      if (chkMirrorEffect == null) {
        break missingId;
      }

      id = R.id.chkMuteAudioTone;
      ZMCheckedTextView chkMuteAudioTone = ViewBindings.findChildViewById(rootView, id);
      if (chkMuteAudioTone == null) {
        break missingId;
      }

      id = R.id.chkNotOpenCamera;
      ZMCheckedTextView chkNotOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (chkNotOpenCamera == null) {
        break missingId;
      }

      id = R.id.chkShowJoinLeaveTip;
      ZMCheckedTextView chkShowJoinLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (chkShowJoinLeaveTip == null) {
        break missingId;
      }

      id = R.id.chkShowNoVideo;
      ZMCheckedTextView chkShowNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkShowNoVideo == null) {
        break missingId;
      }

      id = R.id.chkShowTimer;
      ZMCheckedTextView chkShowTimer = ViewBindings.findChildViewById(rootView, id);
      if (chkShowTimer == null) {
        break missingId;
      }

      id = R.id.chkTurnOnAutoCopyMeetingLink;
      ZMCheckedTextView chkTurnOnAutoCopyMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (chkTurnOnAutoCopyMeetingLink == null) {
        break missingId;
      }

      id = R.id.chkTurnOnVideoWithoutPreview;
      ZMCheckedTextView chkTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (chkTurnOnVideoWithoutPreview == null) {
        break missingId;
      }

      id = R.id.driveModeView;
      LinearLayout driveModeView = ViewBindings.findChildViewById(rootView, id);
      if (driveModeView == null) {
        break missingId;
      }

      id = R.id.groupTitleMeetingReminder;
      LinearLayout groupTitleMeetingReminder = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleMeetingReminder == null) {
        break missingId;
      }

      // The typed local accepts any ImageView subclass found at this id. A view of an unrelated
      // class here fails with a ClassCastException, not with the missing-view message.
      id = R.id.imgNotificationIdle;
      ImageView imgNotificationIdle = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationIdle == null) {
        break missingId;
      }

      id = R.id.imgNotificationInstant;
      ImageView imgNotificationInstant = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationInstant == null) {
        break missingId;
      }

      // Second lookup whose id uses underscores: message_notification_settings becomes the field
      // messageNotificationSettings.
      id = R.id.message_notification_settings;
      LinearLayout messageNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationSettings == null) {
        break missingId;
      }

      id = R.id.optionAdvance;
      LinearLayout optionAdvance = ViewBindings.findChildViewById(rootView, id);
      if (optionAdvance == null) {
        break missingId;
      }

      id = R.id.optionAlwaysShowCaptions;
      LinearLayout optionAlwaysShowCaptions = ViewBindings.findChildViewById(rootView, id);
      if (optionAlwaysShowCaptions == null) {
        break missingId;
      }

      id = R.id.optionAnimatedReaction;
      LinearLayout optionAnimatedReaction = ViewBindings.findChildViewById(rootView, id);
      if (optionAnimatedReaction == null) {
        break missingId;
      }

      id = R.id.optionAutoConnectAudio;
      LinearLayout optionAutoConnectAudio = ViewBindings.findChildViewById(rootView, id);
      if (optionAutoConnectAudio == null) {
        break missingId;
      }

      id = R.id.optionAutoMuteMic;
      LinearLayout optionAutoMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (optionAutoMuteMic == null) {
        break missingId;
      }

      id = R.id.optionDriveMode;
      LinearLayout optionDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (optionDriveMode == null) {
        break missingId;
      }

      id = R.id.optionEnableAskLeaving;
      LinearLayout optionEnableAskLeaving = ViewBindings.findChildViewById(rootView, id);
      if (optionEnableAskLeaving == null) {
        break missingId;
      }

      id = R.id.optionEnableKubiRobot;
      LinearLayout optionEnableKubiRobot = ViewBindings.findChildViewById(rootView, id);
      if (optionEnableKubiRobot == null) {
        break missingId;
      }

      id = R.id.optionEnableMuteAudioTone;
      LinearLayout optionEnableMuteAudioTone = ViewBindings.findChildViewById(rootView, id);
      if (optionEnableMuteAudioTone == null) {
        break missingId;
      }

      id = R.id.optionHDVideo;
      LinearLayout optionHDVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionHDVideo == null) {
        break missingId;
      }

      id = R.id.optionJoinRoomMethod;
      LinearLayout optionJoinRoomMethod = ViewBindings.findChildViewById(rootView, id);
      if (optionJoinRoomMethod == null) {
        break missingId;
      }

      id = R.id.optionJoinRoomMethodTitle;
      LinearLayout optionJoinRoomMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionJoinRoomMethodTitle == null) {
        break missingId;
      }

      // Twenty-five consecutive-style option lookups all yield LinearLayout. A layout change that
      // swaps one of these rows to another container class must update the local type here too.
      id = R.id.optionMeetingControls;
      LinearLayout optionMeetingControls = ViewBindings.findChildViewById(rootView, id);
      if (optionMeetingControls == null) {
        break missingId;
      }

      id = R.id.optionMeetingReminder;
      LinearLayout optionMeetingReminder = ViewBindings.findChildViewById(rootView, id);
      if (optionMeetingReminder == null) {
        break missingId;
      }

      id = R.id.optionMeetingReminderAutoCallMe;
      LinearLayout optionMeetingReminderAutoCallMe = ViewBindings.findChildViewById(rootView, id);
      if (optionMeetingReminderAutoCallMe == null) {
        break missingId;
      }

      id = R.id.optionMirrorEffect;
      LinearLayout optionMirrorEffect = ViewBindings.findChildViewById(rootView, id);
      if (optionMirrorEffect == null) {
        break missingId;
      }

      id = R.id.optionNotOpenCamera;
      LinearLayout optionNotOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (optionNotOpenCamera == null) {
        break missingId;
      }

      id = R.id.optionReactionSkinTone;
      LinearLayout optionReactionSkinTone = ViewBindings.findChildViewById(rootView, id);
      if (optionReactionSkinTone == null) {
        break missingId;
      }

      id = R.id.optionShowJoinLeaveTip;
      LinearLayout optionShowJoinLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (optionShowJoinLeaveTip == null) {
        break missingId;
      }

      id = R.id.optionShowNoVideo;
      LinearLayout optionShowNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionShowNoVideo == null) {
        break missingId;
      }

      id = R.id.optionShowTimer;
      LinearLayout optionShowTimer = ViewBindings.findChildViewById(rootView, id);
      if (optionShowTimer == null) {
        break missingId;
      }

      id = R.id.optionTurnOnAutoCopyMeetingLink;
      LinearLayout optionTurnOnAutoCopyMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (optionTurnOnAutoCopyMeetingLink == null) {
        break missingId;
      }

      id = R.id.optionTurnOnVideoWithoutPreview;
      LinearLayout optionTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (optionTurnOnVideoWithoutPreview == null) {
        break missingId;
      }

      id = R.id.optionVideoAspectRatio;
      LinearLayout optionVideoAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (optionVideoAspectRatio == null) {
        break missingId;
      }

      id = R.id.optionVirtualBackgroundLifecycle;
      LinearLayout optionVirtualBackgroundLifecycle = ViewBindings.findChildViewById(rootView, id);
      if (optionVirtualBackgroundLifecycle == null) {
        break missingId;
      }

      // The only ZMSettingsLayout lookup. Its type has to agree with the field and constructor
      // parameter of the same name.
      id = R.id.panelAvailableKubis;
      ZMSettingsLayout panelAvailableKubis = ViewBindings.findChildViewById(rootView, id);
      if (panelAvailableKubis == null) {
        break missingId;
      }

      id = R.id.panelEnableAskLeaving;
      LinearLayout panelEnableAskLeaving = ViewBindings.findChildViewById(rootView, id);
      if (panelEnableAskLeaving == null) {
        break missingId;
      }

      id = R.id.panelEnableKubiRobot;
      ZMSettingsCategory panelEnableKubiRobot = ViewBindings.findChildViewById(rootView, id);
      if (panelEnableKubiRobot == null) {
        break missingId;
      }

      id = R.id.panelKubisContainer;
      ZMSettingsCategory panelKubisContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelKubisContainer == null) {
        break missingId;
      }

      id = R.id.panelMessageNotificationSettings;
      ZMSettingsCategory panelMessageNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelMessageNotificationSettings == null) {
        break missingId;
      }

      id = R.id.panelNotificationIdle;
      LinearLayout panelNotificationIdle = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationIdle == null) {
        break missingId;
      }

      id = R.id.panelNotificationInstant;
      LinearLayout panelNotificationInstant = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationInstant == null) {
        break missingId;
      }

      id = R.id.panelNotificationWhen;
      ZMSettingsCategory panelNotificationWhen = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationWhen == null) {
        break missingId;
      }

      // panelOptions is searched like any other child. Its ScrollView type is enforced only by the
      // assignment, so a different container class at this id throws a ClassCastException.
      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTurnOnNotification;
      ZMSettingsCategory panelTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (panelTurnOnNotification == null) {
        break missingId;
      }

      // Required like every other view, so a layout variant that omits this ProgressBar makes bind
      // throw rather than leaving the field null.
      id = R.id.progressScanKubi;
      ProgressBar progressScanKubi = ViewBindings.findChildViewById(rootView, id);
      if (progressScanKubi == null) {
        break missingId;
      }

      // topBar sits late in the lookup order. A layout missing both topBar and any view listed
      // earlier reports the earlier one.
      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtAutoConnectAudioSelection;
      ZMCommonTextView txtAutoConnectAudioSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoConnectAudioSelection == null) {
        break missingId;
      }

      id = R.id.txtAvailableKubis;
      ZMCommonTextView txtAvailableKubis = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableKubis == null) {
        break missingId;
      }

      id = R.id.txtMeetingReminderSelection;
      ZMCommonTextView txtMeetingReminderSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingReminderSelection == null) {
        break missingId;
      }

      id = R.id.txtOptionJoinRoomMethod;
      ZMCommonTextView txtOptionJoinRoomMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionJoinRoomMethod == null) {
        break missingId;
      }

      id = R.id.txtTurnOnNotification;
      ZMCommonTextView txtTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.txtVideoAspectRatioSelection;
      ZMCommonTextView txtVideoAspectRatioSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoAspectRatioSelection == null) {
        break missingId;
      }

      // Last lookup. Only after this check passes does control reach the constructor call and the
      // return.
      id = R.id.txtVirtualBackgroundLifecycleSelection;
      ZMCommonTextView txtVirtualBackgroundLifecycleSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtVirtualBackgroundLifecycleSelection == null) {
        break missingId;
      }

      // The root cast happens here, after every child has been found. The argument list must
      // mirror the constructor's parameter order one for one, since many neighbouring arguments
      // share a type.
      return new ZmSettingMeetingBinding((LinearLayout) rootView, animatedReactionModeView,
          btnTurnOnNotification, categoryMeetingReminder, categoryVirtualBackground, chatSetting,
          chkAlwaysShowCaptions, chkAnimatedReaction, chkAutoMuteMic, chkDriveMode,
          chkEnableAskLeave, chkEnableKubiRobot, chkHDVideo, chkMeetingControl,
          chkMeetingReminderAutoCallMe, chkMirrorEffect, chkMuteAudioTone, chkNotOpenCamera,
          chkShowJoinLeaveTip, chkShowNoVideo, chkShowTimer, chkTurnOnAutoCopyMeetingLink,
          chkTurnOnVideoWithoutPreview, driveModeView, groupTitleMeetingReminder,
          imgNotificationIdle, imgNotificationInstant, messageNotificationSettings, optionAdvance,
          optionAlwaysShowCaptions, optionAnimatedReaction, optionAutoConnectAudio,
          optionAutoMuteMic, optionDriveMode, optionEnableAskLeaving, optionEnableKubiRobot,
          optionEnableMuteAudioTone, optionHDVideo, optionJoinRoomMethod,
          optionJoinRoomMethodTitle, optionMeetingControls, optionMeetingReminder,
          optionMeetingReminderAutoCallMe, optionMirrorEffect, optionNotOpenCamera,
          optionReactionSkinTone, optionShowJoinLeaveTip, optionShowNoVideo, optionShowTimer,
          optionTurnOnAutoCopyMeetingLink, optionTurnOnVideoWithoutPreview, optionVideoAspectRatio,
          optionVirtualBackgroundLifecycle, panelAvailableKubis, panelEnableAskLeaving,
          panelEnableKubiRobot, panelKubisContainer, panelMessageNotificationSettings,
          panelNotificationIdle, panelNotificationInstant, panelNotificationWhen, panelOptions,
          panelTurnOnNotification, progressScanKubi, topBar, txtAutoConnectAudioSelection,
          txtAvailableKubis, txtMeetingReminderSelection, txtOptionJoinRoomMethod,
          txtTurnOnNotification, txtVideoAspectRatioSelection,
          txtVirtualBackgroundLifecycleSelection);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing chkShowTimer is reported as its full resource name rather
    // than a bare integer. If the id is not in the resources of rootView's context, this call
    // itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled only by this NullPointerException; bind never returns null.
    // Callers that can see layout variants without some of these views must catch this exception
    // or bind a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
