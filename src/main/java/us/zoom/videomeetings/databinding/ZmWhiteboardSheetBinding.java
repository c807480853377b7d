/*
 * Holds typed references to the views of the R.layout.zm_whiteboard_sheet layout: a title, a
 * cancel button and a recycler list inside a ConstraintLayout root. inflate parses the layout and
 * passes the root to bind. bind takes the container straight from the root, then finds the three
 * children by id, and throws on the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmWhiteboardSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionSheetContainer;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ZMRecyclerView menuList;

  private ZmWhiteboardSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionSheetContainer, @NonNull TextView actionTitle,
      @NonNull Button btnCancel, @NonNull ZMRecyclerView menuList) {
    this.rootView = rootView;
    this.actionSheetContainer = actionSheetContainer;
    this.actionTitle = actionTitle;
    this.btnCancel = btnCancel;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmWhiteboardSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmWhiteboardSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false. Attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.zm_whiteboard_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmWhiteboardSheetBinding bind(@NonNull View rootView) {
    // `id` holds the id of the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, so actionSheetContainer and
      // getRoot return the same object. A root that is not a ConstraintLayout fails with
      // ClassCastException here, before any id is checked.
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;

      // If several children are absent, the error names action_title first, then btnCancel, then
      // menu_list, following this order.
      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      return new ZmWhiteboardSheetBinding((ConstraintLayout) rootView, actionSheetContainer,
          actionTitle, btnCancel, menuList);
    }
    // getResourceName converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
