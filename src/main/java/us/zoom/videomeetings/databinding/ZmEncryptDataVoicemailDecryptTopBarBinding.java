/*
 * Binds the zm_encrypt_data_voicemail_decrypt_top_bar layout: a ConstraintLayout root and one
 * required btnOkay button. The inflate overloads build the tree and delegate to bind. bind either
 * returns the holder or throws a NullPointerException naming the absent button.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmEncryptDataVoicemailDecryptTopBarBinding implements ViewBinding {
  /**
   * bind casts the incoming view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  private ZmEncryptDataVoicemailDecryptTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOkay) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmEncryptDataVoicemailDecryptTopBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmEncryptDataVoicemailDecryptTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives correct layout params without adding the
    // view. The manual addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_encrypt_data_voicemail_decrypt_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmEncryptDataVoicemailDecryptTopBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The single check means any failure here reports R.id.btnOkay.
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      return new ZmEncryptDataVoicemailDecryptTopBarBinding((ConstraintLayout) rootView, btnOkay);
    }
    // id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
