/*
 * Binds the real-name login dialog layout. It holds two buttons, two EditText inputs, a ScrollView
 * panel, a ZMIOSStyleTitlebarLayout title bar with a separate panelTitleRight view, a LinearLayout
 * named phoneNumber, a topic TextView and a ZMVerifyCodeView. inflate produces the view tree, and
 * bind resolves all ten children under the LinearLayout root before the private constructor stores
 * them. The binding is built once and its fields never change. A missing child makes bind throw a
 * NullPointerException that names the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMVerifyCodeView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmDialogLoginRealnameBinding implements ViewBinding {
  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitle;

  /**
   * Plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View panelTitleRight;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView txtTopic;

  @NonNull
  public final ZMVerifyCodeView zmVerifyCodeView;

  /**
   * getRoot returns this; the root is separate from the ten looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  private ZmDialogLoginRealnameBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull Button btnSkip, @NonNull EditText edtCode, @NonNull EditText edtNumber,
      @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitle,
      @NonNull View panelTitleRight, @NonNull LinearLayout phoneNumber, @NonNull TextView txtTopic,
      @NonNull ZMVerifyCodeView zmVerifyCodeView) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnSkip = btnSkip;
    this.edtCode = edtCode;
    this.edtNumber = edtNumber;
    this.panelOptions = panelOptions;
    this.panelTitle = panelTitle;
    this.panelTitleRight = panelTitleRight;
    this.phoneNumber = phoneNumber;
    this.txtTopic = txtTopic;
    this.zmVerifyCodeView = zmVerifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ZmDialogLoginRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation. addView follows only when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static ZmDialogLoginRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_dialog_login_realname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmDialogLoginRealnameBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the exception can report which one failed.
    int id;
    missingId: {
      // Lookups follow the fields' order; if edtCode and panelTitle are both missing, only edtCode
      // is named.
      id = R.id.btnBind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTitle;
      ZMIOSStyleTitlebarLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      View panelTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      LinearLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      TextView txtTopic = ViewBindings.findChildViewById(rootView, id);
      if (txtTopic == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten views were found.
      id = R.id.zmVerifyCodeView;
      ZMVerifyCodeView zmVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (zmVerifyCodeView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, but only after
      // all lookups have succeeded.
      return new ZmDialogLoginRealnameBinding((LinearLayout) rootView, btnBind, btnSkip, edtCode,
          edtNumber, panelOptions, panelTitle, panelTitleRight, phoneNumber, txtTopic,
          zmVerifyCodeView);
    }
    // A missing phoneNumber, for instance, gives a message ending in id/phoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
