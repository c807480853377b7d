/*
 * Binds a global search tab item: a FrameLayout root with one text view, id txt_tab_item, exposed
 * as txtTabItem. bind finds that text view or throws with its resource name. The inflate overloads
 * load the tab item layout and then call bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSearchGlobalTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtTabItem;

  private ZmSearchGlobalTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtTabItem) {
    this.rootView = rootView;
    this.txtTabItem = txtTabItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSearchGlobalTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are generated for the root, and it stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSearchGlobalTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_search_global_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSearchGlobalTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id txt_tab_item maps to the field txtTabItem, so renaming the id in the
      // layout requires changing this line.
      id = R.id.txt_tab_item;
      TextView txtTabItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTabItem == null) {
        break missingId;
      }

      return new ZmSearchGlobalTabItemBinding((FrameLayout) rootView, txtTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
