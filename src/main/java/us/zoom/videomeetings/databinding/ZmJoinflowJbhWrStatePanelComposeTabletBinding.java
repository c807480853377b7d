/*
 * Binds the zm_joinflow_jbh_wr_state_panel_compose_tablet layout, whose ConstraintLayout root
 * contains a ComposeView and a nested ConstraintLayout. inflate passes the inflated root to bind,
 * which requires both child ids before it returns.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmJoinflowJbhWrStatePanelComposeTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * A child found by its id and distinct from the root, unlike the field of the same name in the
   * non-tablet binding, where it is the root itself.
   */
  @NonNull
  public final ConstraintLayout newJoinFlowViewCompose;

  /**
   * Same object as the private root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout newJoinFlowViewTabletCompose;

  private ZmJoinflowJbhWrStatePanelComposeTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout newJoinFlowViewCompose,
      @NonNull ConstraintLayout newJoinFlowViewTabletCompose) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.newJoinFlowViewCompose = newJoinFlowViewCompose;
    this.newJoinFlowViewTabletCompose = newJoinFlowViewTabletCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinflowJbhWrStatePanelComposeTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinflowJbhWrStatePanelComposeTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zm_joinflow_jbh_wr_state_panel_compose_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinflowJbhWrStatePanelComposeTabletBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    missingId: {
      // compose_view is checked before newJoinFlowViewCompose, so if both are absent only
      // compose_view is reported.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.newJoinFlowViewCompose;
      ConstraintLayout newJoinFlowViewCompose = ViewBindings.findChildViewById(rootView, id);
      if (newJoinFlowViewCompose == null) {
        break missingId;
      }

      // The root is cast without a lookup, and only after both children are found, so a root of
      // the wrong type throws ClassCastException rather than the missing-view error.
      ConstraintLayout newJoinFlowViewTabletCompose = (ConstraintLayout) rootView;

      return new ZmJoinflowJbhWrStatePanelComposeTabletBinding((ConstraintLayout) rootView,
          composeView, newJoinFlowViewCompose, newJoinFlowViewTabletCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
