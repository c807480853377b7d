/*
 * Binds the shared-spaces screen, whose ConstraintLayout root holds a list empty view, a
 * RecyclerView and an included top bar. Both inflate overloads build the tree and defer to bind.
 * bind resolves emptyView, then the RecyclerView, then the top bar view, wraps the top bar in
 * LayoutZmCommTopbarBinding, and only then builds this binding. A missing child ends the lookups
 * and throws with its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.list.MMListEmptyView;

public final class ZmMmNavigationSharedSpacesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MMListEmptyView emptyView;

  @NonNull
  public final RecyclerView sharedSpacesChannelsRecyclerview;

  @NonNull
  public final LayoutZmCommTopbarBinding topBar;

  @NonNull
  public static ZmMmNavigationSharedSpacesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmNavigationSharedSpacesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then attaching through addView gives the root the
    // parent's layout parameters without attaching it during inflation.
    View root = inflater.inflate(R.layout.zm_mm_navigation_shared_spaces_fragment, parent, false);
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

  private ZmMmNavigationSharedSpacesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MMListEmptyView emptyView, @NonNull RecyclerView sharedSpacesChannelsRecyclerview,
      @NonNull LayoutZmCommTopbarBinding topBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.sharedSpacesChannelsRecyclerview = sharedSpacesChannelsRecyclerview;
    this.topBar = topBar;
  }

  @NonNull
  public static ZmMmNavigationSharedSpacesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyView is assigned as an MMListEmptyView, so the view with this ID must be that type or
      // a subclass, or the assignment throws ClassCastException.
      id = R.id.emptyView;
      MMListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.shared_spaces_channels_recyclerview;
      RecyclerView sharedSpacesChannelsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sharedSpacesChannelsRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The included top bar is matched only by ID here. Its inner views are bound in the next
      // step.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutZmCommTopbarBinding binding_topBar = LayoutZmCommTopbarBinding.bind(topBar);

      // The cast assumes a ConstraintLayout root. The topBar field receives the nested binding,
      // not the raw view.
      return new ZmMmNavigationSharedSpacesFragmentBinding((ConstraintLayout) rootView, emptyView,
          sharedSpacesChannelsRecyclerview, binding_topBar);
    }
    // id still holds the last attempted ID, so a missing top bar reports top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
