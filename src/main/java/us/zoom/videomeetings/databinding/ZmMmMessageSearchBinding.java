/*
 * Binds the zm_mm_message_search layout: a LinearLayout root with eighteen child views, including
 * buttons, text views, a search bar, a list container and a message list view. Either inflate
 * overload ends in bind, which walks the eighteen ids in alphabetical order of field name and
 * stops at the first id with no matching view, raising an exception that names it. Only when every
 * lookup succeeds does the private constructor copy the views into public final fields, so code
 * holding a binding can use any field without a null check. Nothing here shows or hides views;
 * callers drive that state through the fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.filecontent.MMContentSearchMessagesListView;

/**
 * Holds references only; it has no lifecycle of its own and does not clear its fields when the
 * view is detached.
 */
public final class ZmMmMessageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout encryptionLinearLayout;

  @NonNull
  public final Button filtersBtn;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final MMContentSearchMessagesListView listViewContentMessages;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout panelEmptyView;

  @NonNull
  public final RelativeLayout panelListviewMessageTitle;

  @NonNull
  public final RelativeLayout panelSearch;

  @NonNull
  public final ZMSearchBar panelSearchBar;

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

  private ZmMmMessageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageButton btnClose, @NonNull Button btnSearch,
      @NonNull View divider, @NonNull LinearLayout encryptionLinearLayout,
      @NonNull Button filtersBtn, @NonNull FrameLayout listContainer,
      @NonNull MMContentSearchMessagesListView listViewContentMessages,
      @NonNull TextView messageTextView, @NonNull LinearLayout panelEmptyView,
      @NonNull RelativeLayout panelListviewMessageTitle, @NonNull RelativeLayout panelSearch,
      @NonNull ZMSearchBar panelSearchBar, @NonNull TextView sortByButton,
      @NonNull TextView txtBlockedByIB, @NonNull TextView txtContentLoading,
      @NonNull TextView txtEmptyView, @NonNull TextView txtLoadingError) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSearch = btnSearch;
    this.divider = divider;
    this.encryptionLinearLayout = encryptionLinearLayout;
    this.filtersBtn = filtersBtn;
    this.listContainer = listContainer;
    this.listViewContentMessages = listViewContentMessages;
    this.messageTextView = messageTextView;
    this.panelEmptyView = panelEmptyView;
    this.panelListviewMessageTitle = panelListviewMessageTitle;
    this.panelSearch = panelSearch;
    this.panelSearchBar = panelSearchBar;
    this.sortByButton = sortByButton;
    this.txtBlockedByIB = txtBlockedByIB;
    this.txtContentLoading = txtContentLoading;
    this.txtEmptyView = txtEmptyView;
    this.txtLoadingError = txtLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the root itself; attaching happens separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it contains every required id.
   */
  @NonNull
  public static ZmMmMessageSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical field order and each sets id first, so when several views are
    // missing the message names the alphabetically earliest; if both sortByButton and btnSearch
    // are absent, the break comes at btnSearch, the third lookup, and sortByButton is never
    // searched.
    missingId: {
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.encryptionLinearLayout;
      LinearLayout encryptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (encryptionLinearLayout == null) {
        break missingId;
      }

      // Ids such as filters_btn map to camelCase fields; the lookup depends only on the layout id,
      // not on the field name.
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

      id = R.id.listViewContentMessages;
      // findChildViewById is generic, so its result is cast to MMContentSearchMessagesListView at
      // this assignment; a view with this id but another class fails with ClassCastException
      // rather than the missing-view exception.
      MMContentSearchMessagesListView listViewContentMessages = ViewBindings.findChildViewById(rootView, id);
      if (listViewContentMessages == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.panelEmptyView;
      LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyView == null) {
        break missingId;
      }

      id = R.id.panel_listview_message_title;
      RelativeLayout panelListviewMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelListviewMessageTitle == null) {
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

      // Reached only after all eighteen lookups found a view; the cast assumes the layout root is
      // a LinearLayout.
      return new ZmMmMessageSearchBinding((LinearLayout) rootView, btnBack, btnClose, btnSearch,
          divider, encryptionLinearLayout, filtersBtn, listContainer, listViewContentMessages,
          messageTextView, panelEmptyView, panelListviewMessageTitle, panelSearch, panelSearchBar,
          sortByButton, txtBlockedByIB, txtContentLoading, txtEmptyView, txtLoadingError);
    }
    // Resolves the numeric id of the failed lookup to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
