/*
 * Wraps the zm_kubi_item_normal layout, a LinearLayout root with one required txtLabel view.
 * inflate creates the views and passes the root to bind. bind, also usable on its own for a root
 * built elsewhere, finds the label and builds the binding through the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmKubiItemNormalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtLabel;

  public static ZmKubiItemNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmKubiItemNormalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs, while a non-null
    // parent still shapes its layout params. Attaching is done afterwards by addView, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_kubi_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmKubiItemNormalBinding(LinearLayout rootView, TextView txtLabel) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
  }

  public static ZmKubiItemNormalBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, so bind only
      // accepts roots of this layout's kind.
      return new ZmKubiItemNormalBinding((LinearLayout) rootView, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
