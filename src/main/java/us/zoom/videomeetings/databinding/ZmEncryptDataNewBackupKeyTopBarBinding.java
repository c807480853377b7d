/*
 * Binds the zm_encrypt_data_new_backup_key_top_bar layout, whose ConstraintLayout root holds a
 * single required child, the btnApprove button. The inflate overloads create the tree and delegate
 * to bind. bind finds the button, or throws a NullPointerException with its resource name when it
 * is absent.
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

public final class ZmEncryptDataNewBackupKeyTopBarBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so any other root type fails with a
   * ClassCastException before the holder exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprove;

  private ZmEncryptDataNewBackupKeyTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprove) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmEncryptDataNewBackupKeyTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmEncryptDataNewBackupKeyTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that addView below is the only place the root joins parent. Passing
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.zm_encrypt_data_new_backup_key_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmEncryptDataNewBackupKeyTopBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // With one lookup, the only way to break out is a missing btnApprove, so the error always
    // names that ID.
    missingId: {
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      return new ZmEncryptDataNewBackupKeyTopBarBinding((ConstraintLayout) rootView, btnApprove);
    }
    // The integer ID is resolved to its resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
