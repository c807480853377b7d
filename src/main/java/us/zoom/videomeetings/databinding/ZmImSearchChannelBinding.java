/*
 * Gives typed access to the zm_im_search_channel layout: a LinearLayout root with a title bar and
 * back button, a search bar, a result area with an IMSearchView, an error panel with a retry
 * button, and text views for loading, empty, tip, error and the typed search key. inflate builds
 * the tree and hands it to bind. bind resolves fourteen children by id in a fixed order and only
 * then calls the private constructor. If any child is absent, binding stops at the first one with
 * a NullPointerException naming its resource, and no partial binding is returned.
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
import us.zoom.zimmsg.search.IMSearchView;

public final class ZmImSearchChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout channelSearchError;

  @NonNull
  public final LinearLayout panelEmptyView;

  @NonNull
  public final ZMSearchBar panelSearchBar;

  @NonNull
  public final FrameLayout panelSearchResult;

  @NonNull
  public final RelativeLayout panelTitleBar;

  @NonNull
  public final Button searchAgain;

  @NonNull
  public final IMSearchView searchResultListView;

  @NonNull
  public final TextView txtContentLoading;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final TextView txtIBTipsCenter;

  @NonNull
  public final TextView txtLoadingError;

  @NonNull
  public final TextView txtSearchInputKey;

  @NonNull
  public static ZmImSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so its root carries no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters. The view is added by hand
    // only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.zm_im_search_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmImSearchChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout channelSearchError,
      @NonNull LinearLayout panelEmptyView, @NonNull ZMSearchBar panelSearchBar,
      @NonNull FrameLayout panelSearchResult, @NonNull RelativeLayout panelTitleBar,
      @NonNull Button searchAgain, @NonNull IMSearchView searchResultListView,
      @NonNull TextView txtContentLoading, @NonNull TextView txtEmpty,
      @NonNull TextView txtEmptyView, @NonNull TextView txtIBTipsCenter,
      @NonNull TextView txtLoadingError, @NonNull TextView txtSearchInputKey) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.channelSearchError = channelSearchError;
    this.panelEmptyView = panelEmptyView;
    this.panelSearchBar = panelSearchBar;
    this.panelSearchResult = panelSearchResult;
    this.panelTitleBar = panelTitleBar;
    this.searchAgain = searchAgain;
    this.searchResultListView = searchResultListView;
    this.txtContentLoading = txtContentLoading;
    this.txtEmpty = txtEmpty;
    this.txtEmptyView = txtEmptyView;
    this.txtIBTipsCenter = txtIBTipsCenter;
    this.txtLoadingError = txtLoadingError;
    this.txtSearchInputKey = txtSearchInputKey;
  }

  @NonNull
  public static ZmImSearchChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // Keeping each assignment ahead of its lookup keeps the reported name right.
    missingId: {
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // channelSearchError and searchAgain are required here just like the other children;
      // ZmImSearchBinding has no such views, so this layout must keep both ids or every bind
      // throws.
      id = R.id.channelSearchError;
      LinearLayout channelSearchError = ViewBindings.findChildViewById(rootView, id);
      if (channelSearchError == null) {
        break missingId;
      }

      id = R.id.panelEmptyView;
      LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyView == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      // The lookup uses the layout spelling panel_search_result, while the field keeps the
      // camel-case name panelSearchResult.
      id = R.id.panel_search_result;
      FrameLayout panelSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchResult == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      RelativeLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.searchAgain;
      Button searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      id = R.id.searchResultListView;
      IMSearchView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      id = R.id.txtContentLoading;
      TextView txtContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtContentLoading == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtIBTipsCenter;
      TextView txtIBTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtIBTipsCenter == null) {
        break missingId;
      }

      id = R.id.txtLoadingError;
      TextView txtLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingError == null) {
        break missingId;
      }

      id = R.id.txtSearchInputKey;
      TextView txtSearchInputKey = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchInputKey == null) {
        break missingId;
      }

      // The root is cast rather than found by id; if it is not a LinearLayout, a
      // ClassCastException is thrown after all fourteen lookups succeeded.
      return new ZmImSearchChannelBinding((LinearLayout) rootView, btnBack, channelSearchError,
          panelEmptyView, panelSearchBar, panelSearchResult, panelTitleBar, searchAgain,
          searchResultListView, txtContentLoading, txtEmpty, txtEmptyView, txtIBTipsCenter,
          txtLoadingError, txtSearchInputKey);
    }
    // For example, if txtSearchInputKey is absent, the thirteen earlier lookups pass and the last
    // one breaks with id set to R.id.txtSearchInputKey. The message is then the prefix plus that
    // id's full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
