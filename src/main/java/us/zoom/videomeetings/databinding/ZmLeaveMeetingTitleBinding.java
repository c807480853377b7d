/*
 * Gives typed access to a RelativeLayout-rooted layout with a single Button child. bind looks up
 * only that button. The panelLeaveMeetingTitleBar field is the root itself, so the binding holds
 * two references to one view. A missing button leads to a NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLeaveMeetingTitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnCancelLeaveMeeting;

  /**
   * The same object as rootView. bind sets it from the cast root and never looks it up by id.
   */
  public final RelativeLayout panelLeaveMeetingTitleBar;

  private ZmLeaveMeetingTitleBinding(RelativeLayout rootView, Button btnCancelLeaveMeeting,
      RelativeLayout panelLeaveMeetingTitleBar) {
    this.rootView = rootView;
    this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
    this.panelLeaveMeetingTitleBar = panelLeaveMeetingTitleBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ZmLeaveMeetingTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLeaveMeetingTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_leave_meeting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmLeaveMeetingTitleBinding bind(View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnCancelLeaveMeeting;
      Button btnCancelLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLeaveMeeting == null) {
        break missingId;
      }

      // The cast comes after the button lookup. So when the button is missing and the root also
      // has the wrong type, the missing-view error wins, and ClassCastException appears only when
      // the button is found.
      RelativeLayout panelLeaveMeetingTitleBar = (RelativeLayout) rootView;

      return new ZmLeaveMeetingTitleBinding((RelativeLayout) rootView, btnCancelLeaveMeeting,
          panelLeaveMeetingTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
