/*
 * Wraps a layout whose RelativeLayout root holds an ImageView, a ProgressBar and two plain Views,
 * and keeps each as a final field. Both inflate overloads produce the tree and pass its root to
 * bind. bind checks the four IDs in order and builds the object only when none is missing;
 * otherwise it throws, naming the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmStickerSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View selectBGLineView;

  @NonNull
  public final View selectBGView;

  @NonNull
  public static ZmStickerSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmStickerSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sticker_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ZmStickerSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSticker, @NonNull ProgressBar progressBar,
      @NonNull View selectBGLineView, @NonNull View selectBGView) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.progressBar = progressBar;
    this.selectBGLineView = selectBGLineView;
    this.selectBGView = selectBGView;
  }

  @NonNull
  public static ZmStickerSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectBGLineView;
      // The two View lookups cannot fail on type, since every view is a View; only an absent ID
      // breaks here.
      View selectBGLineView = ViewBindings.findChildViewById(rootView, id);
      if (selectBGLineView == null) {
        break missingId;
      }

      id = R.id.selectBGView;
      View selectBGView = ViewBindings.findChildViewById(rootView, id);
      if (selectBGView == null) {
        break missingId;
      }

      // Reaching this point means all four lookups returned non-null, which matches the @NonNull
      // fields.
      return new ZmStickerSettingItemBinding((RelativeLayout) rootView, imgSticker, progressBar,
          selectBGLineView, selectBGView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
