/*
 * Binds R.layout.zm_mm_folders and exposes nine of its descendants: three buttons, a FrameLayout,
 * a title bar with its title text, two LinearLayouts and a ListView. inflate() builds the tree,
 * attaches it only when asked, and passes the root to bind(). bind() resolves the views one after
 * another in a fixed order; the first lookup that returns null jumps to a single throw that names
 * that id, so no partial binding is ever returned. The fields are final and the class keeps no
 * other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addFolderBtn and btnBack are ImageButtons, while btnClose is a Button, so text methods apply
   * to btnClose alone.
   */
  @NonNull
  public final ImageButton addFolderBtn;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Found by R.id.zm_mm_folder_create; this layout and the empty-state LinearLayout below are both
   * required, so bind() fails if either is left out of the XML.
   */
  @NonNull
  public final LinearLayout zmMmFolderCreate;

  @NonNull
  public final LinearLayout zmMmFolderEmptyLinear;

  @NonNull
  public final ListView zmMmFoldersListView;

  /**
   * Only bind() calls this, with all nine views already checked against null.
   */
  private ZmMmFoldersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addFolderBtn, @NonNull ImageButton btnBack, @NonNull Button btnClose,
      @NonNull FrameLayout leftButton, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull LinearLayout zmMmFolderCreate,
      @NonNull LinearLayout zmMmFolderEmptyLinear, @NonNull ListView zmMmFoldersListView) {
    this.rootView = rootView;
    this.addFolderBtn = addFolderBtn;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.leftButton = leftButton;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.zmMmFolderCreate = zmMmFolderCreate;
    this.zmMmFolderEmptyLinear = zmMmFolderEmptyLinear;
    this.zmMmFoldersListView = zmMmFoldersListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind() received, after its cast.
    return rootView;
  }

  @NonNull
  public static ZmMmFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the tree is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root rather than parent; bind() must
    // search from that root.
    View root = inflater.inflate(R.layout.zm_mm_folders, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmFoldersBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so when a break reaches the throw it holds the first id
    // that was not found. With all nine present the block returns and the throw is skipped.
    missingId: {
      id = R.id.addFolderBtn;
      ImageButton addFolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFolderBtn == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // leftButton is typed as a FrameLayout, so it is a container, not a Button subclass.
      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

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

      // Last lookup: if the list view alone is missing, the eight earlier views are found and then
      // discarded by the throw.
      id = R.id.zm_mm_folders_listView;
      ListView zmMmFoldersListView = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFoldersListView == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; a different root type would fail here with a
      // ClassCastException.
      return new ZmMmFoldersBinding((LinearLayout) rootView, addFolderBtn, btnBack, btnClose,
          leftButton, panelTitleBar, txtTitle, zmMmFolderCreate, zmMmFolderEmptyLinear,
          zmMmFoldersListView);
    }
    // The message carries the resource name of the missing id, such as the one for
    // zm_mm_folders_listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
