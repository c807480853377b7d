/*
 * Binds the meeting-number and vanity-URL text views of the zm_pmi_meeting_context_menu_title
 * layout, which has a LinearLayout as its root. Both inflate overloads produce the layout's own
 * root and delegate to bind, which returns a binding only when both views are present.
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

public final class ZmPmiMeetingContextMenuTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ZMCommonTextView txtMeetingNo;

  public final ZMCommonTextView txtVanityURL;

  public static ZmPmiMeetingContextMenuTitleBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the caller receives a detached view and must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  public static ZmPmiMeetingContextMenuTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_pmi_meeting_context_menu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPmiMeetingContextMenuTitleBinding bind(View rootView) {
    int id;
    // txtMeetingNo is checked first, so if both views are absent the error names txtMeetingNo.
    missingId: {
      id = R.id.txtMeetingNo;
      ZMCommonTextView txtMeetingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingNo == null) {
        break missingId;
      }

      id = R.id.txtVanityURL;
      ZMCommonTextView txtVanityURL = ViewBindings.findChildViewById(rootView, id);
      if (txtVanityURL == null) {
        break missingId;
      }

      return new ZmPmiMeetingContextMenuTitleBinding((LinearLayout) rootView, txtMeetingNo,
          txtVanityURL);
    }
    // Reached only through a break, with id naming the absent view. getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZmPmiMeetingContextMenuTitleBinding(LinearLayout rootView, ZMCommonTextView txtMeetingNo,
      ZMCommonTextView txtVanityURL) {
    this.rootView = rootView;
    this.txtMeetingNo = txtMeetingNo;
    this.txtVanityURL = txtVanityURL;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
