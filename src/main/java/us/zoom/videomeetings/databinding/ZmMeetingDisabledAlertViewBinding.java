/*
 * Gives typed access to the zm_meeting_disabled_alert_view layout: a LinearLayout root and one
 * required text view inside it. The inflate overloads create the tree and pass it to bind. A
 * missing text view ends binding with a NullPointerException that names its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMeetingDisabledAlertViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llDisabledAlert;

  public final ZMCommonTextView txtDisabledAlert;

  private ZmMeetingDisabledAlertViewBinding(LinearLayout rootView, LinearLayout llDisabledAlert,
      ZMCommonTextView txtDisabledAlert) {
    this.rootView = rootView;
    this.llDisabledAlert = llDisabledAlert;
    this.txtDisabledAlert = txtDisabledAlert;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmMeetingDisabledAlertViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmMeetingDisabledAlertViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_meeting_disabled_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmMeetingDisabledAlertViewBinding bind(View rootView) {
    // On a missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The LinearLayout exposed as llDisabledAlert is the root itself, so it needs no lookup or
      // null check, and both fields refer to the same object. A root of another type throws
      // ClassCastException here.
      LinearLayout llDisabledAlert = (LinearLayout) rootView;

      id = R.id.txtDisabledAlert;
      // The only child lookup; binding succeeds or fails on this view alone.
      ZMCommonTextView txtDisabledAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtDisabledAlert == null) {
        break missingId;
      }

      return new ZmMeetingDisabledAlertViewBinding((LinearLayout) rootView, llDisabledAlert,
          txtDisabledAlert);
    }
    // Reached only through the break above, so id always holds the text view's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
