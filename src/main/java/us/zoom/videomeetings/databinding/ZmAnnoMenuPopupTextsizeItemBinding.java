/*
 * Binds zm_anno_menu_popup_textsize_item, a layout made of a single AppCompatTextView that is both
 * the root and tvItem. Because there are no child lookups, bind only null-checks and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmAnnoMenuPopupTextsizeItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same instance as rootView; the layout has no separate child view.
   */
  @NonNull
  public final AppCompatTextView tvItem;

  @NonNull
  public static ZmAnnoMenuPopupTextsizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoMenuPopupTextsizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_anno_menu_popup_textsize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  private ZmAnnoMenuPopupTextsizeItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ZmAnnoMenuPopupTextsizeItemBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no ID lookup runs that could fail first. The exception
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView tvItem = (AppCompatTextView) rootView;

    return new ZmAnnoMenuPopupTextsizeItemBinding((AppCompatTextView) rootView, tvItem);
  }
}
