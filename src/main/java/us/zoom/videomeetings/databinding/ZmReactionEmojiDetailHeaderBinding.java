/*
 * Wraps the reaction emoji detail header layout, whose root is a LinearLayout, and exposes its
 * explanation text, image, name text and normal emoji text as final fields. The inflate methods
 * load the layout and pass its root to bind, which looks up the four children in a fixed order.
 * bind creates the instance only when all four are found; otherwise it throws with the resource
 * name of the first absent one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmReactionEmojiDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView normalEmojiText;

  private ZmReactionEmojiDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explanationText, @NonNull ImageView image, @NonNull TextView nameText,
      @NonNull TextView normalEmojiText) {
    this.rootView = rootView;
    this.explanationText = explanationText;
    this.image = image;
    this.nameText = nameText;
    this.normalEmojiText = normalEmojiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmReactionEmojiDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmReactionEmojiDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the view returned is always the layout root that
    // bind expects. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_reaction_emoji_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmReactionEmojiDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name a missing one.
    int id;
    missingId: {
      // The order of these lookups sets which child is reported first: explanationText, then
      // image, nameText and normalEmojiText.
      id = R.id.explanationText;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.image;
      // The typed lookup casts on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException instead of the missing-view error.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.normalEmojiText;
      TextView normalEmojiText = ViewBindings.findChildViewById(rootView, id);
      if (normalEmojiText == null) {
        break missingId;
      }

      // The root's LinearLayout cast happens last, after every child has been found.
      return new ZmReactionEmojiDetailHeaderBinding((LinearLayout) rootView, explanationText, image,
          nameText, normalEmojiText);
    }
    // For example, if image and nameText are both absent, id is R.id.image here, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
