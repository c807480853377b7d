/*
 * Binds the SDK new-meeting layout, whose only required child is the view with id rootLayout. bind
 * finds that view, passes it to ActivityFoldableConfBinding.bind to get a nested binding, and
 * stores both the root and the nested binding. inflate reaches the same path after it inflates the
 * layout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSdkNewMeetingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the rootLayout child; that child's views are reached through this
   * field, not directly on this class.
   */
  @NonNull
  public final ActivityFoldableConfBinding rootLayout;

  private ZmSdkNewMeetingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityFoldableConfBinding rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sdk_new_meeting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSdkNewMeetingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootLayout;
      // Kept as a plain View because it is only handed on to the nested binding's bind.
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      ActivityFoldableConfBinding binding_rootLayout = ActivityFoldableConfBinding.bind(rootLayout);

      return new ZmSdkNewMeetingLayoutBinding((ConstraintLayout) rootView, binding_rootLayout);
    }
    // Reached only when rootLayout is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
