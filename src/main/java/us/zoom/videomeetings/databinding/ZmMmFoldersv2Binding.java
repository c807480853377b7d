/*
 * Binds R.layout.zm_mm_foldersv2: an included top bar, wrapped as a nested
 * LayoutZmCommTopbarBinding, two LinearLayouts and a ZMPrismRecyclerView, all held in final fields
 * under a LinearLayout root. inflate() creates the tree and hands its root to bind(); bind()
 * resolves each part by id in a fixed order and throws naming the first one it cannot find.
 * Failures inside the nested top-bar binding surface from bind() before the remaining three views
 * are checked.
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

public final class ZmMmFoldersv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Gives access to the included top bar's children through the nested binding rather than as a
   * single view.
   */
  @NonNull
  public final LayoutZmCommTopbarBinding topBar;

  @NonNull
  public final LinearLayout zmMmFolderCreate;

  @NonNull
  public final LinearLayout zmMmFolderEmptyLinear;

  @NonNull
  public final ZMPrismRecyclerView zmMmFoldersListView;

  /**
   * Private, so every instance comes from a bind() run in which all four parts were found.
   */
  private ZmMmFoldersv2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutZmCommTopbarBinding topBar, @NonNull LinearLayout zmMmFolderCreate,
      @NonNull LinearLayout zmMmFolderEmptyLinear,
      @NonNull ZMPrismRecyclerView zmMmFoldersListView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.zmMmFolderCreate = zmMmFolderCreate;
    this.zmMmFolderEmptyLinear = zmMmFolderEmptyLinear;
    this.zmMmFoldersListView = zmMmFoldersListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmFoldersv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root's layout_ attributes
    // without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmFoldersv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new root as the return value for bind() to search.
    View root = inflater.inflate(R.layout.zm_mm_foldersv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmFoldersv2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found as a plain View because it is only passed on to LayoutZmCommTopbarBinding.bind.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // This nested bind runs before the other lookups, so its own exceptions come first and pass
      // out of this method unchanged.
      LayoutZmCommTopbarBinding binding_topBar = LayoutZmCommTopbarBinding.bind(topBar);

      // id is overwritten after the nested bind, so a later failure names the right view and not
      // top_bar.
      id = R.id.zm_mm_folder_create;
      LinearLayout zmMmFolderCreate = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFolderCreate == null) {
        break missingId;
      }

      id = R.id.zm_mm_folder_empty_linear;
      LinearLayout zmMmFolderEmptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFolderEmptyLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_folders_listView;
      ZMPrismRecyclerView zmMmFoldersListView = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFoldersListView == null) {
        break missingId;
      }

      // Reached only when all three lookups after the top bar succeed; the cast needs a
      // LinearLayout root.
      return new ZmMmFoldersv2Binding((LinearLayout) rootView, binding_topBar, zmMmFolderCreate,
          zmMmFolderEmptyLinear, zmMmFoldersListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
