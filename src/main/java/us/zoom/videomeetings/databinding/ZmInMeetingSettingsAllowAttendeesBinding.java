/*
 * Binds the views of the zm_in_meeting_settings_allow_attendees layout to typed, non-null fields.
 * inflate builds the view tree from the layout resource, adds it to a parent only when asked, and
 * hands the root to bind. bind looks up each required child by id and either constructs the
 * binding or throws, naming the first id it could not find. The root LinearLayout is both
 * getRoot's result and the hostAllowAttendeesPanel field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * The constructor is private, so instances come only from bind, and bind builds one only after
 * every lookup has succeeded; no field is ever left null.
 */
public final class ZmInMeetingSettingsAllowAttendeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCheckedTextView chkAllowAttendeeRaiseHand;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field needs
   * no lookup and can never be reported missing.
   */
  @NonNull
  public final LinearLayout hostAllowAttendeesPanel;

  @NonNull
  public final ZMSettingsCategory optionAllowAttendeeRaiseHand;

  @NonNull
  public final ZMSettingsCategory panelAllowAttendeesChatWith;

  @NonNull
  public final ZMCommonTextView txtAllowAttendeeTo;

  @NonNull
  public final ZMCommonTextView txtAttendeesControlAccess;

  @NonNull
  public final ZMCommonTextView txtCurAttendeesPrivildge;

  private ZmInMeetingSettingsAllowAttendeesBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCheckedTextView chkAllowAttendeeRaiseHand,
      @NonNull LinearLayout hostAllowAttendeesPanel,
      @NonNull ZMSettingsCategory optionAllowAttendeeRaiseHand,
      @NonNull ZMSettingsCategory panelAllowAttendeesChatWith,
      @NonNull ZMCommonTextView txtAllowAttendeeTo,
      @NonNull ZMCommonTextView txtAttendeesControlAccess,
      @NonNull ZMCommonTextView txtCurAttendeesPrivildge) {
    this.rootView = rootView;
    this.chkAllowAttendeeRaiseHand = chkAllowAttendeeRaiseHand;
    this.hostAllowAttendeesPanel = hostAllowAttendeesPanel;
    this.optionAllowAttendeeRaiseHand = optionAllowAttendeeRaiseHand;
    this.panelAllowAttendeesChatWith = panelAllowAttendeesChatWith;
    this.txtAllowAttendeeTo = txtAllowAttendeeTo;
    this.txtAttendeesControlAccess = txtAttendeesControlAccess;
    this.txtCurAttendeesPrivildge = txtCurAttendeesPrivildge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInMeetingSettingsAllowAttendeesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInMeetingSettingsAllowAttendeesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_in_meeting_settings_allow_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmInMeetingSettingsAllowAttendeesBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookups run in field order. The first null ends the block while id still holds that view's
    // id, so each call reports only one missing view.
    missingId: {
      id = R.id.chkAllowAttendeeRaiseHand;
      ZMCheckedTextView chkAllowAttendeeRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowAttendeeRaiseHand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout hostAllowAttendeesPanel = (LinearLayout) rootView;

      id = R.id.optionAllowAttendeeRaiseHand;
      ZMSettingsCategory optionAllowAttendeeRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowAttendeeRaiseHand == null) {
        break missingId;
      }

      id = R.id.panelAllowAttendeesChatWith;
      ZMSettingsCategory panelAllowAttendeesChatWith = ViewBindings.findChildViewById(rootView, id);
      if (panelAllowAttendeesChatWith == null) {
        break missingId;
      }

      id = R.id.txtAllowAttendeeTo;
      ZMCommonTextView txtAllowAttendeeTo = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowAttendeeTo == null) {
        break missingId;
      }

      id = R.id.txtAttendeesControlAccess;
      ZMCommonTextView txtAttendeesControlAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendeesControlAccess == null) {
        break missingId;
      }

      id = R.id.txtCurAttendeesPrivildge;
      ZMCommonTextView txtCurAttendeesPrivildge = ViewBindings.findChildViewById(rootView, id);
      if (txtCurAttendeesPrivildge == null) {
        break missingId;
      }

      return new ZmInMeetingSettingsAllowAttendeesBinding((LinearLayout) rootView,
          chkAllowAttendeeRaiseHand, hostAllowAttendeesPanel, optionAllowAttendeeRaiseHand,
          panelAllowAttendeesChatWith, txtAllowAttendeeTo, txtAttendeesControlAccess,
          txtCurAttendeesPrivildge);
    }
    // getResourceName yields package:type/entry. For example, a missing
    // optionAllowAttendeeRaiseHand gives a message ending in id/optionAllowAttendeeRaiseHand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
