/*
 * Gives typed access to the zm_item_call_control_info layout, whose root is a single
 * ZMCommonTextView with no children to look up. Both inflate overloads pass the inflated view to
 * bind, which only checks for null and casts it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemCallControlInfoBinding implements ViewBinding {
  @NonNull
  private final ZMCommonTextView rootView;

  @NonNull
  public static ZmItemCallControlInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmItemCallControlInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the text view itself, not parent, is returned and reaches bind.
    View root = inflater.inflate(R.layout.zm_item_call_control_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZMCommonTextView getRoot() {
    return rootView;
  }

  private ZmItemCallControlInfoBinding(@NonNull ZMCommonTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZmItemCallControlInfoBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so the only failure reported here is a null view, named by
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ZMCommonTextView.
    return new ZmItemCallControlInfoBinding((ZMCommonTextView) rootView);
  }
}
