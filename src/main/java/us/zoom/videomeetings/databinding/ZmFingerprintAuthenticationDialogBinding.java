/*
 * Binds the zm_fingerprint_authentication_dialog layout, rooted in a LinearLayout, to six typed
 * fields. These are two TextView actions, an icon, a button row and title and description texts.
 * Callers inflate through either inflate overload or pass an existing tree to bind. bind resolves
 * all six children before constructing the holder, and throws a NullPointerException naming the
 * first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFingerprintAuthenticationDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnCancel;

  public final TextView btnEnterPasswd;

  public final ImageView fingerprintIcon;

  public final LinearLayout llButton;

  public final TextView txtDesc;

  public final TextView txtTitle;

  public static ZmFingerprintAuthenticationDialogBinding inflate(LayoutInflater inflater) {
    // Creates the view tree detached and unparented, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  public static ZmFingerprintAuthenticationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attachment is done by addView so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.zm_fingerprint_authentication_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmFingerprintAuthenticationDialogBinding(LinearLayout rootView,
      TextView btnCancel, TextView btnEnterPasswd,
      ImageView fingerprintIcon, LinearLayout llButton, TextView txtDesc,
      TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnterPasswd = btnEnterPasswd;
    this.fingerprintIcon = fingerprintIcon;
    this.llButton = llButton;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  public static ZmFingerprintAuthenticationDialogBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Both action fields are typed as TextView, not Button, so a view with these ids must be a
      // TextView or subclass.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enter_passwd;
      TextView btnEnterPasswd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPasswd == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      // ll_button maps to the llButton field; the underscore ids are converted to camel-case names
      // for all four action and icon views.
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is done only after every child is found, so a wrong root type
      // surfaces as a ClassCastException.
      return new ZmFingerprintAuthenticationDialogBinding((LinearLayout) rootView, btnCancel,
          btnEnterPasswd, fingerprintIcon, llButton, txtDesc, txtTitle);
    }
    // If btn_cancel and btn_enter_passwd exist but fingerprint_icon does not, id still holds
    // fingerprint_icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
