/*
 * Wraps the zm_mm_emoji_zoom_panel_item layout, whose only bound view is its LinearLayout root.
 * bind does no child lookups and just casts the root, so getRoot() and panelCommonEmojis return
 * the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmEmojiZoomPanelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout panelCommonEmojis;

  @NonNull
  private final LinearLayout rootView;

  private ZmMmEmojiZoomPanelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelCommonEmojis) {
    this.rootView = rootView;
    this.panelCommonEmojis = panelCommonEmojis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmEmojiZoomPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmEmojiZoomPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, reaches bind. Attaching
    // by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_mm_emoji_zoom_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmEmojiZoomPanelItemBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException named rootView before the cast. Unlike the
    // other bind methods, there is no missing-child case to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not a LinearLayout.
    LinearLayout panelCommonEmojis = (LinearLayout) rootView;

    return new ZmMmEmojiZoomPanelItemBinding((LinearLayout) rootView, panelCommonEmojis);
  }
}
