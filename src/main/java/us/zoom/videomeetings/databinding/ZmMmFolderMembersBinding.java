/*
 * Binds R.layout.zm_mm_folder_members, a LinearLayout root with a ZMPrismButton, a
 * ZMPrismDefaultTopBar and a ListView, all exposed as final fields. inflate() creates the tree and
 * delegates to bind(), which resolves the three views by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. An instance is produced only when all
 * three are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmMmFolderMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMPrismButton moreBtn;

  /**
   * Unlike the members2 layout, this top bar is a single view found by R.id.topBar, not a nested
   * binding.
   */
  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  @NonNull
  public final ListView zmMmFolderMembersListView;

  /**
   * Private; bind() passes each view here only after it has been checked for null.
   */
  private ZmMmFolderMembersBinding(@NonNull LinearLayout rootView, @NonNull ZMPrismButton moreBtn,
      @NonNull ZMPrismDefaultTopBar topBar, @NonNull ListView zmMmFolderMembersListView) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
    this.topBar = topBar;
    this.zmMmFolderMembersListView = zmMmFolderMembersListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmFolderMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmFolderMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root; attaching to parent happens below if
    // requested.
    View root = inflater.inflate(R.layout.zm_mm_folder_members, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmFolderMembersBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is moreBtn, topBar, then the list view; when more than one is missing, the
    // earliest in that order is the one reported.
    missingId: {
      id = R.id.moreBtn;
      ZMPrismButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.zm_mm_folder_members_listView;
      ListView zmMmFolderMembersListView = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFolderMembersListView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new ZmMmFolderMembersBinding((LinearLayout) rootView, moreBtn, topBar,
          zmMmFolderMembersListView);
    }
    // Converts the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
