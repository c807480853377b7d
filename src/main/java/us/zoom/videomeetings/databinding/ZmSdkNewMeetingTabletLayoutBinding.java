/*
 * Binds the tablet variant of the SDK new-meeting layout and nests
 * ActivityFoldableConfTabletBinding for the child with id rootLayout. Inflation and binding share
 * one path: inflate loads the tablet layout resource, then bind finds rootLayout, builds the
 * nested binding from it, and stores both.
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

public final class ZmSdkNewMeetingTabletLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the rootLayout child; callers reach that child's views through it.
   */
  @NonNull
  public final ActivityFoldableConfTabletBinding rootLayout;

  private ZmSdkNewMeetingTabletLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityFoldableConfTabletBinding rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSdkNewMeetingTabletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSdkNewMeetingTabletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads the tablet layout resource, which must also contain the rootLayout id, or bind throws.
    View root = inflater.inflate(R.layout.zm_sdk_new_meeting_tablet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSdkNewMeetingTabletLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a view that
      // exists.
      ActivityFoldableConfTabletBinding binding_rootLayout = ActivityFoldableConfTabletBinding.bind(rootLayout);

      return new ZmSdkNewMeetingTabletLayoutBinding((ConstraintLayout) rootView, binding_rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
