/*
 * Wraps the zm_mm_sticker_input_view_v2 layout: a FrameLayout root holding a FrameLayout with id
 * frame_content and a LinearLayout with id panelType. inflate produces the tree, bind resolves
 * both children and wraps them, and getRoot returns the root so the caller can place it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmStickerInputViewV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout panelType;

  private ZmMmStickerInputViewV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull LinearLayout panelType) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.panelType = panelType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmStickerInputViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmStickerInputViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind expects; addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_mm_sticker_input_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmStickerInputViewV2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if frame_content is found but panelType is not, the
    // exception names panelType.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.panelType;
      LinearLayout panelType = ViewBindings.findChildViewById(rootView, id);
      if (panelType == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of any other type throws ClassCastException.
      return new ZmMmStickerInputViewV2Binding((FrameLayout) rootView, frameContent, panelType);
    }
    // Reached only after a break; the resource name of the missing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
