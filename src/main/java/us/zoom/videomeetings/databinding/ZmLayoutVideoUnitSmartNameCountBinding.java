/*
 * Gives typed access to a LinearLayout-rooted layout that holds an ImageView and a
 * ZMCommonTextView, so callers use fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind finds each child by id and throws when one is absent; otherwise it passes the
 * root and both children to the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitSmartNameCountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView sntCountIcon;

  public final ZMCommonTextView sntCountText;

  private ZmLayoutVideoUnitSmartNameCountBinding(LinearLayout rootView, ImageView sntCountIcon,
      ZMCommonTextView sntCountText) {
    this.rootView = rootView;
    this.sntCountIcon = sntCountIcon;
    this.sntCountText = sntCountText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmLayoutVideoUnitSmartNameCountBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the inflated root is not attached anywhere and its layout_*
    // attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  public static ZmLayoutVideoUnitSmartNameCountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, and any attaching is done by the addView call below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_layout_video_unit_smart_name_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmLayoutVideoUnitSmartNameCountBinding bind(View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.snt_count_icon;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView sntCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (sntCountIcon == null) {
        break missingId;
      }

      id = R.id.snt_count_text;
      ZMCommonTextView sntCountText = ViewBindings.findChildViewById(rootView, id);
      if (sntCountText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type ends in
      // ClassCastException rather than in the missing-view error.
      return new ZmLayoutVideoUnitSmartNameCountBinding((LinearLayout) rootView, sntCountIcon,
          sntCountText);
    }
    // Reached only through a break, where id still holds the id that failed. For example, if both
    // children are absent, the message names snt_count_icon, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
