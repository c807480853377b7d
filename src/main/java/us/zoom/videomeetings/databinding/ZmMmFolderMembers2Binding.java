/*
 * Binds R.layout.zm_mm_folder_members2, whose root is a LinearLayout holding an included top bar
 * and a ZMPrismRecyclerView. The top bar is exposed as its own LayoutZmCommTopbarBinding rather
 * than as a view, so its children are reached through that nested object. inflate() hands the new
 * root to bind(), which throws on the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmMmFolderMembers2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included view with id top_bar, not a View itself.
   */
  @NonNull
  public final LayoutZmCommTopbarBinding topBar;

  @NonNull
  public final ZMPrismRecyclerView zmMmFolderMembersListView;

  private ZmMmFolderMembers2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutZmCommTopbarBinding topBar,
      @NonNull ZMPrismRecyclerView zmMmFolderMembersListView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.zmMmFolderMembersListView = zmMmFolderMembersListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmFolderMembers2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmFolderMembers2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_folder_members2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() receives the new root itself, not parent, even when the root has just been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ZmMmFolderMembers2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_bar;
      // Looked up as a plain View because it is only handed to the nested bind below.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, so a fault inside
      // the top bar fails before the list view is checked.
      LayoutZmCommTopbarBinding binding_topBar = LayoutZmCommTopbarBinding.bind(topBar);

      // id is reset after the nested bind so that a missing list view reports its own id.
      id = R.id.zm_mm_folder_members_listView;
      ZMPrismRecyclerView zmMmFolderMembersListView = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFolderMembersListView == null) {
        break missingId;
      }

      return new ZmMmFolderMembers2Binding((LinearLayout) rootView, binding_topBar,
          zmMmFolderMembersListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
