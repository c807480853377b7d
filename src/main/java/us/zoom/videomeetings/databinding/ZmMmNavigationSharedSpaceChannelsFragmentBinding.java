/*
 * Binds the shared-space channels screen: a ConstraintLayout root with an empty-state text view, a
 * RecyclerView for the list and an included top bar. inflate builds the tree and calls bind, which
 * looks up the three children by ID in order. The top bar is found as a plain View and then passed
 * to its own binding class, so its inner views are reached through the topBar field. Any missing
 * ID aborts with a NullPointerException naming it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmNavigationSharedSpaceChannelsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySharedSpacesChannelsView;

  @NonNull
  public final RecyclerView sharedSpacesChannelsRecyclerview;

  @NonNull
  public final LayoutZmCommTopbarBinding topBar;

  @NonNull
  public static ZmMmNavigationSharedSpaceChannelsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmNavigationSharedSpaceChannelsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView step, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_navigation_shared_space_channels_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmMmNavigationSharedSpaceChannelsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptySharedSpacesChannelsView,
      @NonNull RecyclerView sharedSpacesChannelsRecyclerview, @NonNull LayoutZmCommTopbarBinding topBar) {
    this.rootView = rootView;
    this.emptySharedSpacesChannelsView = emptySharedSpacesChannelsView;
    this.sharedSpacesChannelsRecyclerview = sharedSpacesChannelsRecyclerview;
    this.topBar = topBar;
  }

  @NonNull
  public static ZmMmNavigationSharedSpaceChannelsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path below can report which one failed.
    missingId: {
      id = R.id.empty_shared_spaces_channels_view;
      TextView emptySharedSpacesChannelsView = ViewBindings.findChildViewById(rootView, id);
      if (emptySharedSpacesChannelsView == null) {
        break missingId;
      }

      id = R.id.shared_spaces_channels_recyclerview;
      RecyclerView sharedSpacesChannelsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sharedSpacesChannelsRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The top bar is typed as View because only its ID is checked here. Its own structure is
      // bound in the next step.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // This nested bind runs only after the top bar view is found, so a missing top bar is
      // reported as top_bar rather than as one of its inner views.
      LayoutZmCommTopbarBinding binding_topBar = LayoutZmCommTopbarBinding.bind(topBar);

      return new ZmMmNavigationSharedSpaceChannelsFragmentBinding((ConstraintLayout) rootView,
          emptySharedSpacesChannelsView, sharedSpacesChannelsRecyclerview, binding_topBar);
    }
    // Reached from any of the three breaks. For example, a layout without the RecyclerView reports
    // shared_spaces_channels_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
