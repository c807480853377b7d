/*
 * Wraps a layout whose root is a ZmSNTLabelViewGroup and exposes only that root, with no child
 * views bound. Each inflate overload inflates the layout, adds it to the parent only when asked,
 * and then passes the root to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.component.businessline.meeting.render.extension.ZmSNTLabelViewGroup;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitSmartNameTagBinding implements ViewBinding {
  private final ZmSNTLabelViewGroup rootView;

  private ZmLayoutVideoUnitSmartNameTagBinding(ZmSNTLabelViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  public ZmSNTLabelViewGroup getRoot() {
    return rootView;
  }

  public static ZmLayoutVideoUnitSmartNameTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLayoutVideoUnitSmartNameTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.zm_layout_video_unit_smart_name_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmLayoutVideoUnitSmartNameTagBinding bind(View rootView) {
    // This is the only check in bind. A null root fails here with a message naming the argument,
    // while a root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmLayoutVideoUnitSmartNameTagBinding((ZmSNTLabelViewGroup) rootView);
  }
}
