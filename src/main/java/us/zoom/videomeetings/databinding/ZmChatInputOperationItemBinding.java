/*
 * Binds one row of the chat input operations list: a divider, an icon and a description text,
 * under a ConstraintLayout root. inflate creates the row from its layout resource and passes the
 * new root to bind. bind finds the three children by id, in order, and throws naming the first one
 * that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChatInputOperationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider1;

  public final AppCompatImageView imageOpt;

  public final TextView txtOptDesc;

  /**
   * Stores the views as given. Every argument is non-null because bind calls the constructor only
   * after all three lookups have succeeded.
   */
  private ZmChatInputOperationItemBinding(final ConstraintLayout rootView,
      final View divider1, final AppCompatImageView imageOpt,
      final TextView txtOptDesc) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.imageOpt = imageOpt;
    this.txtOptDesc = txtOptDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmChatInputOperationItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent. Passing parent to the inflater lets it
   * build fitting layout params even though the row is added manually afterwards.
   */
  public static ZmChatInputOperationItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.zm_chat_input_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException once all
   * three children have been found.
   */
  public static ZmChatInputOperationItemBinding bind(final View rootView) {
    // Tracks the lookup in progress, so a break leaves the failing id here for the error message.
    int id;
    missingId: {
      id = R.id.divider1;
      final View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imageOpt;
      final AppCompatImageView imageOpt = ViewBindings.findChildViewById(rootView, id);
      if (imageOpt == null) {
        break missingId;
      }

      id = R.id.txtOptDesc;
      final TextView txtOptDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOptDesc == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded, so no field of the binding is null.
      return new ZmChatInputOperationItemBinding((ConstraintLayout) rootView, divider1, imageOpt,
          txtOptDesc);
    }
    // For example, if divider1 and imageOpt are found but txtOptDesc is not, the message ends with
    // :id/txtOptDesc.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
