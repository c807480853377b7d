/*
 * Holds typed references to the views of the zm_im_search_bar layout: a RelativeLayout root with a
 * clear button, a text field, a search icon and an indicator text. inflate builds the layout and
 * hands it to bind. bind looks up each required child by id and constructs the binding only when
 * all are found; otherwise it throws, naming the first absent id. getRoot returns the
 * RelativeLayout that was bound.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmImSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button searchBarClearBtn;

  @NonNull
  public final EditText searchBarEditText;

  @NonNull
  public final ImageView searchBarImgSearch;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final TextView searchIndicator;

  @NonNull
  public static ZmImSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters. The addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_im_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ZmImSearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button searchBarClearBtn, @NonNull EditText searchBarEditText,
      @NonNull ImageView searchBarImgSearch, @NonNull RelativeLayout searchBarLayout,
      @NonNull TextView searchIndicator) {
    this.rootView = rootView;
    this.searchBarClearBtn = searchBarClearBtn;
    this.searchBarEditText = searchBarEditText;
    this.searchBarImgSearch = searchBarImgSearch;
    this.searchBarLayout = searchBarLayout;
    this.searchIndicator = searchIndicator;
  }

  @NonNull
  public static ZmImSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.searchBarClearBtn;
      Button searchBarClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarClearBtn == null) {
        break missingId;
      }

      id = R.id.searchBarEditText;
      EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEditText == null) {
        break missingId;
      }

      id = R.id.searchBarImgSearch;
      ImageView searchBarImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImgSearch == null) {
        break missingId;
      }

      // searchBarLayout is the root itself, not a child, so it has no lookup and can never send
      // control to the missing-id path. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout searchBarLayout = (RelativeLayout) rootView;

      id = R.id.searchIndicator;
      TextView searchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchIndicator == null) {
        break missingId;
      }

      return new ZmImSearchBarBinding((RelativeLayout) rootView, searchBarClearBtn,
          searchBarEditText, searchBarImgSearch, searchBarLayout, searchIndicator);
    }
    // Lookups run in field order. If both the edit text and the icon are absent, id still holds
    // R.id.searchBarEditText, and the message names only that view, in its full package:id/name
    // resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
