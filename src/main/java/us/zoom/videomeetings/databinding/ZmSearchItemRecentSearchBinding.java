/*
 * Binds a recent-search row that holds a clear button and a text view under a LinearLayout root.
 * bind looks up btnClearItem before txtItemRecentSearch, stops at the first missing one and names
 * it in the exception. The inflate overloads load the row layout and then call bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmSearchItemRecentSearchBinding implements ViewBinding {
  @NonNull
  public final ImageButton btnClearItem;

  @NonNull
  public final ZMSimpleEmojiTextView txtItemRecentSearch;

  @NonNull
  private final LinearLayout rootView;

  private ZmSearchItemRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClearItem, @NonNull ZMSimpleEmojiTextView txtItemRecentSearch) {
    this.rootView = rootView;
    this.btnClearItem = btnClearItem;
    this.txtItemRecentSearch = txtItemRecentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSearchItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSearchItemRecentSearchBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_search_item_recent_search, parent, false);
    if (attachToParent) {
      // Because attachToParent true needs a real parent here, only the one-argument inflate, which
      // passes false, may leave the parent out.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSearchItemRecentSearchBinding  bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first; if it is missing, the text view is never searched, so the message can
      // only name this id.
      id = R.id.btn_clear_item;
      ImageButton btnClearItem = ViewBindings.findChildViewById(rootView, id);
      if (btnClearItem == null) {
        break missingId;
      }

      id = R.id.txt_item_recent_search;
      // Uses the same id, txt_item_recent_search, as the clear-all row binding, which types it as
      // a plain TextView.
      ZMSimpleEmojiTextView txtItemRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtItemRecentSearch == null) {
        break missingId;
      }

      return new ZmSearchItemRecentSearchBinding ((LinearLayout) rootView, btnClearItem,
          txtItemRecentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
