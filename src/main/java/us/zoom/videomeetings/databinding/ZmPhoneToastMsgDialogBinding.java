/*
 * Binds a small dialog layout with an error icon and an error message text on a LinearLayout root.
 * Each inflate path ends in bind, which accepts the view only when both children are found below
 * it.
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

public final class ZmPhoneToastMsgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgErrorIcon;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Called solely by bind once both lookups succeed.
   */
  private ZmPhoneToastMsgDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgErrorIcon, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.imgErrorIcon = imgErrorIcon;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPhoneToastMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPhoneToastMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Set attachToParent only with a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.zm_phone_toast_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPhoneToastMsgDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // imgErrorIcon is looked up before txtErrorMsg; if both are missing, the error names
    // imgErrorIcon.
    missingId: {
      id = R.id.imgErrorIcon;
      ImageView imgErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.txtErrorMsg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ZmPhoneToastMsgDialogBinding((LinearLayout) rootView, imgErrorIcon, txtErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the full resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
