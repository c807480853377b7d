/*
 * Binds a LinearLayout root holding two CaptionTextView children, original and translated, and
 * also exposes the root itself as window. bind looks up the two text views by ID and throws naming
 * the first missing one; window needs no lookup.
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

import us.zoom.uicommon.widget.view.CaptionTextView;
import us.zoom.videomeetings.R;

public final class ZmCaptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaptionTextView original;

  @NonNull
  public final CaptionTextView translated;

  /**
   * The same object as rootView, so window and getRoot() always return one LinearLayout.
   */
  @NonNull
  public final LinearLayout window;

  private ZmCaptionViewBinding(@NonNull LinearLayout rootView, @NonNull CaptionTextView original,
      @NonNull CaptionTextView translated, @NonNull LinearLayout window) {
    this.rootView = rootView;
    this.original = original;
    this.translated = translated;
    this.window = window;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmCaptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmCaptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_caption_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmCaptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // original is checked before translated, so if both are missing the message names original.
      id = R.id.original;
      CaptionTextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.translated;
      CaptionTextView translated = ViewBindings.findChildViewById(rootView, id);
      if (translated == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the view this field refers to. A
      // root of another type throws ClassCastException here.
      LinearLayout window = (LinearLayout) rootView;

      return new ZmCaptionViewBinding((LinearLayout) rootView, original, translated, window);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
