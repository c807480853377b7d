/*
 * Binds the single date text view of the layout_item_msg_list_date_marker layout under a
 * LinearLayout root, using the same inflate-then-bind flow as the other bindings.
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

public final class LayoutItemMsgListDateMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  private LayoutItemMsgListDateMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMsgListDateMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMsgListDateMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only on request, so the same path
    // serves both attached and detached use.
    View root = inflater.inflate(R.layout.layout_item_msg_list_date_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMsgListDateMarkerBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup and the throw are written inline instead of inside a
    // labeled block.
    int id = R.id.tvDate;
    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after tvDate has been found, so a missing tvDate is reported
    // before a wrong root type would be.
    return new LayoutItemMsgListDateMarkerBinding((LinearLayout) rootView, tvDate);
  }
}
