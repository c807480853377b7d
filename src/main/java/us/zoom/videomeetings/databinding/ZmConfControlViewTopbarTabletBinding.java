/*
 * Gives typed access to the views of the tablet top bar layout. Either inflate method builds the
 * tree from zm_conf_control_view_topbar_tablet and passes its root to bind. bind looks up each
 * required child by ID in a fixed order and only then calls the private constructor. The root must
 * be a ConstraintLayout and is exposed both through getRoot and as topbar. If any child is absent,
 * bind throws and produces no binding, so an instance never holds a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Only bind can create an instance, because the constructor is private, so no instance can hold
 * views that were not checked.
 */
public final class ZmConfControlViewTopbarTabletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnLeave;

  public final Button btnQA;

  public final LinearLayout center;

  public final ImageView dropDown;

  public final ImageView encryption;

  public final ImageView imgAudioSource;

  public final ImageView imgMinimize;

  public final LinearLayout left;

  public final LinearLayout meetingTitle;

  public final LinearLayout right;

  public final FrameLayout rlQa;

  /**
   * Same instance as rootView: bind assigns it by casting the root, not by an ID lookup.
   */
  public final ConstraintLayout topbar;

  public final ZMCommonTextView txtCountdown;

  public final ZMCommonTextView txtMeetingNumber;

  public final ZMCommonTextView txtQAOpenNumber;

  public final ZMCommonTextView txtTimer;

  /**
   * Assigns references only; all null checks were already done in bind.
   */
  private ZmConfControlViewTopbarTabletBinding(ConstraintLayout rootView,
      Button btnLeave, Button btnQA, LinearLayout center,
      ImageView dropDown, ImageView encryption, ImageView imgAudioSource,
      ImageView imgMinimize, LinearLayout left,
      LinearLayout meetingTitle, LinearLayout right,
      FrameLayout rlQa, ConstraintLayout topbar,
      ZMCommonTextView txtCountdown, ZMCommonTextView txtMeetingNumber,
      ZMCommonTextView txtQAOpenNumber, ZMCommonTextView txtTimer) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnQA = btnQA;
    this.center = center;
    this.dropDown = dropDown;
    this.encryption = encryption;
    this.imgAudioSource = imgAudioSource;
    this.imgMinimize = imgMinimize;
    this.left = left;
    this.meetingTitle = meetingTitle;
    this.right = right;
    this.rlQa = rlQa;
    this.topbar = topbar;
    this.txtCountdown = txtCountdown;
    this.txtMeetingNumber = txtMeetingNumber;
    this.txtQAOpenNumber = txtQAOpenNumber;
    this.txtTimer = txtTimer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout attributes of the root get no parent to build params from, and
   * the view is left unattached for the caller to place.
   */
  public static ZmConfControlViewTopbarTabletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmConfControlViewTopbarTabletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs; a non-null parent still yields matching layout params.
    View root = inflater.inflate(R.layout.zm_conf_control_view_topbar_tablet, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. It throws ClassCastException if rootView
   * is not a ConstraintLayout or if a found view has a different class than its field.
   */
  public static ZmConfControlViewTopbarTabletBinding bind(View rootView) {
    int id;
    // Every failed check breaks here to the throw below, with id left at the missing view. Lookups
    // run top to bottom, so if both btnLeave and txtTimer are absent, the message names btnLeave.
    missingId: {
      id = R.id.btnLeave;
      // Returns null when no descendant of the root has this ID; the root itself is never matched.
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnQA;
      Button btnQA = ViewBindings.findChildViewById(rootView, id);
      if (btnQA == null) {
        break missingId;
      }

      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.encryption;
      ImageView encryption = ViewBindings.findChildViewById(rootView, id);
      if (encryption == null) {
        break missingId;
      }

      id = R.id.imgAudioSource;
      ImageView imgAudioSource = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioSource == null) {
        break missingId;
      }

      id = R.id.imgMinimize;
      ImageView imgMinimize = ViewBindings.findChildViewById(rootView, id);
      if (imgMinimize == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      LinearLayout meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlQa;
      FrameLayout rlQa = ViewBindings.findChildViewById(rootView, id);
      if (rlQa == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, and id is left unchanged because nothing
      // can be missing at this step.
      ConstraintLayout topbar = (ConstraintLayout) rootView;

      id = R.id.txtCountdown;
      ZMCommonTextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdown == null) {
        break missingId;
      }

      id = R.id.txtMeetingNumber;
      ZMCommonTextView txtMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingNumber == null) {
        break missingId;
      }

      id = R.id.txtQAOpenNumber;
      ZMCommonTextView txtQAOpenNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtQAOpenNumber == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      ZMCommonTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ZmConfControlViewTopbarTabletBinding((ConstraintLayout) rootView, btnLeave, btnQA,
          center, dropDown, encryption, imgAudioSource, imgMinimize, left, meetingTitle, right,
          rlQa, topbar, txtCountdown, txtMeetingNumber, txtQAOpenNumber, txtTimer);
    }
    // Looks up the package-qualified name of the ID that failed, so the message names the view as
    // written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
