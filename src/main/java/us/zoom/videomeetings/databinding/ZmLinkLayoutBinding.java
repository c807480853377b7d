/*
 * Gives typed access to a LinearLayout-rooted layout with two ZMCommonTextView children. Each
 * inflate overload inflates the layout, adds it to the parent only when asked, and calls bind.
 * bind looks up btnPolicy and then txtMessage by id and stops at the first one missing.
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

public final class ZmLinkLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as ZMCommonTextView, so only that type's API is reachable through this field.
   */
  public final ZMCommonTextView btnPolicy;

  public final ZMCommonTextView txtMessage;

  private ZmLinkLayoutBinding(LinearLayout rootView, ZMCommonTextView btnPolicy,
      ZMCommonTextView txtMessage) {
    this.rootView = rootView;
    this.btnPolicy = btnPolicy;
    this.txtMessage = txtMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmLinkLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLinkLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, and attaching happens through addView, so the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmLinkLayoutBinding bind(View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnPolicy;
      // findChildViewById searches below the root, not the root itself, so a btnPolicy id on the
      // root would not be found.
      ZMCommonTextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException and never as the missing-view error.
      return new ZmLinkLayoutBinding((LinearLayout) rootView, btnPolicy, txtMessage);
    }
    // For example, if btnPolicy is present and txtMessage is absent, id still holds txtMessage,
    // and the message ends in id/txtMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
