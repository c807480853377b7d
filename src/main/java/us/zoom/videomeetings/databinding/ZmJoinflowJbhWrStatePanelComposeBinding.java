/*
 * Binds the zm_joinflow_jbh_wr_state_panel_compose layout, whose ConstraintLayout root hosts a
 * single ComposeView. inflate hands the root to bind, which requires the compose_view child and
 * exposes the root under two names.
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

public final class ZmJoinflowJbhWrStatePanelComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as the private root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout newJoinFlowViewCompose;

  private ZmJoinflowJbhWrStatePanelComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView,
      @NonNull ConstraintLayout newJoinFlowViewCompose) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.newJoinFlowViewCompose = newJoinFlowViewCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinflowJbhWrStatePanelComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinflowJbhWrStatePanelComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.zm_joinflow_jbh_wr_state_panel_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinflowJbhWrStatePanelComposeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    missingId: {
      // compose_view is the only id checked, so it is the only id the exception can name.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is not searched for but cast directly; a root of another type throws
      // ClassCastException here once compose_view has been found.
      ConstraintLayout newJoinFlowViewCompose = (ConstraintLayout) rootView;

      return new ZmJoinflowJbhWrStatePanelComposeBinding((ConstraintLayout) rootView, composeView,
          newJoinFlowViewCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
