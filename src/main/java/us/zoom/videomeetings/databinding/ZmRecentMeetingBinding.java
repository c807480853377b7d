/*
 * Binds the layout inflated from zm_recent_meeting: a LinearLayout root with a Button and a nested
 * LinearLayout, exposed as typed fields. inflate creates the tree and calls bind, which finds both
 * children by ID before building the instance. A missing child ends with a NullPointerException
 * naming it, so callers never receive a half-filled binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRecentMeetingBinding implements ViewBinding {
  /**
   * The same view bind received; getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearHistory;

  @NonNull
  public final LinearLayout panelMeetingNo;

  private ZmRecentMeetingBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearHistory,
      @NonNull LinearLayout panelMeetingNo) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.panelMeetingNo = panelMeetingNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds the root itself.
   */
  @NonNull
  public static ZmRecentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRecentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets the layout root, never parent.
    View root = inflater.inflate(R.layout.zm_recent_meeting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRecentMeetingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // btnClearHistory is checked first, so if both children are missing, the error names
      // btnClearHistory.
      id = R.id.btnClearHistory;
      Button btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.panelMeetingNo;
      LinearLayout panelMeetingNo = ViewBindings.findChildViewById(rootView, id);
      if (panelMeetingNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ZmRecentMeetingBinding((LinearLayout) rootView, btnClearHistory, panelMeetingNo);
    }
    // id holds the ID of the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
