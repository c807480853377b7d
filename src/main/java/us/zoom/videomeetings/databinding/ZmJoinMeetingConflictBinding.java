/*
 * Binds zm_join_meeting_conflict, a CardView holding a button and two text views, to typed
 * references. inflate produces the tree and passes its root to bind, which looks up btnJoin,
 * txtTime and txtTopic in that order and constructs the holder only when all three exist, else it
 * throws a NullPointerException naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmJoinMeetingConflictBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ZMCommonTextView txtTime;

  @NonNull
  public final ZMCommonTextView txtTopic;

  /**
   * txtTime and txtTopic share a type, so swapping their positions in a call would compile and
   * silently cross the two fields.
   */
  private ZmJoinMeetingConflictBinding(@NonNull CardView rootView, @NonNull Button btnJoin,
      @NonNull ZMCommonTextView txtTime, @NonNull ZMCommonTextView txtTopic) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.txtTime = txtTime;
    this.txtTopic = txtTopic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinMeetingConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinMeetingConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.zm_join_meeting_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinMeetingConflictBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.txtTime;
      ZMCommonTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      ZMCommonTextView txtTopic = ViewBindings.findChildViewById(rootView, id);
      if (txtTopic == null) {
        break missingId;
      }

      // The CardView cast runs after all three lookups; a different root class throws
      // ClassCastException instead of the missing-view error.
      return new ZmJoinMeetingConflictBinding((CardView) rootView, btnJoin, txtTime, txtTopic);
    }
    // Example: a layout with btnJoin but no txtTime reports txtTime, even if txtTopic is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
