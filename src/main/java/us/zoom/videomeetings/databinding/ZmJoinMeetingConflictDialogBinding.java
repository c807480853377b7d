/*
 * Binds zm_join_meeting_conflict_dialog, a LinearLayout with a cancel button, a title and a
 * ZMRecyclerView, to typed references. inflate creates the tree and calls bind, which looks up
 * btnCancel, joinMeetingShortcutsRecyclerView and txtTitle in that order and builds the holder
 * only if all three are found. A missing id stops bind with a NullPointerException carrying its
 * resource name; a view of the wrong class stops it with a ClassCastException at its lookup.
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

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmJoinMeetingConflictDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ZMRecyclerView joinMeetingShortcutsRecyclerView;

  @NonNull
  public final ZMCommonTextView txtTitle;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private ZmJoinMeetingConflictDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel,
      @NonNull ZMRecyclerView joinMeetingShortcutsRecyclerView, @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.joinMeetingShortcutsRecyclerView = joinMeetingShortcutsRecyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinMeetingConflictDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinMeetingConflictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true; the root joins
    // parent through addView, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.zm_join_meeting_conflict_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinMeetingConflictDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.joinMeetingShortcutsRecyclerView;
      // Binding only stores the reference; nothing here sets an adapter or layout manager on the
      // recycler view.
      ZMRecyclerView joinMeetingShortcutsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingShortcutsRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups; a root of another class throws
      // ClassCastException.
      return new ZmJoinMeetingConflictDialogBinding((LinearLayout) rootView, btnCancel,
          joinMeetingShortcutsRecyclerView, txtTitle);
    }
    // Example: if only the title is missing, the first two lookups pass and the message carries
    // the resource name of txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
