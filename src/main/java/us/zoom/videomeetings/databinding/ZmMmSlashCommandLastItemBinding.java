/*
 * Binds R.layout.zm_mm_slash_command_last_item to typed references for two TextViews under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind finds both ids
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmSlashCommandLastItemBinding
  implements ViewBinding
{

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slashCommandItemLastUsed;

  @NonNull
  public final TextView slashCommandItemLastUsedPrefix;

  @NonNull
  public static ZmMmSlashCommandLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSlashCommandLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root rather than parent; the
    // root is added to parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.zm_mm_slash_command_last_item, parent, false);
    // A null parent is only valid when attachToParent is false.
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

  private ZmMmSlashCommandLastItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView slashCommandItemLastUsed,
      @NonNull TextView slashCommandItemLastUsedPrefix) {
    this.rootView = rootView;
    this.slashCommandItemLastUsed = slashCommandItemLastUsed;
    this.slashCommandItemLastUsedPrefix = slashCommandItemLastUsedPrefix;
  }

  @NonNull
  public static ZmMmSlashCommandLastItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the second one is never tried, and the message names
      // slash_command_item_last_used.
      id = R.id.slash_command_item_last_used;
      TextView slashCommandItemLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemLastUsed == null) {
        break missingId;
      }

      id = R.id.slash_command_item_last_used_prefix;
      TextView slashCommandItemLastUsedPrefix = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemLastUsedPrefix == null) {
        break missingId;
      }

      // Runs only after both views are found; the root must be a LinearLayout for the cast.
      return new ZmMmSlashCommandLastItemBinding((LinearLayout) rootView, slashCommandItemLastUsed,
          slashCommandItemLastUsedPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
