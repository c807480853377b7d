/*
 * Binds the zm_error_message_item layout, a LinearLayout root whose one required child is the
 * message view of type ZMCommonTextView. inflate builds the tree and hands it to bind. bind either
 * wraps root and child or throws a NullPointerException naming the missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmErrorMessageItemBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the item layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView message;

  private ZmErrorMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmErrorMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmErrorMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives matching layout params without adding the view. The
    // explicit addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_error_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmErrorMessageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The lone lookup means a failure always names R.id.message.
    missingId: {
      id = R.id.message;
      ZMCommonTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ZmErrorMessageItemBinding((LinearLayout) rootView, message);
    }
    // id is converted to its resource name before the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
