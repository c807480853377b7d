/*
 * Binds the zm_new_joinflow_default layout, a FrameLayout holding a default image and a title.
 * Both inflate methods route into bind, which requires both children and otherwise throws, naming
 * the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewJoinflowDefaultBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imDefault;

  @NonNull
  public final ZMCommonTextView txDefaultTitle;

  @NonNull
  public static ZmNewJoinflowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return ZmNewJoinflowDefaultBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewJoinflowDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. parent only lends layout
    // params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.zm_new_joinflow_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZmNewJoinflowDefaultBinding.bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmNewJoinflowDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imDefault, @NonNull ZMCommonTextView txDefaultTitle) {
    this.rootView = rootView;
    this.imDefault = imDefault;
    this.txDefaultTitle = txDefaultTitle;
  }

  @NonNull
  public static ZmNewJoinflowDefaultBinding bind(@NonNull View rootView) {
    // id is kept outside the block so the failure branch can name the lookup that returned null.
    int id;
    missingId: {
      id = R.id.imDefault;
      AppCompatImageView imDefault = ViewBindings.findChildViewById(rootView, id);
      if (imDefault == null) {
        break missingId;
      }

      id = R.id.txDefaultTitle;
      ZMCommonTextView txDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (txDefaultTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of any other type.
      return new ZmNewJoinflowDefaultBinding((FrameLayout) rootView, imDefault, txDefaultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
