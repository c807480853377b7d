/*
 * Binds R.layout.zm_mm_slash_command_item to typed references for seven views under a LinearLayout
 * root: four text views, an AvatarView, a nested LinearLayout and a plain View. Both inflate
 * overloads pass the inflated tree to bind. bind looks up each id in order and constructs the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmMmSlashCommandItemBinding implements ViewBinding {

  /**
   * The root passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slashCommandItemCommand;

  @NonNull
  public final TextView slashCommandItemCommandPrefix;

  @NonNull
  public final TextView slashCommandItemDec;

  @NonNull
  public final TextView slashCommandItemOwner;

  @NonNull
  public final AvatarView slashCommandItemOwnerAvatar;

  @NonNull
  public final LinearLayout slashCommandItemOwnerLinear;

  @NonNull
  public final View slashCommandItemTopBlank;

  @NonNull
  public static ZmMmSlashCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSlashCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from parent but
    // leaves it unattached. That is the form needed when a container adds the view itself.
    View root = inflater.inflate(R.layout.zm_mm_slash_command_item, parent, false);
    // parent must be non-null here, because addView is called on it directly.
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

  private ZmMmSlashCommandItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView slashCommandItemCommand, @NonNull TextView slashCommandItemCommandPrefix,
      @NonNull TextView slashCommandItemDec, @NonNull TextView slashCommandItemOwner,
      @NonNull AvatarView slashCommandItemOwnerAvatar,
      @NonNull LinearLayout slashCommandItemOwnerLinear, @NonNull View slashCommandItemTopBlank) {
    this.rootView = rootView;
    this.slashCommandItemCommand = slashCommandItemCommand;
    this.slashCommandItemCommandPrefix = slashCommandItemCommandPrefix;
    this.slashCommandItemDec = slashCommandItemDec;
    this.slashCommandItemOwner = slashCommandItemOwner;
    this.slashCommandItemOwnerAvatar = slashCommandItemOwnerAvatar;
    this.slashCommandItemOwnerLinear = slashCommandItemOwnerLinear;
    this.slashCommandItemTopBlank = slashCommandItemTopBlank;
  }

  @NonNull
  public static ZmMmSlashCommandItemBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result breaks out of the block, so later ids
      // are not checked.
      id = R.id.slash_command_item_command;
      TextView slashCommandItemCommand = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemCommand == null) {
        break missingId;
      }

      id = R.id.slash_command_item_command_prefix;
      TextView slashCommandItemCommandPrefix = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemCommandPrefix == null) {
        break missingId;
      }

      id = R.id.slash_command_item_dec;
      TextView slashCommandItemDec = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemDec == null) {
        break missingId;
      }

      id = R.id.slash_command_item_owner;
      TextView slashCommandItemOwner = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemOwner == null) {
        break missingId;
      }

      id = R.id.slash_command_item_owner_avatar;
      // findChildViewById's result is cast to AvatarView on assignment, so a view of another class
      // under this id raises ClassCastException.
      AvatarView slashCommandItemOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.slash_command_item_owner_linear;
      LinearLayout slashCommandItemOwnerLinear = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemOwnerLinear == null) {
        break missingId;
      }

      id = R.id.slash_command_item_top_blank;
      View slashCommandItemTopBlank = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemTopBlank == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout for the cast
      // to succeed.
      return new ZmMmSlashCommandItemBinding((LinearLayout) rootView, slashCommandItemCommand,
          slashCommandItemCommandPrefix, slashCommandItemDec, slashCommandItemOwner,
          slashCommandItemOwnerAvatar, slashCommandItemOwnerLinear, slashCommandItemTopBlank);
    }
    // Example: if R.id.slash_command_item_dec is missing, the first two lookups succeed, id holds
    // that constant, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
