/*
 * Gives typed access to the views of the zm_conf_control_view_center_common layout by looking each
 * one up by resource id and keeping the results in public final fields. Control enters through
 * inflate, which inflates the layout into a caller's parent and passes that parent to bind, or
 * through bind directly with a view already holding the layout. bind tries the ids one at a time
 * in a fixed order, which matches the order the fields are declared, and constructs the binding
 * only when every lookup succeeds. On the first miss it throws a NullPointerException naming that
 * id's resource. The binding holds view references and nothing else, and since every field is
 * final, each field keeps pointing at the same view for the life of the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.container.control.meetingstatus.ZmMeetingStatusImageView;
import com.belrozo.videobox.conference.ui.container.control.meetingstatus.ZmMeetingStatusLinearLayout;
import com.belrozo.videobox.conference.ui.container.control.meetingstatus.ZmMeetingStatusTextButton;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.zr.view.ZmPairRoomPanel;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, and every instance therefore has all of its view
 * fields non-null.
 */
public final class ZmConfControlViewCenterCommonBinding implements ViewBinding {
   /**
    * The view handed to bind and returned by getRoot. When the binding comes from inflate, this is
    * the caller's parent container rather than a view the inflater created, so it can also hold
    * children that are not part of this layout.
    */
   @NonNull
   private final View rootView;
   /**
    * backstageOnAir is the first id bind tries. If rootView has no child with this id, or rootView
    * is not a ViewGroup at all, no other id is tried and the exception names backstageOnAir.
    */
   @NonNull
   public final ZmMeetingStatusLinearLayout backstageOnAir;
   @NonNull
   public final ZmMeetingStatusImageView backstagePropmt;
   /**
    * ZMCommonTextView is the text type used by every text field here; the binding only stores the
    * reference and sets no text.
    */
   @NonNull
   public final ZMCommonTextView backstageText;
   @NonNull
   public final ZmMeetingStatusTextButton backstageWatchWebinar;
   /**
    * bind looks this up with R.id.broadcastingVideo_sign_language_label, so the resource id and
    * the field name are spelled differently; search the layout for the id form when tracing this
    * view.
    */
   @NonNull
   public final ZMCommonTextView broadcastingVideoSignLanguageLabel;
   /**
    * Three fields share the ZmMeetingStatusTextButton type: btnEnhancedMultiShare,
    * btnStopCameraControl and, further down, showSignInterpretationLanguage. The compiler cannot
    * catch these being swapped in the constructor's argument list.
    */
   @NonNull
   public final ZmMeetingStatusTextButton btnEnhancedMultiShare;
   @NonNull
   public final ZmMeetingStatusTextButton btnStopCameraControl;
   /**
    * btnSwitchToShare is declared as a text view type, not the text button type used by its btn
    * neighbours, so its layout element must be a ZMCommonTextView or a subclass of it.
    */
   @NonNull
   public final ZMCommonTextView btnSwitchToShare;
   /**
    * The only ConstraintLayout field. bind requires it like every other view, so removing it from
    * the layout makes every later lookup unreachable.
    */
   @NonNull
   public final ConstraintLayout constraintLayoutLeftBar;
   /**
    * Flow is a ConstraintLayout helper view that positions the views it references. flowtop and
    * flowtopleft are held here as ordinary views, and bind fails if either id is absent.
    */
   @NonNull
   public final Flow flowtop;
   @NonNull
   public final Flow flowtopleft;
   /**
    * The status image fields from imgArchive through imgViewApps are ten lookups in a row in bind,
    * tried in the order declared here; any one missing stops the chain at that point.
    */
   @NonNull
   public final ZmMeetingStatusImageView imgArchive;
   @NonNull
   public final ZmMeetingStatusImageView imgAudioBroadcasting;
   @NonNull
   public final ZmMeetingStatusImageView imgAudioWatermark;
   @NonNull
   public final ZmMeetingStatusImageView imgBandwidthLimit;
   @NonNull
   public final ZmMeetingStatusImageView imgGov;
   @NonNull
   public final ZmMeetingStatusImageView imgNDI;
   @NonNull
   public final ZmMeetingStatusImageView imgPersistentUnmute;
   @NonNull
   public final ZmMeetingStatusImageView imgRecordAnim;
   @NonNull
   public final ZmMeetingStatusImageView imgUnmuteBtn;
   @NonNull
   public final ZmMeetingStatusImageView imgViewApps;
   /**
    * Declared as a plain ImageView, not the status image type, and looked up with
    * R.id.iv_simuliveCountTime, whose spelling differs from this field name.
    */
   @NonNull
   public final ImageView ivSimuliveCountTime;
   @NonNull
   public final ImageView ivSimuliveCountTipClose;
   /**
    * Typed as RelativeLayout, so the element under R.id.llSimuliveCountDownTip must be a
    * RelativeLayout or a subclass. A mismatch fails with ClassCastException during bind, not with
    * the missing-view exception.
    */
   @NonNull
   public final RelativeLayout llSimuliveCountDownTip;
   /**
    * The ZmMeetingStatusLinearLayout panels run from panelBroadcastingVideo through panelSimulive.
    * Within that run, panelPaired has its own panel type.
    */
   @NonNull
   public final ZmMeetingStatusLinearLayout panelBroadcastingVideo;
   @NonNull
   public final ZmMeetingStatusLinearLayout panelCCLID;
   @NonNull
   public final ZmMeetingStatusLinearLayout panelFocusMode;
   @NonNull
   public final ZmMeetingStatusLinearLayout panelLiveStream;
   @NonNull
   public final ZmMeetingStatusLinearLayout panelLobby;
   /**
    * The only ZmPairRoomPanel field. bind casts whatever view carries R.id.panelPaired to this
    * type.
    */
   @NonNull
   public final ZmPairRoomPanel panelPaired;
   @NonNull
   public final ZmMeetingStatusLinearLayout panelSimulive;
   /**
    * A plain LinearLayout rather than the status layout type used by the panels around it.
    */
   @NonNull
   public final LinearLayout panelSwitchShareSource;
   @NonNull
   public final ZmMeetingStatusImageView pollIndicator;
   /**
    * presentingAvatar and shareUserAvatar are both AvatarView. Because they share a type, passing
    * them in each other's constructor positions would still compile, and each field would then
    * hold the other view.
    */
   @NonNull
   public final AvatarView presentingAvatar;
   @NonNull
   public final ZmMeetingStatusLinearLayout presentingPropmt;
   @NonNull
   public final ZMCommonTextView shareInfo;
   @NonNull
   public final AvatarView shareUserAvatar;
   /**
    * The six show fields mix four types. Note that showLanguageImg is declared as
    * ZMCommonTextView, not an image type, so callers must treat it as a text view.
    */
   @NonNull
   public final ZmMeetingStatusLinearLayout showInterpretationLanguage;
   @NonNull
   public final ZMCommonTextView showLanguageImg;
   @NonNull
   public final ZMCommonTextView showLanguageName;
   @NonNull
   public final ZmMeetingStatusLinearLayout showMediaStreamContainer;
   @NonNull
   public final ZmMeetingStatusImageView showMeetingAIImg;
   @NonNull
   public final ZmMeetingStatusTextButton showSignInterpretationLanguage;
   /**
    * simuliveInfo, textCCLid, textLobby and txtSimuliveCountDownContent are all ZMCommonTextView,
    * so they too depend on argument order rather than type checks in the constructor.
    */
   @NonNull
   public final ZMCommonTextView simuliveInfo;
   /**
    * Declared as a status image view; only the type is fixed here, and any state it shows is set
    * by callers.
    */
   @NonNull
   public final ZmMeetingStatusImageView survivabilityMode;
   @NonNull
   public final ZMCommonTextView textCCLid;
   @NonNull
   public final ZMCommonTextView textLobby;
   /**
    * The last id bind tries. Reaching its lookup means all earlier lookups succeeded, so a failure
    * here is reported under R.id.txtSimuliveCountDownContent.
    */
   @NonNull
   public final ZMCommonTextView txtSimuliveCountDownContent;

   /**
    * Private and called only from bind, after every argument has been checked as non-null. The
    * parameter order must match the argument order at the call in bind; many neighbouring
    * parameters share a type, so a reordering would compile and silently wire views to the wrong
    * fields.
    */
   private ZmConfControlViewCenterCommonBinding(@NonNull View rootView, @NonNull ZmMeetingStatusLinearLayout backstageOnAir, @NonNull ZmMeetingStatusImageView backstagePropmt, @NonNull ZMCommonTextView backstageText, @NonNull ZmMeetingStatusTextButton backstageWatchWebinar, @NonNull ZMCommonTextView broadcastingVideoSignLanguageLabel, @NonNull ZmMeetingStatusTextButton btnEnhancedMultiShare, @NonNull ZmMeetingStatusTextButton btnStopCameraControl, @NonNull ZMCommonTextView btnSwitchToShare, @NonNull ConstraintLayout constraintLayoutLeftBar, @NonNull Flow flowtop, @NonNull Flow flowtopleft, @NonNull ZmMeetingStatusImageView imgArchive, @NonNull ZmMeetingStatusImageView imgAudioBroadcasting, @NonNull ZmMeetingStatusImageView imgAudioWatermark, @NonNull ZmMeetingStatusImageView imgBandwidthLimit, @NonNull ZmMeetingStatusImageView imgGov, @NonNull ZmMeetingStatusImageView imgNDI, @NonNull ZmMeetingStatusImageView imgPersistentUnmute, @NonNull ZmMeetingStatusImageView imgRecordAnim, @NonNull ZmMeetingStatusImageView imgUnmuteBtn, @NonNull ZmMeetingStatusImageView imgViewApps, @NonNull ImageView ivSimuliveCountTime, @NonNull ImageView ivSimuliveCountTipClose, @NonNull RelativeLayout llSimuliveCountDownTip, @NonNull ZmMeetingStatusLinearLayout panelBroadcastingVideo, @NonNull ZmMeetingStatusLinearLayout panelCCLID, @NonNull ZmMeetingStatusLinearLayout panelFocusMode, @NonNull ZmMeetingStatusLinearLayout panelLiveStream, @NonNull ZmMeetingStatusLinearLayout panelLobby, @NonNull ZmPairRoomPanel panelPaired, @NonNull ZmMeetingStatusLinearLayout panelSimulive, @NonNull LinearLayout panelSwitchShareSource, @NonNull ZmMeetingStatusImageView pollIndicator, @NonNull AvatarView presentingAvatar, @NonNull ZmMeetingStatusLinearLayout presentingPropmt, @NonNull ZMCommonTextView shareInfo, @NonNull AvatarView shareUserAvatar, @NonNull ZmMeetingStatusLinearLayout showInterpretationLanguage, @NonNull ZMCommonTextView showLanguageImg, @NonNull ZMCommonTextView showLanguageName, @NonNull ZmMeetingStatusLinearLayout showMediaStreamContainer, @NonNull ZmMeetingStatusImageView showMeetingAIImg, @NonNull ZmMeetingStatusTextButton showSignInterpretationLanguage, @NonNull ZMCommonTextView simuliveInfo, @NonNull ZmMeetingStatusImageView survivabilityMode, @NonNull ZMCommonTextView textCCLid, @NonNull ZMCommonTextView textLobby, @NonNull ZMCommonTextView txtSimuliveCountDownContent) {
      // Only references are stored. No view is checked or changed here, because bind has already
      // verified each one.
      this.rootView = rootView;
      this.backstageOnAir = backstageOnAir;
      this.backstagePropmt = backstagePropmt;
      this.backstageText = backstageText;
      this.backstageWatchWebinar = backstageWatchWebinar;
      this.broadcastingVideoSignLanguageLabel = broadcastingVideoSignLanguageLabel;
      this.btnEnhancedMultiShare = btnEnhancedMultiShare;
      this.btnStopCameraControl = btnStopCameraControl;
      this.btnSwitchToShare = btnSwitchToShare;
      this.constraintLayoutLeftBar = constraintLayoutLeftBar;
      this.flowtop = flowtop;
      this.flowtopleft = flowtopleft;
      this.imgArchive = imgArchive;
      this.imgAudioBroadcasting = imgAudioBroadcasting;
      this.imgAudioWatermark = imgAudioWatermark;
      this.imgBandwidthLimit = imgBandwidthLimit;
      this.imgGov = imgGov;
      this.imgNDI = imgNDI;
      this.imgPersistentUnmute = imgPersistentUnmute;
      this.imgRecordAnim = imgRecordAnim;
      this.imgUnmuteBtn = imgUnmuteBtn;
      this.imgViewApps = imgViewApps;
      this.ivSimuliveCountTime = ivSimuliveCountTime;
      this.ivSimuliveCountTipClose = ivSimuliveCountTipClose;
      this.llSimuliveCountDownTip = llSimuliveCountDownTip;
      this.panelBroadcastingVideo = panelBroadcastingVideo;
      this.panelCCLID = panelCCLID;
      this.panelFocusMode = panelFocusMode;
      this.panelLiveStream = panelLiveStream;
      this.panelLobby = panelLobby;
      this.panelPaired = panelPaired;
      this.panelSimulive = panelSimulive;
      this.panelSwitchShareSource = panelSwitchShareSource;
      this.pollIndicator = pollIndicator;
      this.presentingAvatar = presentingAvatar;
      this.presentingPropmt = presentingPropmt;
      this.shareInfo = shareInfo;
      this.shareUserAvatar = shareUserAvatar;
      this.showInterpretationLanguage = showInterpretationLanguage;
      this.showLanguageImg = showLanguageImg;
      this.showLanguageName = showLanguageName;
      this.showMediaStreamContainer = showMediaStreamContainer;
      this.showMeetingAIImg = showMeetingAIImg;
      this.showSignInterpretationLanguage = showSignInterpretationLanguage;
      this.simuliveInfo = simuliveInfo;
      this.survivabilityMode = survivabilityMode;
      this.textCCLid = textCCLid;
      this.textLobby = textLobby;
      this.txtSimuliveCountDownContent = txtSimuliveCountDownContent;
   }

   /**
    * Required by ViewBinding. It returns whatever bind received, which after inflate is the
    * caller's parent.
    */
   @NonNull
   @Override
   public View getRoot() {
      // rootView is final and set once, so repeated calls return the same view.
      return this.rootView;
   }

   /**
    * Resolves each required id against rootView and builds the binding only if all resolve.
    * Lookups run in a fixed sequence; each one sits inside the success branch of the previous one,
    * so the first miss skips every later lookup and falls through to the throw below. A view
    * present under the id but of a different class fails at its assignment with ClassCastException
    * instead.
    */
   @NonNull
   public static ZmConfControlViewCenterCommonBinding bind(@NonNull View rootView) {
      // id is reassigned just before each lookup, so wherever the chain stops, it still holds the
      // id that was being resolved. For example, if lookups through imgBandwidthLimit succeed and
      // imgGov fails, id ends as R.id.imgGov.
      int id;
      id = R.id.backstageOnAir;
      // findChildViewById returns null when rootView is not a ViewGroup or when none of its
      // children, searched in child order with findViewById, has the id; rootView itself is not
      // matched. The generic result is cast at this assignment, so a wrong-class view throws here.
      ZmMeetingStatusLinearLayout backstageOnAir = ViewBindings.findChildViewById(rootView, id);
      // Each if guards one lookup. The constructor call is reachable only from the innermost
      // branch, which is what makes every field safe to declare non-null.
      if (backstageOnAir != null) {
         id = R.id.backstagePropmt;
         ZmMeetingStatusImageView backstagePropmt = ViewBindings.findChildViewById(rootView, id);
         if (backstagePropmt != null) {
            id = R.id.backstageText;
            ZMCommonTextView backstageText = ViewBindings.findChildViewById(rootView, id);
            if (backstageText != null) {
               id = R.id.backstageWatchWebinar;
               ZmMeetingStatusTextButton backstageWatchWebinar = ViewBindings.findChildViewById(rootView, id);
               if (backstageWatchWebinar != null) {
                  // The only lookup whose id uses underscores around lowercase words; the field it
                  // fills is named in camel case.
                  id = R.id.broadcastingVideo_sign_language_label;
                  ZMCommonTextView broadcastingVideoSignLanguageLabel = ViewBindings.findChildViewById(rootView, id);
                  if (broadcastingVideoSignLanguageLabel != null) {
                     id = R.id.btnEnhancedMultiShare;
                     ZmMeetingStatusTextButton btnEnhancedMultiShare = ViewBindings.findChildViewById(rootView, id);
                     if (btnEnhancedMultiShare != null) {
                        id = R.id.btnStopCameraControl;
                        ZmMeetingStatusTextButton btnStopCameraControl = ViewBindings.findChildViewById(rootView, id);
                        if (btnStopCameraControl != null) {
                           id = R.id.btnSwitchToShare;
                           ZMCommonTextView btnSwitchToShare = ViewBindings.findChildViewById(rootView, id);
                           if (btnSwitchToShare != null) {
                              id = R.id.constraintLayoutLeftBar;
                              // A view's class must match the declared variable type exactly or be
                              // a subclass of it; for this lookup, any ConstraintLayout subclass
                              // would pass.
                              ConstraintLayout constraintLayoutLeftBar = ViewBindings.findChildViewById(rootView, id);
                              if (constraintLayoutLeftBar != null) {
                                 id = R.id.flowtop;
                                 Flow flowtop = ViewBindings.findChildViewById(rootView, id);
                                 if (flowtop != null) {
                                    id = R.id.flowtopleft;
                                    Flow flowtopleft = ViewBindings.findChildViewById(rootView, id);
                                    if (flowtopleft != null) {
                                       id = R.id.imgArchive;
                                       ZmMeetingStatusImageView imgArchive = ViewBindings.findChildViewById(rootView, id);
                                       if (imgArchive != null) {
                                          id = R.id.imgAudioBroadcasting;
                                          ZmMeetingStatusImageView imgAudioBroadcasting = ViewBindings.findChildViewById(rootView, id);
                                          if (imgAudioBroadcasting != null) {
                                             id = R.id.imgAudioWatermark;
                                             ZmMeetingStatusImageView imgAudioWatermark = ViewBindings.findChildViewById(rootView, id);
                                             if (imgAudioWatermark != null) {
                                                id = R.id.imgBandwidthLimit;
                                                ZmMeetingStatusImageView imgBandwidthLimit = ViewBindings.findChildViewById(rootView, id);
                                                if (imgBandwidthLimit != null) {
                                                   id = R.id.imgGov;
                                                   ZmMeetingStatusImageView imgGov = ViewBindings.findChildViewById(rootView, id);
                                                   if (imgGov != null) {
                                                      id = R.id.imgNDI;
                                                      ZmMeetingStatusImageView imgNDI = ViewBindings.findChildViewById(rootView, id);
                                                      if (imgNDI != null) {
                                                         id = R.id.imgPersistentUnmute;
                                                         ZmMeetingStatusImageView imgPersistentUnmute = ViewBindings.findChildViewById(rootView, id);
                                                         if (imgPersistentUnmute != null) {
                                                            id = R.id.imgRecordAnim;
                                                            ZmMeetingStatusImageView imgRecordAnim = ViewBindings.findChildViewById(rootView, id);
                                                            if (imgRecordAnim != null) {
                                                               id = R.id.imgUnmuteBtn;
                                                               ZmMeetingStatusImageView imgUnmuteBtn = ViewBindings.findChildViewById(rootView, id);
                                                               if (imgUnmuteBtn != null) {
                                                                  id = R.id.imgViewApps;
                                                                  ZmMeetingStatusImageView imgViewApps = ViewBindings.findChildViewById(rootView, id);
                                                                  if (imgViewApps != null) {
                                                                     // The id spelling here, with iv_ and camel case,
                                                                     // differs from the field ivSimuliveCountTime it
                                                                     // fills.
                                                                     id = R.id.iv_simuliveCountTime;
                                                                     ImageView ivSimuliveCountTime = ViewBindings.findChildViewById(rootView, id);
                                                                     if (ivSimuliveCountTime != null) {
                                                                        id = R.id.ivSimuliveCountTipClose;
                                                                        ImageView ivSimuliveCountTipClose = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivSimuliveCountTipClose != null) {
                                                                           id = R.id.llSimuliveCountDownTip;
                                                                           RelativeLayout llSimuliveCountDownTip = ViewBindings.findChildViewById(rootView, id);
                                                                           if (llSimuliveCountDownTip != null) {
                                                                              id = R.id.panelBroadcastingVideo;
                                                                              ZmMeetingStatusLinearLayout panelBroadcastingVideo = ViewBindings.findChildViewById(rootView, id);
                                                                              if (panelBroadcastingVideo != null) {
                                                                                 id = R.id.panelCCLID;
                                                                                 ZmMeetingStatusLinearLayout panelCCLID = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (panelCCLID != null) {
                                                                                    id = R.id.panelFocusMode;
                                                                                    ZmMeetingStatusLinearLayout panelFocusMode = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (panelFocusMode != null) {
                                                                                       id = R.id.panelLiveStream;
                                                                                       ZmMeetingStatusLinearLayout panelLiveStream = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (panelLiveStream != null) {
                                                                                          id = R.id.panelLobby;
                                                                                          ZmMeetingStatusLinearLayout panelLobby = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (panelLobby != null) {
                                                                                             id = R.id.panelPaired;
                                                                                             // When several children of rootView carry the same
                                                                                             // id, the one in the earliest child subtree is
                                                                                             // returned.
                                                                                             ZmPairRoomPanel panelPaired = ViewBindings.findChildViewById(rootView, id);
                                                                                             if (panelPaired != null) {
                                                                                                id = R.id.panelSimulive;
                                                                                                ZmMeetingStatusLinearLayout panelSimulive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelSimulive != null) {
                                                                                                   id = R.id.panelSwitchShareSource;
                                                                                                   LinearLayout panelSwitchShareSource = ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (panelSwitchShareSource != null) {
                                                                                                      id = R.id.pollIndicator;
                                                                                                      ZmMeetingStatusImageView pollIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (pollIndicator != null) {
                                                                                                         id = R.id.presentingAvatar;
                                                                                                         AvatarView presentingAvatar = ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (presentingAvatar != null) {
                                                                                                            id = R.id.presentingPropmt;
                                                                                                            ZmMeetingStatusLinearLayout presentingPropmt = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (presentingPropmt != null) {
                                                                                                               id = R.id.shareInfo;
                                                                                                               ZMCommonTextView shareInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (shareInfo != null) {
                                                                                                                  id = R.id.shareUserAvatar;
                                                                                                                  AvatarView shareUserAvatar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (shareUserAvatar != null) {
                                                                                                                     id = R.id.showInterpretationLanguage;
                                                                                                                     ZmMeetingStatusLinearLayout showInterpretationLanguage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (showInterpretationLanguage != null) {
                                                                                                                        id = R.id.showLanguageImg;
                                                                                                                        // The view under R.id.showLanguageImg is cast to a
                                                                                                                        // text view type here, so the layout element must be
                                                                                                                        // a ZMCommonTextView or a subclass.
                                                                                                                        ZMCommonTextView showLanguageImg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (showLanguageImg != null) {
                                                                                                                           id = R.id.showLanguageName;
                                                                                                                           ZMCommonTextView showLanguageName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (showLanguageName != null) {
                                                                                                                              id = R.id.showMediaStreamContainer;
                                                                                                                              ZmMeetingStatusLinearLayout showMediaStreamContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (showMediaStreamContainer != null) {
                                                                                                                                 id = R.id.showMeetingAIImg;
                                                                                                                                 ZmMeetingStatusImageView showMeetingAIImg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                 if (showMeetingAIImg != null) {
                                                                                                                                    id = R.id.showSignInterpretationLanguage;
                                                                                                                                    ZmMeetingStatusTextButton showSignInterpretationLanguage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (showSignInterpretationLanguage != null) {
                                                                                                                                       id = R.id.simuliveInfo;
                                                                                                                                       ZMCommonTextView simuliveInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                       if (simuliveInfo != null) {
                                                                                                                                          id = R.id.survivabilityMode;
                                                                                                                                          ZmMeetingStatusImageView survivabilityMode = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                          if (survivabilityMode != null) {
                                                                                                                                             id = R.id.textCCLid;
                                                                                                                                             ZMCommonTextView textCCLid = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                             if (textCCLid != null) {
                                                                                                                                                id = R.id.textLobby;
                                                                                                                                                ZMCommonTextView textLobby = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textLobby != null) {
                                                                                                                                                   id = R.id.txtSimuliveCountDownContent;
                                                                                                                                                   // Last lookup. Success leads straight to
                                                                                                                                                   // construction, with no further checks.
                                                                                                                                                   ZMCommonTextView txtSimuliveCountDownContent = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                   if (txtSimuliveCountDownContent != null) {
                                                                                                                                                      // Arguments follow the constructor's parameter
                                                                                                                                                      // order, which is also the lookup order. When adding
                                                                                                                                                      // a view, keep the field, parameter, assignment,
                                                                                                                                                      // lookup and argument in step, since type checks
                                                                                                                                                      // alone will not catch a shifted position among
                                                                                                                                                      // same-typed views.
                                                                                                                                                      return new ZmConfControlViewCenterCommonBinding(rootView, backstageOnAir, backstagePropmt, backstageText, backstageWatchWebinar, broadcastingVideoSignLanguageLabel, btnEnhancedMultiShare, btnStopCameraControl, btnSwitchToShare, constraintLayoutLeftBar, flowtop, flowtopleft, imgArchive, imgAudioBroadcasting, imgAudioWatermark, imgBandwidthLimit, imgGov, imgNDI, imgPersistentUnmute, imgRecordAnim, imgUnmuteBtn, imgViewApps, ivSimuliveCountTime, ivSimuliveCountTipClose, llSimuliveCountDownTip, panelBroadcastingVideo, panelCCLID, panelFocusMode, panelLiveStream, panelLobby, panelPaired, panelSimulive, panelSwitchShareSource, pollIndicator, presentingAvatar, presentingPropmt, shareInfo, shareUserAvatar, showInterpretationLanguage, showLanguageImg, showLanguageName, showMediaStreamContainer, showMeetingAIImg, showSignInterpretationLanguage, simuliveInfo, survivabilityMode, textCCLid, textLobby, txtSimuliveCountDownContent);
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the first view that was not found
      String resourceName = rootView.getResources().getResourceName(id);
      // getResourceName gives the full package:type/entry name, so in the imgGov example the
      // message ends with id/imgGov after the app's package. The NullPointerException propagates
      // to the caller of bind or inflate.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates the layout straight into parent and then binds against parent itself.
    * LayoutInflater.inflate with a non-null root and no attach flag attaches the new views to root
    * and returns root, so the discarded return value would be parent anyway. The lookups then
    * search all of parent's children, including any it held before.
    */
   @NonNull
   public static ZmConfControlViewCenterCommonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // A null parent throws NullPointerException with the message parent before any inflation
      // takes place.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // Calling inflate twice on the same parent adds a second copy of the layout's views.
         // Because lookups return the first child subtree that matches, the new binding would then
         // point at the first copy, not the new one.
         inflater.inflate(R.layout.zm_conf_control_view_center_common, parent);
         // Binding parent means getRoot on the result returns the caller's container, not a view
         // created by this call.
         return bind(parent);
      }
   }
}
