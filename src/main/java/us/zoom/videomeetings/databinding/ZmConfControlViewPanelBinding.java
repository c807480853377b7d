/*
 * Binds a control panel layout whose root is a ConstraintLayout to thirty-one typed child
 * references: buttons, text views, reaction views, two bottom control layouts, nested constraint
 * layouts and constraint helpers. The inflate overloads create the view tree and pass its root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind checks that every
 * child exists with the expected class before the private constructor stores it. A layout missing
 * any one of them cannot be bound at all. Callers therefore can read every public field without
 * null checks, and the references never change after construction.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.reaction.ZmBulletEmojiView;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;
import com.belrozo.videobox.confapp.meeting.reaction.floating.ZmOldFloatingReactionView;
import com.belrozo.videobox.conference.ui.view.ZmMobileMeetingBottomControlLayout;
import com.belrozo.videobox.conference.ui.view.bottomui.ZmRecycleMobileMeetingBottomControlLayout;

import us.zoom.component.businessline.meeting.feature.reaction.boom.view.ZmBoomReactionView;
import us.zoom.meeting.advisory.view.AdvisoryMessageDisplayContainer;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmConfControlViewPanelBinding implements ViewBinding {
   /**
    * Private and returned by getRoot. It is the same object as mainControlConstraintLayout, since
    * bind passes the cast root for both.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AdvisoryMessageDisplayContainer advisoryMessageCenterContainer;
   /**
    * Barriers are ConstraintLayout helpers that draw nothing but are still views with ids. This
    * one and barrier2 must exist in the layout or bind throws.
    */
   @NonNull
   public final Barrier advisoryMessageCenterContainerBarrier;
   /**
    * Field names are camelCase forms of the layout ids: the id apps_indicator becomes
    * appsIndicator, and apps_indicator_container becomes appsIndicatorContainer. Renaming an id in
    * the layout therefore renames the field.
    */
   @NonNull
   public final ZMTextButton appsIndicator;
   @NonNull
   public final CardView appsIndicatorContainer;
   @NonNull
   public final Barrier barrier2;
   @NonNull
   public final ZmBoomReactionView boomReactionView;
   /**
    * This panel and bottomControlPanelNew are both required at bind time. The layout must contain
    * both, whichever one is shown at run time.
    */
   @NonNull
   public final ZmMobileMeetingBottomControlLayout bottomControlPanel;
   @NonNull
   public final ZmRecycleMobileMeetingBottomControlLayout bottomControlPanelNew;
   @NonNull
   public final Button btnBackToCall;
   @NonNull
   public final Button btnCancelLeaveMeeting;
   @NonNull
   public final ZMTextButton btnControlCamera;
   @NonNull
   public final FrameLayout btnShareCamera;
   @NonNull
   public final ZmBulletEmojiView bulletEmojiView;
   @NonNull
   public final ConstraintLayout constraintLayoutBottomContainer;
   @NonNull
   public final ZmOldFloatingReactionView floatingReactionView;
   @NonNull
   public final ImageView imgAudioConnect;
   @NonNull
   public final AppCompatImageView ivToolbarExpand;
   /**
    * A ConstraintLayout Group passes visibility changes on to the views it references. Setting
    * visibility on this one field affects several children of the root together.
    */
   @NonNull
   public final Group leaveCancelGroup;
   /**
    * Holds the root itself rather than a child. Any changes made through it and through getRoot
    * act on one view.
    */
   @NonNull
   public final ConstraintLayout mainControlConstraintLayout;
   @NonNull
   public final ConstraintLayout nonDriveMode;
   /**
    * Space is an invisible view used only for layout, yet it is required here like any visible
    * child.
    */
   @NonNull
   public final Space notifySpace;
   @NonNull
   public final ConstraintLayout panelAudioConnecting;
   /**
    * Typed as plain View, so callers get no subclass methods through it. The field and id keep the
    * spelling placehoder, which must match the layout exactly.
    */
   @NonNull
   public final View placehoder;
   @NonNull
   public final ZMTipLayer tipLayer;
   @NonNull
   public final ZMCommonTextView txtAudioConnect;
   @NonNull
   public final ZMCommonTextView txtAudioShareInfo;
   @NonNull
   public final ZMCommonTextView txtInBackstageHint;
   @NonNull
   public final ZMCommonTextView txtStartingRecord;
   @NonNull
   public final ZMCommonTextView txtVideoBroadcastingHint;
   @NonNull
   public final ZmEmojiReactionSendingPanel webinarEmojiSendingPanel;
   @NonNull
   public final AppCompatImageView zappEntrance;

   /**
    * Private, so only bind creates instances, and only after all thirty lookups have returned
    * non-null views. The constructor performs no checks of its own.
    */
   private ZmConfControlViewPanelBinding(@NonNull ConstraintLayout rootView,
         @NonNull AdvisoryMessageDisplayContainer advisoryMessageCenterContainer,
         @NonNull Barrier advisoryMessageCenterContainerBarrier,
         @NonNull ZMTextButton appsIndicator,
         @NonNull CardView appsIndicatorContainer,
         @NonNull Barrier barrier2,
         @NonNull ZmBoomReactionView boomReactionView,
         @NonNull ZmMobileMeetingBottomControlLayout bottomControlPanel,
         @NonNull ZmRecycleMobileMeetingBottomControlLayout bottomControlPanelNew,
         @NonNull Button btnBackToCall,
         @NonNull Button btnCancelLeaveMeeting,
         @NonNull ZMTextButton btnControlCamera,
         @NonNull FrameLayout btnShareCamera,
         @NonNull ZmBulletEmojiView bulletEmojiView,
         @NonNull ConstraintLayout constraintLayoutBottomContainer,
         @NonNull ZmOldFloatingReactionView floatingReactionView,
         @NonNull ImageView imgAudioConnect,
         @NonNull AppCompatImageView ivToolbarExpand,
         @NonNull Group leaveCancelGroup,
         @NonNull ConstraintLayout mainControlConstraintLayout,
         @NonNull ConstraintLayout nonDriveMode,
         @NonNull Space notifySpace,
         @NonNull ConstraintLayout panelAudioConnecting,
         @NonNull View placehoder,
         @NonNull ZMTipLayer tipLayer,
         @NonNull ZMCommonTextView txtAudioConnect,
         @NonNull ZMCommonTextView txtAudioShareInfo,
         @NonNull ZMCommonTextView txtInBackstageHint,
         @NonNull ZMCommonTextView txtStartingRecord,
         @NonNull ZMCommonTextView txtVideoBroadcastingHint,
         @NonNull ZmEmojiReactionSendingPanel webinarEmojiSendingPanel,
         @NonNull AppCompatImageView zappEntrance) {
      this.rootView = rootView;
      this.advisoryMessageCenterContainer = advisoryMessageCenterContainer;
      this.advisoryMessageCenterContainerBarrier = advisoryMessageCenterContainerBarrier;
      this.appsIndicator = appsIndicator;
      this.appsIndicatorContainer = appsIndicatorContainer;
      this.barrier2 = barrier2;
      this.boomReactionView = boomReactionView;
      this.bottomControlPanel = bottomControlPanel;
      this.bottomControlPanelNew = bottomControlPanelNew;
      this.btnBackToCall = btnBackToCall;
      this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
      this.btnControlCamera = btnControlCamera;
      this.btnShareCamera = btnShareCamera;
      this.bulletEmojiView = bulletEmojiView;
      this.constraintLayoutBottomContainer = constraintLayoutBottomContainer;
      this.floatingReactionView = floatingReactionView;
      this.imgAudioConnect = imgAudioConnect;
      this.ivToolbarExpand = ivToolbarExpand;
      this.leaveCancelGroup = leaveCancelGroup;
      this.mainControlConstraintLayout = mainControlConstraintLayout;
      this.nonDriveMode = nonDriveMode;
      this.notifySpace = notifySpace;
      this.panelAudioConnecting = panelAudioConnecting;
      this.placehoder = placehoder;
      this.tipLayer = tipLayer;
      this.txtAudioConnect = txtAudioConnect;
      this.txtAudioShareInfo = txtAudioShareInfo;
      this.txtInBackstageHint = txtInBackstageHint;
      this.txtStartingRecord = txtStartingRecord;
      this.txtVideoBroadcastingHint = txtVideoBroadcastingHint;
      this.webinarEmojiSendingPanel = webinarEmojiSendingPanel;
      this.zappEntrance = zappEntrance;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmConfControlViewPanelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ZmConfControlViewPanelBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches directly; the root is added to parent afterwards when requested.
      // This way parent can still supply layout params, and bind always receives the layout root
      // rather than parent. attachToParent true with a null parent throws NullPointerException
      // from addView.
      View root = inflater.inflate(R.layout.zm_conf_control_view_panel, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ZmConfControlViewPanelBinding bind(@NonNull View rootView) {
      // Looks up every required child; the first one missing is reported by its resource name.
      int id;
      // Each step stores the id in the shared variable before searching. A break out of this
      // labeled block therefore carries the failing id down to the error message, and only the
      // first absent view in this sequence is named.
      missingId: {
         id = R.id.advisoryMessageCenterContainer;
         // findChildViewById searches below the root and returns null when no descendant has the
         // id. Its generic result is cast to the declared type, so a view of the wrong class
         // throws ClassCastException here instead of reaching the null check.
         AdvisoryMessageDisplayContainer advisoryMessageCenterContainer = ViewBindings.findChildViewById(rootView, id);
         if (advisoryMessageCenterContainer == null) {
            break missingId;
         }

         id = R.id.advisoryMessageCenterContainerBarrier;
         Barrier advisoryMessageCenterContainerBarrier = ViewBindings.findChildViewById(rootView, id);
         if (advisoryMessageCenterContainerBarrier == null) {
            break missingId;
         }

         // The resource id is snake_case while the variable is camelCase. A missing view is
         // reported by the resource name, so the message shows apps_indicator, not appsIndicator.
         id = R.id.apps_indicator;
         ZMTextButton appsIndicator = ViewBindings.findChildViewById(rootView, id);
         if (appsIndicator == null) {
            break missingId;
         }

         id = R.id.apps_indicator_container;
         CardView appsIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
         if (appsIndicatorContainer == null) {
            break missingId;
         }

         id = R.id.barrier2;
         Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
         if (barrier2 == null) {
            break missingId;
         }

         id = R.id.boomReactionView;
         ZmBoomReactionView boomReactionView = ViewBindings.findChildViewById(rootView, id);
         if (boomReactionView == null) {
            break missingId;
         }

         id = R.id.bottomControlPanel;
         ZmMobileMeetingBottomControlLayout bottomControlPanel = ViewBindings.findChildViewById(rootView, id);
         if (bottomControlPanel == null) {
            break missingId;
         }

         // Looked up in addition to bottomControlPanel. If the layout drops either one, binding
         // fails even when the other is present.
         id = R.id.bottomControlPanelNew;
         ZmRecycleMobileMeetingBottomControlLayout bottomControlPanelNew = ViewBindings.findChildViewById(rootView, id);
         if (bottomControlPanelNew == null) {
            break missingId;
         }

         id = R.id.btn_back_to_call;
         Button btnBackToCall = ViewBindings.findChildViewById(rootView, id);
         if (btnBackToCall == null) {
            break missingId;
         }

         id = R.id.btnCancelLeaveMeeting;
         Button btnCancelLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
         if (btnCancelLeaveMeeting == null) {
            break missingId;
         }

         id = R.id.btnControlCamera;
         ZMTextButton btnControlCamera = ViewBindings.findChildViewById(rootView, id);
         if (btnControlCamera == null) {
            break missingId;
         }

         id = R.id.btnShareCamera;
         FrameLayout btnShareCamera = ViewBindings.findChildViewById(rootView, id);
         if (btnShareCamera == null) {
            break missingId;
         }

         id = R.id.bulletEmojiView;
         ZmBulletEmojiView bulletEmojiView = ViewBindings.findChildViewById(rootView, id);
         if (bulletEmojiView == null) {
            break missingId;
         }

         id = R.id.constraintLayoutBottomContainer;
         ConstraintLayout constraintLayoutBottomContainer = ViewBindings.findChildViewById(rootView, id);
         if (constraintLayoutBottomContainer == null) {
            break missingId;
         }

         id = R.id.floatingReactionView;
         ZmOldFloatingReactionView floatingReactionView = ViewBindings.findChildViewById(rootView, id);
         if (floatingReactionView == null) {
            break missingId;
         }

         id = R.id.imgAudioConnect;
         ImageView imgAudioConnect = ViewBindings.findChildViewById(rootView, id);
         if (imgAudioConnect == null) {
            break missingId;
         }

         id = R.id.ivToolbarExpand;
         AppCompatImageView ivToolbarExpand = ViewBindings.findChildViewById(rootView, id);
         if (ivToolbarExpand == null) {
            break missingId;
         }

         // Groups are helper views with ids, so a layout that removes this Group fails here with
         // the leaveCancelGroup resource name.
         id = R.id.leaveCancelGroup;
         Group leaveCancelGroup = ViewBindings.findChildViewById(rootView, id);
         if (leaveCancelGroup == null) {
            break missingId;
         }

         // The root is not searched for, because findChildViewById looks only at descendants. A
         // root that is not a ConstraintLayout throws ClassCastException here, after the eighteen
         // earlier lookups have passed.
         ConstraintLayout mainControlConstraintLayout = (ConstraintLayout) rootView;

         id = R.id.nonDriveMode;
         ConstraintLayout nonDriveMode = ViewBindings.findChildViewById(rootView, id);
         if (nonDriveMode == null) {
            break missingId;
         }

         id = R.id.notifySpace;
         Space notifySpace = ViewBindings.findChildViewById(rootView, id);
         if (notifySpace == null) {
            break missingId;
         }

         id = R.id.panelAudioConnecting;
         ConstraintLayout panelAudioConnecting = ViewBindings.findChildViewById(rootView, id);
         if (panelAudioConnecting == null) {
            break missingId;
         }

         // Assigned to plain View, so a view of any class with this id passes. Only its absence
         // fails.
         id = R.id.placehoder;
         View placehoder = ViewBindings.findChildViewById(rootView, id);
         if (placehoder == null) {
            break missingId;
         }

         id = R.id.tipLayer;
         ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
         if (tipLayer == null) {
            break missingId;
         }

         id = R.id.txtAudioConnect;
         ZMCommonTextView txtAudioConnect = ViewBindings.findChildViewById(rootView, id);
         if (txtAudioConnect == null) {
            break missingId;
         }

         id = R.id.txtAudioShareInfo;
         ZMCommonTextView txtAudioShareInfo = ViewBindings.findChildViewById(rootView, id);
         if (txtAudioShareInfo == null) {
            break missingId;
         }

         id = R.id.txtInBackstageHint;
         ZMCommonTextView txtInBackstageHint = ViewBindings.findChildViewById(rootView, id);
         if (txtInBackstageHint == null) {
            break missingId;
         }

         id = R.id.txtStartingRecord;
         ZMCommonTextView txtStartingRecord = ViewBindings.findChildViewById(rootView, id);
         if (txtStartingRecord == null) {
            break missingId;
         }

         id = R.id.txtVideoBroadcastingHint;
         ZMCommonTextView txtVideoBroadcastingHint = ViewBindings.findChildViewById(rootView, id);
         if (txtVideoBroadcastingHint == null) {
            break missingId;
         }

         id = R.id.webinarEmojiSendingPanel;
         ZmEmojiReactionSendingPanel webinarEmojiSendingPanel = ViewBindings.findChildViewById(rootView, id);
         if (webinarEmojiSendingPanel == null) {
            break missingId;
         }

         // The last lookup. If several views are missing, this one is never the reported one
         // unless all the others exist.
         id = R.id.zapp_entrance;
         AppCompatImageView zappEntrance = ViewBindings.findChildViewById(rootView, id);
         if (zappEntrance == null) {
            break missingId;
         }

         // Reached only after all thirty lookups succeeded. The root is passed twice, once as
         // rootView and once as mainControlConstraintLayout, so both refer to the same
         // ConstraintLayout.
         return new ZmConfControlViewPanelBinding((ConstraintLayout) rootView,
             advisoryMessageCenterContainer, advisoryMessageCenterContainerBarrier, appsIndicator,
             appsIndicatorContainer, barrier2, boomReactionView, bottomControlPanel, bottomControlPanelNew,
             btnBackToCall, btnCancelLeaveMeeting, btnControlCamera, btnShareCamera, bulletEmojiView,
             constraintLayoutBottomContainer, floatingReactionView, imgAudioConnect, ivToolbarExpand,
             leaveCancelGroup, mainControlConstraintLayout, nonDriveMode, notifySpace,
             panelAudioConnecting, placehoder, tipLayer, txtAudioConnect, txtAudioShareInfo,
             txtInBackstageHint, txtStartingRecord, txtVideoBroadcastingHint, webinarEmojiSendingPanel,
             zappEntrance);
      }
      // Converts the failing id to its full resource name. A layout without tipLayer gives a
      // message ending in id/tipLayer, and the NullPointerException reaches whoever called bind or
      // inflate.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
