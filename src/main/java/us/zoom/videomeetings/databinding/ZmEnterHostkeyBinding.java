/*
 * Binds the zm_enter_hostkey layout, a LinearLayout root holding the txtHostKey edit text.
 * Inflating goes through bind, which looks the field up by ID and throws a NullPointerException
 * naming it when absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmEnterHostkeyBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, and bind's cast fails with a ClassCastException for any other
   * top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtHostKey;

  private ZmEnterHostkeyBinding(@NonNull LinearLayout rootView, @NonNull EditText txtHostKey) {
    this.rootView = rootView;
    this.txtHostKey = txtHostKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmEnterHostkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmEnterHostkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attachment is done below only when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.zm_enter_hostkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmEnterHostkeyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Only txtHostKey is required, so a failure always reports that ID.
    missingId: {
      id = R.id.txtHostKey;
      EditText txtHostKey = ViewBindings.findChildViewById(rootView, id);
      if (txtHostKey == null) {
        break missingId;
      }

      return new ZmEnterHostkeyBinding((LinearLayout) rootView, txtHostKey);
    }
    // The failing ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
