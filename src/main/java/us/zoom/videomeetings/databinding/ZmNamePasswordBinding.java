/*
 * Inflates the zm_name_password layout and binds two EditText fields, two LinearLayout panels and
 * an instructions TextView to public final fields alongside the LinearLayout root. Instances are
 * created only through bind, which requires all five ids to be present and throws for the first
 * that is not.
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

public final class ZmNamePasswordBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the class offers no other way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtScreenName;

  @NonNull
  public final LinearLayout panelPassword;

  @NonNull
  public final LinearLayout panelScreenName;

  @NonNull
  public final TextView txtInstructions;

  private ZmNamePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPassword,
      @NonNull EditText edtScreenName, @NonNull LinearLayout panelPassword,
      @NonNull LinearLayout panelScreenName, @NonNull TextView txtInstructions) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtScreenName = edtScreenName;
    this.panelPassword = panelPassword;
    this.panelScreenName = panelScreenName;
    this.txtInstructions = txtInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNamePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNamePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from returning the parent, and the root is attached
    // afterwards only if asked. Calling with attachToParent true and a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zm_name_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNamePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The block is left either by returning a binding or by a break that leaves id on the failed
    // view. With edtPassword present but edtScreenName missing, the exception names edtScreenName
    // and the two panels are never searched.
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtScreenName;
      EditText edtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (edtScreenName == null) {
        break missingId;
      }

      id = R.id.panelPassword;
      LinearLayout panelPassword = ViewBindings.findChildViewById(rootView, id);
      if (panelPassword == null) {
        break missingId;
      }

      id = R.id.panelScreenName;
      LinearLayout panelScreenName = ViewBindings.findChildViewById(rootView, id);
      if (panelScreenName == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      return new ZmNamePasswordBinding((LinearLayout) rootView, edtPassword, edtScreenName,
          panelPassword, panelScreenName, txtInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
