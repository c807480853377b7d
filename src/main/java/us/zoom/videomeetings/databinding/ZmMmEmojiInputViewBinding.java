/*
 * Binds the zm_mm_emoji_input_view layout, which is added into a caller-supplied parent, so that
 * parent serves as the binding's root. inflate attaches the layout to the parent and then binds
 * against the parent. bind looks up five views in order and throws a NullPointerException naming
 * the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmEmojiInputViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout contextViewGroup;

  @NonNull
  public final LinearLayout panelEmojiType;

  @NonNull
  public final LinearLayout panelStickerType;

  @NonNull
  public final LinearLayout panelType;

  @NonNull
  public final ViewStub stickerStub;

  /**
   * This is typed as View because it is the container passed to inflate or bind, not a view taken
   * from this layout, and no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  private ZmMmEmojiInputViewBinding(@NonNull View rootView, @NonNull FrameLayout contextViewGroup,
      @NonNull LinearLayout panelEmojiType, @NonNull LinearLayout panelStickerType,
      @NonNull LinearLayout panelType, @NonNull ViewStub stickerStub) {
    this.rootView = rootView;
    this.contextViewGroup = contextViewGroup;
    this.panelEmojiType = panelEmojiType;
    this.panelStickerType = panelStickerType;
    this.panelType = panelType;
    this.stickerStub = stickerStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmEmojiInputViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.contextViewGroup;
      FrameLayout contextViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (contextViewGroup == null) {
        break missingId;
      }

      id = R.id.panelEmojiType;
      LinearLayout panelEmojiType = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiType == null) {
        break missingId;
      }

      id = R.id.panelStickerType;
      LinearLayout panelStickerType = ViewBindings.findChildViewById(rootView, id);
      if (panelStickerType == null) {
        break missingId;
      }

      id = R.id.panelType;
      LinearLayout panelType = ViewBindings.findChildViewById(rootView, id);
      if (panelType == null) {
        break missingId;
      }

      id = R.id.stickerStub;
      ViewStub stickerStub = ViewBindings.findChildViewById(rootView, id);
      if (stickerStub == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view whose descendants carry these five ids is accepted
      // as the root.
      return new ZmMmEmojiInputViewBinding(rootView, contextViewGroup, panelEmojiType,
          panelStickerType, panelType, stickerStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ZmMmEmojiInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is checked at run time despite @NonNull, because the layout is attached to parent and
    // bind then searches parent. With no parent there would be nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent, and its return value is ignored
    // because bind searches parent. If parent already held children with the same ids, lookups
    // could return those earlier views instead of the new ones.
    inflater.inflate(R.layout.zm_mm_emoji_input_view, parent);
    return bind(parent);
  }
}
