/*
 * Binds the auto calling dialog layout, which has one required TextView, txtPhoneNumber. inflate
 * creates the views and passes the root to bind, which finds that child, checks it and builds the
 * binding through the private constructor.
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

public final class ZmDialogAutoCallingBinding implements ViewBinding {
  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  private final LinearLayout rootView;

  private ZmDialogAutoCallingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPhoneNumber) {
    this.rootView = rootView;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root's XML layout params are not
   * applied.
   */
  @NonNull
  public static ZmDialogAutoCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmDialogAutoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_dialog_auto_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmDialogAutoCallingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block, which skips the return and reaches the throw.
      if (txtPhoneNumber == null) {
        break missingId;
      }

      return new ZmDialogAutoCallingBinding((LinearLayout) rootView, txtPhoneNumber);
    }
    // getResourceName gives the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
