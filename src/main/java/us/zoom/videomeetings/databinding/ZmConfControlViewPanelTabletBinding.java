/*
 * Gives typed, checked access to the children of the tablet meeting control panel layout. Either
 * inflate method builds the view tree and passes its root to bind. bind finds each required child
 * by ID in a fixed order and only then calls the private constructor. The root must be a
 * ConstraintLayout; it is returned by getRoot and also stored as mainControlConstraintLayout. If
 * any child is absent, bind throws rather than returning a partly filled binding, so every public
 * field of an existing instance is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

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
import com.belrozo.videobox.conference.ui.view.ZmTabletMeetingBottomControlLayout;

import us.zoom.component.businessline.meeting.feature.reaction.boom.view.ZmBoomReactionView;
import us.zoom.meeting.advisory.view.AdvisoryMessageDisplayContainer;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, because the constructor is private; all fields are final and stay
 * bound to one inflated tree.
 */
public final class ZmConfControlViewPanelTabletBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object as mainControlConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AdvisoryMessageDisplayContainer advisoryMessageCenterContainer;

  public final ZMTextButton appsIndicator;

  public final CardView appsIndicatorContainer;

  public final Barrier barrier2;

  public final ZmBoomReactionView boomReactionView;

  public final ZmTabletMeetingBottomControlLayout bottomControlPanel;

  public final Button btnBackToCall;

  public final Button btnCancelLeaveMeeting;

  public final ZMTextButton btnControlCamera;

  public final FrameLayout btnShareCamera;

  public final ZmBulletEmojiView bulletEmojiView;

  public final ConstraintLayout constraintLayoutBottomContainer;

  public final ZmOldFloatingReactionView floatingReactionView;

  public final ImageView imgAudioConnect;

  public final AppCompatImageView ivToolbarExpand;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references in the layout.
   */
  public final Group leaveCancelGroup;

  /**
   * Filled by casting the root, not by an ID lookup, so it is the same instance that getRoot
   * returns.
   */
  public final ConstraintLayout mainControlConstraintLayout;

  public final ConstraintLayout nonDriveMode;

  public final Space notifySpace;

  public final ConstraintLayout panelAudioConnecting;

  public final View placehoder;

  public final LinearLayout switchCameraForTabletCameraShare;

  public final ZMTipLayer tipLayer;

  public final ZMCommonTextView txtAudioConnect;

  public final ZMCommonTextView txtAudioShareInfo;

  public final ZMCommonTextView txtInBackstageHint;

  public final ZMCommonTextView txtStartingRecord;

  public final ZMCommonTextView txtVideoBroadcastingHint;

  public final ZmEmojiReactionSendingPanel webinarEmojiSendingPanel;

  public final AppCompatImageView zappEntrance;

  /**
   * Only stores references; bind has already null-checked every argument before this runs.
   */
  private ZmConfControlViewPanelTabletBinding(ConstraintLayout rootView,
      AdvisoryMessageDisplayContainer advisoryMessageCenterContainer,
      ZMTextButton appsIndicator, CardView appsIndicatorContainer,
      Barrier barrier2, ZmBoomReactionView boomReactionView,
      ZmTabletMeetingBottomControlLayout bottomControlPanel,
      Button btnBackToCall, Button btnCancelLeaveMeeting,
      ZMTextButton btnControlCamera, FrameLayout btnShareCamera,
      ZmBulletEmojiView bulletEmojiView,
      ConstraintLayout constraintLayoutBottomContainer,
      ZmOldFloatingReactionView floatingReactionView, ImageView imgAudioConnect,
      AppCompatImageView ivToolbarExpand, Group leaveCancelGroup,
      ConstraintLayout mainControlConstraintLayout,
      ConstraintLayout nonDriveMode, Space notifySpace,
      ConstraintLayout panelAudioConnecting, View placehoder,
      LinearLayout switchCameraForTabletCameraShare, ZMTipLayer tipLayer,
      ZMCommonTextView txtAudioConnect, ZMCommonTextView txtAudioShareInfo,
      ZMCommonTextView txtInBackstageHint, ZMCommonTextView txtStartingRecord,
      ZMCommonTextView txtVideoBroadcastingHint,
      ZmEmojiReactionSendingPanel webinarEmojiSendingPanel,
      AppCompatImageView zappEntrance) {
    this.rootView = rootView;
    this.advisoryMessageCenterContainer = advisoryMessageCenterContainer;
    this.appsIndicator = appsIndicator;
    this.appsIndicatorContainer = appsIndicatorContainer;
    this.barrier2 = barrier2;
    this.boomReactionView = boomReactionView;
    this.bottomControlPanel = bottomControlPanel;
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
    this.switchCameraForTabletCameraShare = switchCameraForTabletCameraShare;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML layout attributes of the root have no parent to build layout
   * params from. The new view is also left unattached, and the caller must add getRoot() to a
   * hierarchy itself.
   */
  public static ZmConfControlViewPanelTabletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs on it and
   * a null parent throws NullPointerException.
   */
  public static ZmConfControlViewPanelTabletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than
    // parent, which bind needs. A non-null parent still supplies matching layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.zm_conf_control_view_panel_tablet, parent, false);
    if (attachToParent) {
      // The tree is complete before it joins parent; bind runs on the same root whether or not it
      // was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one built by inflate. rootView
   * must be a ConstraintLayout or the casts below throw ClassCastException.
   */
  public static ZmConfControlViewPanelTabletBinding bind(View rootView) {
    // Always holds the ID currently being looked up; after a break it still names the missing
    // view, which the throw after the block reports.
    int id;
    // Each failed null check breaks out to the throw at the end; only a pass in which every view
    // is found reaches the return inside. Lookups run top to bottom, so with both
    // advisoryMessageCenterContainer and zapp_entrance absent, the message names
    // advisoryMessageCenterContainer.
    missingId: {
      id = R.id.advisoryMessageCenterContainer;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the ID. The result is cast to the declared type, so a view of another class
      // under this ID throws ClassCastException here.
      AdvisoryMessageDisplayContainer advisoryMessageCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (advisoryMessageCenterContainer == null) {
        break missingId;
      }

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
      ZmTabletMeetingBottomControlLayout bottomControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlPanel == null) {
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

      id = R.id.leaveCancelGroup;
      Group leaveCancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaveCancelGroup == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is taken by cast. id is not updated
      // because no view can be missing at this step.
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

      id = R.id.placehoder;
      View placehoder = ViewBindings.findChildViewById(rootView, id);
      if (placehoder == null) {
        break missingId;
      }

      id = R.id.switchCameraForTabletCameraShare;
      LinearLayout switchCameraForTabletCameraShare = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraForTabletCameraShare == null) {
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

      id = R.id.zapp_entrance;
      AppCompatImageView zappEntrance = ViewBindings.findChildViewById(rootView, id);
      if (zappEntrance == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root goes in twice, as rootView and as
      // mainControlConstraintLayout.
      return new ZmConfControlViewPanelTabletBinding((ConstraintLayout) rootView,
          advisoryMessageCenterContainer, appsIndicator, appsIndicatorContainer, barrier2,
          boomReactionView, bottomControlPanel, btnBackToCall, btnCancelLeaveMeeting,
          btnControlCamera, btnShareCamera, bulletEmojiView, constraintLayoutBottomContainer,
          floatingReactionView, imgAudioConnect, ivToolbarExpand, leaveCancelGroup,
          mainControlConstraintLayout, nonDriveMode, notifySpace, panelAudioConnecting, placehoder,
          switchCameraForTabletCameraShare, tipLayer, txtAudioConnect, txtAudioShareInfo,
          txtInBackstageHint, txtStartingRecord, txtVideoBroadcastingHint,
          webinarEmojiSendingPanel, zappEntrance);
    }
    // Converts the numeric ID into its full resource name, in package:id/name form, for the
    // message; getResourceName throws Resources.NotFoundException if the resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time, never as a null field discovered
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
