/*
 * Holds typed references to the four child views of the zm_chatlist_item_panel layout, whose root
 * is a ConstraintLayout: an icon, a name text and an image and text pair. bind resolves the four
 * IDs in order and throws a NullPointerException naming the first one that is absent. inflate is a
 * front end that creates the tree and then calls bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChatlistItemPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgOptIcon;

  @NonNull
  public final ImageView imgOptNoteBubble;

  @NonNull
  public final TextView txtOptName;

  @NonNull
  public final TextView txtOptNoteBubble;

  /**
   * Private; instances come only from bind once every lookup is non-null.
   */
  private ZmChatlistItemPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgOptIcon, @NonNull ImageView imgOptNoteBubble,
      @NonNull TextView txtOptName, @NonNull TextView txtOptNoteBubble) {
    this.rootView = rootView;
    this.imgOptIcon = imgOptIcon;
    this.imgOptNoteBubble = imgOptNoteBubble;
    this.txtOptName = txtOptName;
    this.txtOptNoteBubble = txtOptNoteBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmChatlistItemPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmChatlistItemPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets layout params from it.
    // Attaching is then done explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_chatlist_item_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmChatlistItemPanelBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.imgOptIcon;
      // findChildViewById searches the descendants of rootView; null means the layout lacks this
      // ID.
      AppCompatImageView imgOptIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgOptIcon == null) {
        break missingId;
      }

      id = R.id.imgOptNoteBubble;
      ImageView imgOptNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgOptNoteBubble == null) {
        break missingId;
      }

      id = R.id.txtOptName;
      TextView txtOptName = ViewBindings.findChildViewById(rootView, id);
      if (txtOptName == null) {
        break missingId;
      }

      id = R.id.txtOptNoteBubble;
      TextView txtOptNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtOptNoteBubble == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ZmChatlistItemPanelBinding((ConstraintLayout) rootView, imgOptIcon,
          imgOptNoteBubble, txtOptName, txtOptNoteBubble);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
