/*
 * Wraps a layout whose LinearLayout root holds an ImageView and a TextView, kept as final fields.
 * bind resolves both IDs below the root in order and constructs the object only when both are
 * found. The inflate overloads create the tree and delegate to bind.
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

public final class ZmStorageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView txtStorageName;

  @NonNull
  public static ZmStorageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmStorageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root. Attaching happens
    // below only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_storage_list_item, parent, false);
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

  private ZmStorageListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView storageIcon,
      @NonNull TextView txtStorageName) {
    this.rootView = rootView;
    this.storageIcon = storageIcon;
    this.txtStorageName = txtStorageName;
  }

  @NonNull
  public static ZmStorageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storageIcon;
      ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageIcon == null) {
        break missingId;
      }

      // This lookup runs only once storageIcon was found, so with both views absent the error
      // names storageIcon.
      id = R.id.txtStorageName;
      TextView txtStorageName = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ZmStorageListItemBinding((LinearLayout) rootView, storageIcon, txtStorageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
