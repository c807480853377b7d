/*
 * Gives typed access to the views of the zm_notification_group_detail layout, so callers do not
 * have to look each one up themselves. Both inflate overloads load the layout and pass its root to
 * bind. bind finds twenty-one child views by id and only then calls the private constructor, so
 * every public field is set and non-null. An absent view stops bind with a NullPointerException
 * that names the first missing id. A view of the wrong class fails in bind with a
 * ClassCastException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * The class is final and its constructor is private, so instances come only from bind, either
 * directly or through an inflate overload. No field is reassigned after construction.
 */
public final class ZmNotificationGroupDetailBinding implements ViewBinding {
  /**
   * This is the root passed to bind, stored as a LinearLayout. bind casts it only after every
   * child lookup has succeeded, so a missing child is reported before a wrong root type would be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose id matches the field's name. bind enforces the
   * declared type by a cast, so changing a view's class in the layout needs the same change here.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgAllMsg;

  @NonNull
  public final ImageView imgNotificationNo;

  @NonNull
  public final ImageView imgNotificationPrivate;

  /**
   * Typed as FrameLayout, so the view under R.id.leftButton must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ConstraintLayout panelAllMsg;

  @NonNull
  public final TextView panelAllMsgSubTitle;

  @NonNull
  public final TextView panelAllMsgTitle;

  /**
   * Typed as the ZMSettingsCategory widget, so the view under this id must be that class or one of
   * its subclasses.
   */
  @NonNull
  public final ZMSettingsCategory panelGroupNotification;

  @NonNull
  public final ConstraintLayout panelNoMsg;

  @NonNull
  public final TextView panelNoMsgSubTitle;

  @NonNull
  public final TextView panelNoMsgTitle;

  @NonNull
  public final ConstraintLayout panelPrivateMsg;

  @NonNull
  public final TextView panelPrivateMsgSubTitle;

  @NonNull
  public final TextView panelPrivateMsgTitle;

  @NonNull
  public final LinearLayout panelRestDefault;

  /**
   * Like panelGroupNotification, the view under this id must be a ZMIOSStyleTitlebarLayout or a
   * subclass of it.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtGroupNotificationDes;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Declared as a plain View, so any view class under R.id.viewRight is accepted. Only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewRight;

  /**
   * Only bind calls this constructor, and only with references it has already null-checked; that
   * check is what backs the NonNull annotations on the fields. The arguments are positional and
   * many share a type, so the order must match bind's call exactly: swapping two TextView
   * arguments would still compile.
   */
  private ZmNotificationGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull ImageView imgAllMsg,
      @NonNull ImageView imgNotificationNo, @NonNull ImageView imgNotificationPrivate,
      @NonNull FrameLayout leftButton, @NonNull ConstraintLayout panelAllMsg,
      @NonNull TextView panelAllMsgSubTitle, @NonNull TextView panelAllMsgTitle,
      @NonNull ZMSettingsCategory panelGroupNotification, @NonNull ConstraintLayout panelNoMsg,
      @NonNull TextView panelNoMsgSubTitle, @NonNull TextView panelNoMsgTitle,
      @NonNull ConstraintLayout panelPrivateMsg, @NonNull TextView panelPrivateMsgSubTitle,
      @NonNull TextView panelPrivateMsgTitle, @NonNull LinearLayout panelRestDefault,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtGroupNotificationDes,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.imgAllMsg = imgAllMsg;
    this.imgNotificationNo = imgNotificationNo;
    this.imgNotificationPrivate = imgNotificationPrivate;
    this.leftButton = leftButton;
    this.panelAllMsg = panelAllMsg;
    this.panelAllMsgSubTitle = panelAllMsgSubTitle;
    this.panelAllMsgTitle = panelAllMsgTitle;
    this.panelGroupNotification = panelGroupNotification;
    this.panelNoMsg = panelNoMsg;
    this.panelNoMsgSubTitle = panelNoMsgSubTitle;
    this.panelNoMsgTitle = panelNoMsgTitle;
    this.panelPrivateMsg = panelPrivateMsg;
    this.panelPrivateMsgSubTitle = panelPrivateMsgSubTitle;
    this.panelPrivateMsgTitle = panelPrivateMsgTitle;
    this.panelRestDefault = panelRestDefault;
    this.panelTitleBar = panelTitleBar;
    this.txtGroupNotificationDes = txtGroupNotificationDes;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, that is, the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ZmNotificationGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent-derived layout params, and the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNotificationGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it. Attaching is
    // left false and done by hand below, so the inflater returns the layout root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.zm_notification_group_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing child therefore still throws even though the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids and whose root is a LinearLayout.
   * Nothing is cached, so each call repeats every lookup and returns a new binding.
   */
  @NonNull
  public static ZmNotificationGroupDetailBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Lookups run in field-name order, and id is reassigned before each one, so after a break it
      // holds the id that failed. For example, if btnBack and btnClose are both absent, the
      // exception names only btnBack.
      id = R.id.btnBack;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns the
      // first match found among its children. Its generic result is cast to ImageButton on
      // assignment, so a view of another class with this id throws a ClassCastException here
      // instead of the NullPointerException below.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgAllMsg;
      ImageView imgAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgAllMsg == null) {
        break missingId;
      }

      id = R.id.imgNotificationNo;
      ImageView imgNotificationNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationNo == null) {
        break missingId;
      }

      id = R.id.imgNotificationPrivate;
      ImageView imgNotificationPrivate = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationPrivate == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelAllMsg;
      ConstraintLayout panelAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelAllMsg == null) {
        break missingId;
      }

      id = R.id.panelAllMsgSubTitle;
      TextView panelAllMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelAllMsgSubTitle == null) {
        break missingId;
      }

      id = R.id.panelAllMsgTitle;
      TextView panelAllMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelAllMsgTitle == null) {
        break missingId;
      }

      id = R.id.panelGroupNotification;
      ZMSettingsCategory panelGroupNotification = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupNotification == null) {
        break missingId;
      }

      id = R.id.panelNoMsg;
      ConstraintLayout panelNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoMsg == null) {
        break missingId;
      }

      id = R.id.panelNoMsgSubTitle;
      TextView panelNoMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelNoMsgSubTitle == null) {
        break missingId;
      }

      id = R.id.panelNoMsgTitle;
      TextView panelNoMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelNoMsgTitle == null) {
        break missingId;
      }

      id = R.id.panelPrivateMsg;
      ConstraintLayout panelPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateMsg == null) {
        break missingId;
      }

      id = R.id.panelPrivateMsgSubTitle;
      TextView panelPrivateMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateMsgSubTitle == null) {
        break missingId;
      }

      id = R.id.panelPrivateMsgTitle;
      TextView panelPrivateMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateMsgTitle == null) {
        break missingId;
      }

      id = R.id.panelRestDefault;
      LinearLayout panelRestDefault = ViewBindings.findChildViewById(rootView, id);
      if (panelRestDefault == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtGroupNotificationDes;
      TextView txtGroupNotificationDes = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupNotificationDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      // This is the last check. It is reached only when the twenty previous ids all resolved.
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all lookups. A root that is not a LinearLayout
      // but has every child still fails, with a ClassCastException.
      return new ZmNotificationGroupDetailBinding((LinearLayout) rootView, btnBack, btnClose,
          imgAllMsg, imgNotificationNo, imgNotificationPrivate, leftButton, panelAllMsg,
          panelAllMsgSubTitle, panelAllMsgTitle, panelGroupNotification, panelNoMsg,
          panelNoMsgSubTitle, panelNoMsgTitle, panelPrivateMsg, panelPrivateMsgSubTitle,
          panelPrivateMsgTitle, panelRestDefault, panelTitleBar, txtGroupNotificationDes, txtTitle,
          viewRight);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package:type/entry name, so a missing txtTitle gives a message ending in :id/txtTitle. The
    // local variable can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Whichever view is absent, the exception type is the same and no binding is returned, so a
    // partially filled binding never reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
