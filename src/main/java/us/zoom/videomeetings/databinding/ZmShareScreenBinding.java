/*
 * Binds the zm_share_screen layout, a LinearLayout root holding one required EditText, edtShareId.
 * inflate builds the view tree and defers to bind, which looks up that child and throws with its
 * resource name if it is absent.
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

public final class ZmShareScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtShareId;

  /**
   * Reached only from bind, after edtShareId has been found.
   */
  private ZmShareScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText edtShareId) {
    this.rootView = rootView;
    this.edtShareId = edtShareId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmShareScreenBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, but the labeled block keeps id set to R.id.edtShareId so the
    // failure path can name it.
    missingId: {
      id = R.id.edtShareId;
      EditText edtShareId = ViewBindings.findChildViewById(rootView, id);
      if (edtShareId == null) {
        break missingId;
      }

      return new ZmShareScreenBinding((LinearLayout) rootView, edtShareId);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
