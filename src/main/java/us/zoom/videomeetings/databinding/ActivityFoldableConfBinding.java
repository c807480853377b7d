/*
 * Binds the activity_foldable_conf layout: a ConstraintLayout root with a container frame, two
 * ComposeView layers, start and end layouts and a ZmFoldableLayout, all required. inflate creates
 * the view tree and hands it to bind. bind resolves each child by ID and returns a holder of typed
 * references, or throws naming the first absent child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.ZmMainContentLayout;
import com.belrozo.videobox.conference.ui.view.ZmMobileMainControlLayout;

import us.zoom.uicommon.widget.view.ZmFoldableLayout;
import us.zoom.videomeetings.R;

public final class ActivityFoldableConfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerInConf;

  @NonNull
  public final ComposeView dialogLayerForCompose;

  @NonNull
  public final ZmMobileMainControlLayout endLayout;

  @NonNull
  public final ZmFoldableLayout fodableLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZmMainContentLayout startLayout;

  @NonNull
  public final ComposeView tipLayerForCompose;

  private ActivityFoldableConfBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerInConf, @NonNull ComposeView dialogLayerForCompose,
      @NonNull ZmMobileMainControlLayout endLayout, @NonNull ZmFoldableLayout fodableLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ZmMainContentLayout startLayout,
      @NonNull ComposeView tipLayerForCompose) {
    this.rootView = rootView;
    this.containerInConf = containerInConf;
    this.dialogLayerForCompose = dialogLayerForCompose;
    this.endLayout = endLayout;
    this.fodableLayout = fodableLayout;
    this.rootLayout = rootLayout;
    this.startLayout = startLayout;
    this.tipLayerForCompose = tipLayerForCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoldableConfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoldableConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so inflate returns the layout root that bind needs. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_foldable_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoldableConfBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Storing each ID in id before its lookup means a failed check leaves behind the ID the
      // exception must name.
      id = R.id.container_in_conf;
      FrameLayout containerInConf = ViewBindings.findChildViewById(rootView, id);
      if (containerInConf == null) {
        break missingId;
      }

      id = R.id.dialog_layer_for_compose;
      // The lookup's generic result is cast to the variable's type, so a view of another class
      // under this ID throws ClassCastException instead of breaking.
      ComposeView dialogLayerForCompose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayerForCompose == null) {
        break missingId;
      }

      id = R.id.end_layout;
      ZmMobileMainControlLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.fodable_layout;
      ZmFoldableLayout fodableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fodableLayout == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a child, so it is cast and never checked for null.
      // The other lookups search only beneath the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.start_layout;
      ZmMainContentLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tip_layer_for_compose;
      ComposeView tipLayerForCompose = ViewBindings.findChildViewById(rootView, id);
      if (tipLayerForCompose == null) {
        break missingId;
      }

      // Reached after all six child lookups succeed; rootView appears twice, as the private root
      // and as rootLayout.
      return new ActivityFoldableConfBinding((ConstraintLayout) rootView, containerInConf,
          dialogLayerForCompose, endLayout, fodableLayout, rootLayout, startLayout,
          tipLayerForCompose);
    }
    // Turns the failing numeric ID into its full resource name, so a missing end_layout is
    // reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
