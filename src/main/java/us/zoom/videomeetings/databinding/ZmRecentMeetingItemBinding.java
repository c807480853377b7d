/*
 * Binds the layout inflated from zm_recent_meeting_item: a LinearLayout root holding two
 * ZMCommonTextView children, exposed as typed fields. inflate builds the tree and hands the root
 * to bind. bind looks up txtId, then txtTopic, and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmRecentMeetingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; both text fields are found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView txtId;

  @NonNull
  public final ZMCommonTextView txtTopic;

  private ZmRecentMeetingItemBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView txtId,
      @NonNull ZMCommonTextView txtTopic) {
    this.rootView = rootView;
    this.txtId = txtId;
    this.txtTopic = txtTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent for layout params.
   */
  @NonNull
  public static ZmRecentMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRecentMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result, so bind searches the item's own tree.
    View root = inflater.inflate(R.layout.zm_recent_meeting_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRecentMeetingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If both views are missing, only txtId is reported, because the first failed lookup breaks
      // out.
      id = R.id.txtId;
      ZMCommonTextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      ZMCommonTextView txtTopic = ViewBindings.findChildViewById(rootView, id);
      if (txtTopic == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ZmRecentMeetingItemBinding((LinearLayout) rootView, txtId, txtTopic);
    }
    // If txtId is found but txtTopic is not, id holds the txtTopic ID here and the message ends
    // with id/txtTopic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
