/*
 * Binds the zm_message_pin_info_layout views to typed fields, and the layout's root must be a
 * LinearLayout. inflate builds the layout without attaching it, optionally adds it to a parent,
 * and passes the layout's own root to bind. bind casts that root and looks up the two text views
 * by id, throwing if either is absent.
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

public final class ZmMessagePinInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout extInfoPanel;

  @NonNull
  public final TextView txtPinDes;

  @NonNull
  public final TextView txtStarDes;

  private ZmMessagePinInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout extInfoPanel, @NonNull TextView txtPinDes,
      @NonNull TextView txtStarDes) {
    this.rootView = rootView;
    this.extInfoPanel = extInfoPanel;
    this.txtPinDes = txtPinDes;
    this.txtStarDes = txtStarDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessagePinInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMessagePinInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only to build layout params, and the layout's own root is
    // returned rather than parent. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_message_pin_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMessagePinInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the ext-info panel, so extInfoPanel and rootView are the same object.
      // A root of any other type throws ClassCastException here, before any lookup.
      LinearLayout extInfoPanel = (LinearLayout) rootView;

      id = R.id.txtPinDes;
      TextView txtPinDes = ViewBindings.findChildViewById(rootView, id);
      if (txtPinDes == null) {
        break missingId;
      }

      id = R.id.txtStarDes;
      TextView txtStarDes = ViewBindings.findChildViewById(rootView, id);
      if (txtStarDes == null) {
        break missingId;
      }

      return new ZmMessagePinInfoLayoutBinding((LinearLayout) rootView, extInfoPanel, txtPinDes,
          txtStarDes);
    }
    // id holds whichever of the two text views was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
