/*
 * Binds a small FrameLayout layout holding a send-code button and a sending text view. inflate
 * creates the tree from zm_verify_code_view and passes it to bind, which requires both children
 * and otherwise throws with the missing one's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmVerifyCodeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final TextView txtSending;

  @NonNull
  public static ZmVerifyCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmVerifyCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so parent supplies
    // layout params only at this step.
    View root = inflater.inflate(R.layout.zm_verify_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmVerifyCodeViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnSendCode,
      @NonNull TextView txtSending) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.txtSending = txtSending;
  }

  @NonNull
  public static ZmVerifyCodeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // btnSendCode is checked first, so if both children are absent the message names btnSendCode.
    missingId: {
      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.txtSending;
      TextView txtSending = ViewBindings.findChildViewById(rootView, id);
      if (txtSending == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException.
      return new ZmVerifyCodeViewBinding((FrameLayout) rootView, btnSendCode, txtSending);
    }
    // id still holds the ID of the failed lookup when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
