/*
 * Binds the zm_gdpr_layout layout, a LinearLayout root with three required text views: message,
 * privacy and terms. Inflation and lookup follow the usual path, where inflate builds the tree and
 * bind resolves each id before creating the holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmGdprLayoutBinding implements ViewBinding {
  /**
   * Held as the concrete LinearLayout so that getRoot can return that type instead of a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView txtMessage;

  @NonNull
  public final ZMCommonTextView txtPrivacy;

  @NonNull
  public final ZMCommonTextView txtTerms;

  private ZmGdprLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView txtMessage, @NonNull ZMCommonTextView txtPrivacy,
      @NonNull ZMCommonTextView txtTerms) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmGdprLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmGdprLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even though the view is not attached, lets the parent generate layout
    // params for the root, so its layout_width and layout_height take effect.
    View root = inflater.inflate(R.layout.zm_gdpr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmGdprLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run message, then privacy, then terms. When more than one is missing, only the
      // first in this order appears in the exception.
      id = R.id.txtMessage;
      ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      ZMCommonTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      ZMCommonTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      return new ZmGdprLayoutBinding((LinearLayout) rootView, txtMessage, txtPrivacy, txtTerms);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
