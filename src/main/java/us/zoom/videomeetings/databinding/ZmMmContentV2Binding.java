/*
 * Gives typed access to the views of the content layout that holds two file lists, so callers
 * never look them up by id themselves. Either inflate method builds the view tree from the layout
 * resource and hands its root to bind. bind finds six children by id, takes the root itself as the
 * content panel, and passes all of them to the private constructor. A binding is created only
 * after every lookup succeeds, so no field is ever null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.chip.filter.ZMPrismChipFilterLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.filecontentv2.MMContentAllFilesListView;
import us.zoom.zmsg.list.MMListEmptyView;

public final class ZmMmContentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMPrismButton btnFilter;

  @NonNull
  public final ZMPrismChipFilterLayout chipFilter;

  @NonNull
  public final MMListEmptyView emptyView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final MMContentAllFilesListView listViewPersonalFiles;

  @NonNull
  public final MMContentAllFilesListView listViewSharedFiles;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a child of it.
   */
  @NonNull
  public final LinearLayout panelContent;

  private ZmMmContentV2Binding(@NonNull LinearLayout rootView, @NonNull ZMPrismButton btnFilter,
      @NonNull ZMPrismChipFilterLayout chipFilter, @NonNull MMListEmptyView emptyView,
      @NonNull FrameLayout listContainer, @NonNull MMContentAllFilesListView listViewPersonalFiles,
      @NonNull MMContentAllFilesListView listViewSharedFiles,
      @NonNull LinearLayout panelContent) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.chipFilter = chipFilter;
    this.emptyView = emptyView;
    this.listContainer = listContainer;
    this.listViewPersonalFiles = listViewPersonalFiles;
    this.listViewSharedFiles = listViewSharedFiles;
    this.panelContent = panelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent is used only to build layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_mm_content_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmContentV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so only that view's id is
      // reported.
      id = R.id.btnFilter;
      ZMPrismButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.chipFilter;
      ZMPrismChipFilterLayout chipFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipFilter == null) {
        break missingId;
      }

      id = R.id.emptyView;
      MMListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listViewPersonalFiles;
      // The personal and shared lists have the same class but separate ids, so neither can stand
      // in for the other.
      MMContentAllFilesListView listViewPersonalFiles = ViewBindings.findChildViewById(rootView, id);
      if (listViewPersonalFiles == null) {
        break missingId;
      }

      id = R.id.listViewSharedFiles;
      MMContentAllFilesListView listViewSharedFiles = ViewBindings.findChildViewById(rootView, id);
      if (listViewSharedFiles == null) {
        break missingId;
      }

      // The panel is the root itself, and findChildViewById searches only below the root, so the
      // root is cast here instead of being looked up. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout panelContent = (LinearLayout) rootView;

      return new ZmMmContentV2Binding((LinearLayout) rootView, btnFilter, chipFilter, emptyView,
          listContainer, listViewPersonalFiles, listViewSharedFiles, panelContent);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
