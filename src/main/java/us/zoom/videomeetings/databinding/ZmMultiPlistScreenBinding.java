/*
 * Inflates the zm_multi_plist_screen layout and binds twelve required descendant views to public
 * final fields beside the LinearLayout root, from the search bar and action buttons to the list
 * container and a ZmPListRecyclerView. bind is the one place where views are resolved. Both
 * inflate overloads pass through it, and it throws rather than return a binding with any view
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.plist.newplist.view.ZmPListRecyclerView;
import us.zoom.plist.view.ZmPListEmojiReactionCountsPanel;
import us.zoom.videomeetings.R;

public final class ZmMultiPlistScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout; only getRoot exposes it, and it is the same object passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearSearchView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final Button btnMuteAll;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ZmPListEmojiReactionCountsPanel emojiCounts;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout panelActions;

  @NonNull
  public final LinearLayout panelBottom;

  @NonNull
  public final LinearLayout panelSearchBar;

  @NonNull
  public final ZmPListRecyclerView plistView;

  /**
   * Private: bind is the only caller, and it passes each view only after checking that it is
   * non-null.
   */
  private ZmMultiPlistScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearSearchView, @NonNull Button btnInvite, @NonNull ImageView btnMore,
      @NonNull Button btnMuteAll, @NonNull EditText edtSearch,
      @NonNull ZmPListEmojiReactionCountsPanel emojiCounts, @NonNull ImageView imgSearch,
      @NonNull FrameLayout listContainer, @NonNull LinearLayout panelActions,
      @NonNull LinearLayout panelBottom, @NonNull LinearLayout panelSearchBar,
      @NonNull ZmPListRecyclerView plistView) {
    this.rootView = rootView;
    this.btnClearSearchView = btnClearSearchView;
    this.btnInvite = btnInvite;
    this.btnMore = btnMore;
    this.btnMuteAll = btnMuteAll;
    this.edtSearch = edtSearch;
    this.emojiCounts = emojiCounts;
    this.imgSearch = imgSearch;
    this.listContainer = listContainer;
    this.panelActions = panelActions;
    this.panelBottom = panelBottom;
    this.panelSearchBar = panelSearchBar;
    this.plistView = plistView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMultiPlistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, leaving the root detached and without
    // layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMultiPlistScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated. Attaching is done
    // separately because inflate with attachToRoot true would return the parent, not this layout's
    // root. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.zm_multi_plist_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMultiPlistScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the declared order and stop at the first null, so a failure reports only one
    // missing view. For a layout lacking both edtSearch and plistView, the break happens at
    // edtSearch and the message names only that id.
    missingId: {
      id = R.id.btnClearSearchView;
      ImageView btnClearSearchView = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchView == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnMuteAll;
      Button btnMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteAll == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emojiCounts;
      ZmPListEmojiReactionCountsPanel emojiCounts = ViewBindings.findChildViewById(rootView, id);
      if (emojiCounts == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelActions;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelBottom;
      LinearLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      LinearLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.plistView;
      ZmPListRecyclerView plistView = ViewBindings.findChildViewById(rootView, id);
      if (plistView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which can happen
      // when bind is called directly on some other view.
      return new ZmMultiPlistScreenBinding((LinearLayout) rootView, btnClearSearchView, btnInvite,
          btnMore, btnMuteAll, edtSearch, emojiCounts, imgSearch, listContainer, panelActions,
          panelBottom, panelSearchBar, plistView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
