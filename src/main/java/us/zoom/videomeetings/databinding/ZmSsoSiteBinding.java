/*
 * Wraps a layout whose LinearLayout root contains an EditText, an inner LinearLayout and a
 * TextView, and exposes them as final fields. bind checks the three IDs in order and constructs
 * the object only when all three are present. The inflate overloads create the tree and delegate
 * to bind, so a caller holding an already inflated view can call bind directly.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSsoSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final LinearLayout panelUrl;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public static ZmSsoSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSsoSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sso_site, parent, false);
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

  private ZmSsoSiteBinding(@NonNull LinearLayout rootView, @NonNull EditText edtUrl,
      @NonNull LinearLayout panelUrl, @NonNull TextView txtInstructions) {
    this.rootView = rootView;
    this.edtUrl = edtUrl;
    this.panelUrl = panelUrl;
    this.txtInstructions = txtInstructions;
  }

  @NonNull
  public static ZmSsoSiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtUrl;
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      // panelUrl is a LinearLayout found beneath the root and is a separate view from rootView,
      // which is held privately and returned by getRoot.
      id = R.id.panelUrl;
      LinearLayout panelUrl = ViewBindings.findChildViewById(rootView, id);
      if (panelUrl == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      return new ZmSsoSiteBinding((LinearLayout) rootView, edtUrl, panelUrl, txtInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind need no throws clause. Only the first missing
    // ID of the three is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
