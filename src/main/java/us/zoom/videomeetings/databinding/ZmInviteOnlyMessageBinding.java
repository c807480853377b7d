/*
 * Gives typed access to the views of the zm_invite_only_message layout: a LinearLayout root with
 * back and copy buttons, a title bar panel and three text views. Both inflate overloads build the
 * tree and pass it to bind. bind looks up the six children in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmInviteOnlyMessageBinding implements ViewBinding {
  /**
   * Root of the layout, set by the cast in bind and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final RelativeLayout panelTitleBar;

  @NonNull
  public final ZMCommonTextView txtInviteIndication;

  @NonNull
  public final ZMCommonTextView txtMeetingNumber;

  @NonNull
  public final ZMCommonTextView txtTitle;

  @NonNull
  public static ZmInviteOnlyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInviteOnlyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs to
    // search and cast; attaching is done afterwards with addView. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_invite_only_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, once every child view has been found.
   */
  private ZmInviteOnlyMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCopy, @NonNull RelativeLayout panelTitleBar,
      @NonNull ZMCommonTextView txtInviteIndication, @NonNull ZMCommonTextView txtMeetingNumber,
      @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.panelTitleBar = panelTitleBar;
    this.txtInviteIndication = txtInviteIndication;
    this.txtMeetingNumber = txtMeetingNumber;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ZmInviteOnlyMessageBinding bind(@NonNull View rootView) {
    // On a break, id still holds the id whose lookup returned null. For example, if btnBack and
    // btnCopy exist but panelTitleBar does not, the exception names panelTitleBar and the three
    // text views are never searched.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      RelativeLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtInviteIndication;
      ZMCommonTextView txtInviteIndication = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteIndication == null) {
        break missingId;
      }

      id = R.id.txtMeetingNumber;
      ZMCommonTextView txtMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingNumber == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ZmInviteOnlyMessageBinding((LinearLayout) rootView, btnBack, btnCopy, panelTitleBar,
          txtInviteIndication, txtMeetingNumber, txtTitle);
    }
    // The id is resolved to its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
