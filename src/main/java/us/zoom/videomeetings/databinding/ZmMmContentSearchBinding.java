/*
 * Gives typed access to the sixteen child views of the content search screen's layout, so callers
 * never look them up by id themselves. Either inflate method builds the view tree from the layout
 * resource and hands its root to bind. bind looks each child up by id in a fixed order and passes
 * them, with the root, to the private constructor. A binding is created only after every lookup
 * succeeds, so no field is ever null, and the fields never change afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.filecontent.MMContentSearchFilesListView;

public final class ZmMmContentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is named after the id bind looks it up under, in camel case: filtersBtn,
   * panelListviewContentTitle and sortByButton come from the snake-case ids filters_btn,
   * panel_listview_content_title and sort_by_button, while the rest match their ids directly.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button filtersBtn;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * A view of any other class under this id makes bind throw ClassCastException when it assigns
   * the lookup result, not the missing-view error.
   */
  @NonNull
  public final MMContentSearchFilesListView listViewContentFiles;

  @NonNull
  public final LinearLayout panelEmptyView;

  @NonNull
  public final RelativeLayout panelListviewContentTitle;

  @NonNull
  public final RelativeLayout panelSearch;

  @NonNull
  public final ZMSearchBar panelSearchBar;

  /**
   * Despite the name, this is held as a TextView, so any TextView subclass under sort_by_button is
   * accepted.
   */
  @NonNull
  public final TextView sortByButton;

  @NonNull
  public final TextView txtBlockedByIB;

  @NonNull
  public final TextView txtContentLoading;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final TextView txtLoadingError;

  @NonNull
  public final TextView txtSearchE2e;

  /**
   * Private, so only bind can create an instance, and only after all sixteen lookups have
   * succeeded; the parameters come in the same order as the fields.
   */
  private ZmMmContentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSearch, @NonNull View divider,
      @NonNull Button filtersBtn, @NonNull FrameLayout listContainer,
      @NonNull MMContentSearchFilesListView listViewContentFiles,
      @NonNull LinearLayout panelEmptyView, @NonNull RelativeLayout panelListviewContentTitle,
      @NonNull RelativeLayout panelSearch, @NonNull ZMSearchBar panelSearchBar,
      @NonNull TextView sortByButton, @NonNull TextView txtBlockedByIB,
      @NonNull TextView txtContentLoading, @NonNull TextView txtEmptyView,
      @NonNull TextView txtLoadingError, @NonNull TextView txtSearchE2e) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.divider = divider;
    this.filtersBtn = filtersBtn;
    this.listContainer = listContainer;
    this.listViewContentFiles = listViewContentFiles;
    this.panelEmptyView = panelEmptyView;
    this.panelListviewContentTitle = panelListviewContentTitle;
    this.panelSearch = panelSearch;
    this.panelSearchBar = panelSearchBar;
    this.sortByButton = sortByButton;
    this.txtBlockedByIB = txtBlockedByIB;
    this.txtContentLoading = txtContentLoading;
    this.txtEmptyView = txtEmptyView;
    this.txtLoadingError = txtLoadingError;
    this.txtSearchE2e = txtSearchE2e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent is used only to build layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_mm_content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmContentSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view; if both btnBack and
      // txtSearchE2e were absent, only btnBack's name would reach the error.
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filters_btn;
      Button filtersBtn = ViewBindings.findChildViewById(rootView, id);
      if (filtersBtn == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listViewContentFiles;
      MMContentSearchFilesListView listViewContentFiles = ViewBindings.findChildViewById(rootView, id);
      if (listViewContentFiles == null) {
        break missingId;
      }

      id = R.id.panelEmptyView;
      LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyView == null) {
        break missingId;
      }

      id = R.id.panel_listview_content_title;
      RelativeLayout panelListviewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelListviewContentTitle == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.sort_by_button;
      TextView sortByButton = ViewBindings.findChildViewById(rootView, id);
      if (sortByButton == null) {
        break missingId;
      }

      id = R.id.txtBlockedByIB;
      TextView txtBlockedByIB = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedByIB == null) {
        break missingId;
      }

      id = R.id.txtContentLoading;
      TextView txtContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtContentLoading == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtLoadingError;
      TextView txtLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingError == null) {
        break missingId;
      }

      id = R.id.txtSearchE2e;
      TextView txtSearchE2e = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchE2e == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ZmMmContentSearchBinding((LinearLayout) rootView, btnBack, btnSearch, divider,
          filtersBtn, listContainer, listViewContentFiles, panelEmptyView, panelListviewContentTitle,
          panelSearch, panelSearchBar, sortByButton, txtBlockedByIB, txtContentLoading, txtEmptyView,
          txtLoadingError, txtSearchE2e);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
