/*
 * Binds the zm_addrbook_item_search_more layout, whose LinearLayout root holds one Button,
 * btnSearchMore. inflate builds the tree and hands it to bind. bind finds the button by id and
 * throws a NullPointerException naming that id when the button is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAddrbookItemSearchMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchMore;

  private ZmAddrbookItemSearchMoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchMore) {
    this.rootView = rootView;
    this.btnSearchMore = btnSearchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAddrbookItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAddrbookItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that suit parent, yet
    // inflate still returns the root rather than parent, ready for bind. addView then attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.zm_addrbook_item_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAddrbookItemSearchMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSearchMore;
      // The search covers the root's descendants, not the root view itself.
      Button btnSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMore == null) {
        break missingId;
      }

      return new ZmAddrbookItemSearchMoreBinding((LinearLayout) rootView, btnSearchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
