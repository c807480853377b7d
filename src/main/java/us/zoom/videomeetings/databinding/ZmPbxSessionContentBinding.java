/*
 * Binds a layout with ten required children under a LinearLayout root: a top bar, an upload
 * button, a file list and its container, loading and error text, and two empty-state groups with
 * title and hint text. inflate builds the tree from the layout resource and passes it to bind.
 * bind resolves the children by id in a fixed order and builds the binding through the private
 * constructor. Because bind requires every child, a binding exists only for a layout that contains
 * all ten ids.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.sms.PBXContentFilesListView;

public final class ZmPbxSessionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMPrismButton btnUploadFile;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final PBXContentFilesListView listViewFiles;

  @NonNull
  public final LinearLayout panelEmptyView;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  @NonNull
  public final TextView txtContentLoading;

  @NonNull
  public final TextView txtEmptyHint;

  @NonNull
  public final TextView txtEmptyTitle;

  /**
   * Typed as a LinearLayout, not a TextView, and looked up by its own id separately from
   * panelEmptyView; both must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout txtEmptyView;

  @NonNull
  public final TextView txtLoadingError;

  private ZmPbxSessionContentBinding(@NonNull LinearLayout rootView,
      @NonNull ZMPrismButton btnUploadFile, @NonNull FrameLayout listContainer,
      @NonNull PBXContentFilesListView listViewFiles, @NonNull LinearLayout panelEmptyView,
      @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtContentLoading,
      @NonNull TextView txtEmptyHint, @NonNull TextView txtEmptyTitle,
      @NonNull LinearLayout txtEmptyView, @NonNull TextView txtLoadingError) {
    this.rootView = rootView;
    this.btnUploadFile = btnUploadFile;
    this.listContainer = listContainer;
    this.listViewFiles = listViewFiles;
    this.panelEmptyView = panelEmptyView;
    this.topBar = topBar;
    this.txtContentLoading = txtContentLoading;
    this.txtEmptyHint = txtEmptyHint;
    this.txtEmptyTitle = txtEmptyTitle;
    this.txtEmptyView = txtEmptyView;
    this.txtLoadingError = txtLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxSessionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxSessionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.zm_pbx_session_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so inflating a new view and binding an existing one
    // share one set of checks.
    return bind(root);
  }

  @NonNull
  public static ZmPbxSessionContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnUploadFile;
      // findChildViewById looks only below rootView. If rootView is not a ViewGroup, this first
      // lookup returns null and the exception names btnUploadFile.
      ZMPrismButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listViewFiles;
      // listViewFiles is looked up from rootView, not from listContainer, so it is found wherever
      // it sits below the root.
      PBXContentFilesListView listViewFiles = ViewBindings.findChildViewById(rootView, id);
      if (listViewFiles == null) {
        break missingId;
      }

      id = R.id.panelEmptyView;
      LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtContentLoading;
      TextView txtContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtContentLoading == null) {
        break missingId;
      }

      id = R.id.txtEmptyHint;
      TextView txtEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyHint == null) {
        break missingId;
      }

      id = R.id.txtEmptyTitle;
      TextView txtEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      LinearLayout txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtLoadingError;
      TextView txtLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingError == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, after all ten
      // children were found.
      return new ZmPbxSessionContentBinding((LinearLayout) rootView, btnUploadFile, listContainer,
          listViewFiles, panelEmptyView, topBar, txtContentLoading, txtEmptyHint, txtEmptyTitle,
          txtEmptyView, txtLoadingError);
    }
    // Example: if txtEmptyTitle is missing, id is R.id.txtEmptyTitle once the seven earlier
    // lookups succeed. txtEmptyView and txtLoadingError are not checked, so any gaps there stay
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
