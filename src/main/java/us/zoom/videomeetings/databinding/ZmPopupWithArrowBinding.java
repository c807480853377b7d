/*
 * Binds the zm_popup_with_arrow layout, whose FrameLayout root holds a content container, an arrow
 * image and a text view. Both inflate methods end in bind. bind looks up the three children in
 * order and reuses the root itself as popupContainer, then builds the binding or throws an
 * exception naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * The type Zm popup with arrow binding.
 */
public final class ZmPopupWithArrowBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the FrameLayout that bind casts it to. After bind, it is the same
   * object as popupContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Content container.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * The Iv arrow.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * The Popup container.
   */
  @NonNull
  public final FrameLayout popupContainer;

  /**
   * The Tv content.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Receives the root twice, as rootView and popupContainer, so both fields refer to one view.
   */
  private ZmPopupWithArrowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ImageView ivArrow,
      @NonNull FrameLayout popupContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivArrow = ivArrow;
    this.popupContainer = popupContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate  from the given LayoutInflater.
   */
  @NonNull
  public static ZmPopupWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate  from the given LayoutInflater, and optionally attach it
   */
  @NonNull
  public static ZmPopupWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. Attaching happens by hand below when requested, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_popup_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Bind  from the given View.
   */
  @NonNull
  public static ZmPopupWithArrowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the failing id. The root cast below does
    // not change id.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // popupContainer needs no lookup and no null check because it is the root view itself, cast
      // to FrameLayout. A root of another type throws ClassCastException here, before tv_content
      // is checked.
      FrameLayout popupContainer = (FrameLayout) rootView;

      // Checked after iv_arrow. If both are missing, the error reports iv_arrow.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ZmPopupWithArrowBinding((FrameLayout) rootView, contentContainer, ivArrow,
          popupContainer, tvContent);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
