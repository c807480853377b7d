/*
 * Binds the hide-tip layout, a LinearLayout root holding one TextView, to a typed field. inflate
 * builds the view and hands it to bind. Since bind needs only one lookup, it checks it with a
 * plain if instead of a labeled block. A missing view raises a NullPointerException naming the
 * hide_tip_view ID.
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

public final class ZmPbxMessageHideTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideTipView;

  private ZmPbxMessageHideTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hideTipView) {
    this.rootView = rootView;
    this.hideTipView = hideTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxMessageHideTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxMessageHideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root; attaching is left to addView below.
    View root = inflater.inflate(R.layout.zm_pbx_message_hide_tip, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxMessageHideTipBinding bind(@NonNull View rootView) {
    int id = R.id.hide_tip_view;
    TextView hideTipView = ViewBindings.findChildViewById(rootView, id);
    if (hideTipView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the TextView was found. The cast fails with ClassCastException if the root
    // is not a LinearLayout.
    return new ZmPbxMessageHideTipBinding((LinearLayout) rootView, hideTipView);
  }
}
