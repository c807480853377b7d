/*
 * Binds the zm_contacts_emoji_item layout, holding its LinearLayout root, an image, a shortcut
 * text and a ViewStub. inflate creates the tree, and bind checks that each child exists in the
 * order image, shortcut, stub before the private constructor stores them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContactsEmojiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView shortcut;

  /**
   * This keeps the ViewStub object itself. Once the stub is inflated it leaves the hierarchy, so
   * the field still points at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub subEmojiTextView;

  @NonNull
  public static ZmContactsEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmContactsEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.zm_contacts_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmContactsEmojiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView shortcut, @NonNull ViewStub subEmojiTextView) {
    this.rootView = rootView;
    this.image = image;
    this.shortcut = shortcut;
    this.subEmojiTextView = subEmojiTextView;
  }

  @NonNull
  public static ZmContactsEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if the image is missing, the shortcut and stub are never
    // searched and the message names image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shortcut;
      TextView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.subEmojiTextView;
      ViewStub subEmojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (subEmojiTextView == null) {
        break missingId;
      }

      return new ZmContactsEmojiItemBinding((LinearLayout) rootView, image, shortcut, subEmojiTextView);
    }
    // The exception carries the resource name of the missing ID, so a layout without one of these
    // children fails at bind time instead of on first field use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
