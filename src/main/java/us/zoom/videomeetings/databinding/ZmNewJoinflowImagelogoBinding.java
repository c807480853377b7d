/*
 * Binds the zm_new_joinflow_imagelogo layout: a LinearLayout with a logo image, a title and a
 * description. Callers inflate it through either inflate method or bind an existing view. bind
 * finds the three children in order and builds the binding only if all exist; otherwise it throws,
 * naming the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewJoinflowImagelogoBinding implements ViewBinding {
  /**
   * Root handed to bind, exposed through getRoot. The binding holds no other state.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ZMCommonTextView txLogoDes;

  @NonNull
  public final ZMCommonTextView txLogoTitle;

  @NonNull
  public static ZmNewJoinflowImagelogoBinding inflate(@NonNull LayoutInflater inflater) {
    return ZmNewJoinflowImagelogoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewJoinflowImagelogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind always sees its root. It is attached to parent only
    // when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_new_joinflow_imagelogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZmNewJoinflowImagelogoBinding.bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmNewJoinflowImagelogoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgLogo, @NonNull ZMCommonTextView txLogoDes,
      @NonNull ZMCommonTextView txLogoTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txLogoDes = txLogoDes;
    this.txLogoTitle = txLogoTitle;
  }

  @NonNull
  public static ZmNewJoinflowImagelogoBinding bind(@NonNull View rootView) {
    // Records each id before its lookup. After break, it is the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txLogoDes;
      ZMCommonTextView txLogoDes = ViewBindings.findChildViewById(rootView, id);
      if (txLogoDes == null) {
        break missingId;
      }

      id = R.id.txLogoTitle;
      ZMCommonTextView txLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txLogoTitle == null) {
        break missingId;
      }

      // Only reached when imgLogo, txLogoDes and txLogoTitle were all found. The cast fails if
      // rootView is not a LinearLayout.
      return new ZmNewJoinflowImagelogoBinding((LinearLayout) rootView, imgLogo, txLogoDes,
          txLogoTitle);
    }
    // For a missing txLogoTitle, the message ends in id/txLogoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
