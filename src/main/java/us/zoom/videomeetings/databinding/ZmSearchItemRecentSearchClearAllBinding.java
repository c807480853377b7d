/*
 * Binds the recent-search clear-all row layout, whose one required child is a text view with id
 * txt_item_recent_search under a LinearLayout root. bind finds it or throws naming that id. The
 * inflate overloads load the layout and then call bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSearchItemRecentSearchClearAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemRecentSearch;

  private ZmSearchItemRecentSearchClearAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtItemRecentSearch) {
    this.rootView = rootView;
    this.txtItemRecentSearch = txtItemRecentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSearchItemRecentSearchClearAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSearchItemRecentSearchClearAllBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses its own layout resource but the same text id as the recent-search row, so each binding
    // finds the id only inside its own inflated tree.
    View root = inflater.inflate(R.layout.zm_search_item_recent_search_clear_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSearchItemRecentSearchClearAllBinding  bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_item_recent_search;
      TextView txtItemRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtItemRecentSearch == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException
      // before a binding is built.
      return new ZmSearchItemRecentSearchClearAllBinding ((LinearLayout) rootView,
          txtItemRecentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
