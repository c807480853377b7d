/*
 * Binds the zm_material_action_button_layout layout to an object holding its RelativeLayout root
 * and three ZMTextButton children. The inflate overloads build the tree and pass its root to bind.
 * bind looks up txtNegative, txtNeutral and txtPositive in that order and throws at the first one
 * not found, so all three fields are set whenever a binding is returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmMaterialActionButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMTextButton txtNegative;

  @NonNull
  public final ZMTextButton txtNeutral;

  @NonNull
  public final ZMTextButton txtPositive;

  /**
   * Private, so instances exist only through bind, after all three buttons were found.
   */
  private ZmMaterialActionButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ZMTextButton txtNegative, @NonNull ZMTextButton txtNeutral,
      @NonNull ZMTextButton txtPositive) {
    this.rootView = rootView;
    this.txtNegative = txtNegative;
    this.txtNeutral = txtNeutral;
    this.txtPositive = txtPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMaterialActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMaterialActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root for bind instead of parent. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zm_material_action_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMaterialActionButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing button's id. For example,
    // with txtNeutral absent, the message names txtNeutral and txtPositive is never looked up.
    missingId: {
      id = R.id.txtNegative;
      ZMTextButton txtNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtNegative == null) {
        break missingId;
      }

      id = R.id.txtNeutral;
      ZMTextButton txtNeutral = ViewBindings.findChildViewById(rootView, id);
      if (txtNeutral == null) {
        break missingId;
      }

      id = R.id.txtPositive;
      ZMTextButton txtPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtPositive == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws ClassCastException.
      return new ZmMaterialActionButtonLayoutBinding((RelativeLayout) rootView, txtNegative,
          txtNeutral, txtPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
