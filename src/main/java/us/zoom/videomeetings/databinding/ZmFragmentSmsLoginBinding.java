/*
 * Binds the zm_fragment_sms_login layout, a LinearLayout root, to eleven typed child references.
 * Both inflate overloads inflate that layout and hand the new root to bind; bind can also be
 * called directly on a root the caller has already inflated. bind resolves the children one at a
 * time in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Otherwise it passes everything to the private constructor, which fills the final
 * fields once.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

/**
 * Instances exist only through bind, so each one holds non-null references for all eleven
 * children.
 */
public final class ZmFragmentSmsLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitle;

  /**
   * Declared as a plain View, so any caller wanting a narrower type has to cast it.
   */
  @NonNull
  public final View panelTitleRight;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView txtCnPrivacy;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ZMVerifyCodeView zmVerifyCodeView;

  /**
   * Assigns the references without checking them; bind guarantees that none is null before calling
   * here.
   */
  private ZmFragmentSmsLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnSignIn, @NonNull EditText edtCode, @NonNull EditText edtNumber,
      @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitle,
      @NonNull View panelTitleRight, @NonNull LinearLayout phoneNumber,
      @NonNull TextView txtCnPrivacy, @NonNull TextView txtTitle,
      @NonNull ZMVerifyCodeView zmVerifyCodeView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSignIn = btnSignIn;
    this.edtCode = edtCode;
    this.edtNumber = edtNumber;
    this.panelOptions = panelOptions;
    this.panelTitle = panelTitle;
    this.panelTitleRight = panelTitleRight;
    this.phoneNumber = phoneNumber;
    this.txtCnPrivacy = txtCnPrivacy;
    this.txtTitle = txtTitle;
    this.zmVerifyCodeView = zmVerifyCodeView;
  }

  /**
   * Returns the root as a LinearLayout instead of the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and stays detached; the caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build matching layout params; attaching
    // is handled separately below.
    View root = inflater.inflate(R.layout.zm_fragment_sms_login, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentSmsLoginBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; once the block is left early, it identifies which
    // view was missing.
    int id;
    // Lookups run in the listed order, and the first null breaks out of this block, so if
    // btnSignIn and txtTitle were both missing, only btnSignIn would be reported.
    missingId: {
      id = R.id.btnBack;
      // Looks only at views below rootView, and yields null if no view there carries this id.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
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

      id = R.id.txtCnPrivacy;
      TextView txtCnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtCnPrivacy == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.zmVerifyCodeView;
      ZMVerifyCodeView zmVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (zmVerifyCodeView == null) {
        break missingId;
      }

      // This cast is reached only after every lookup succeeds; a non-LinearLayout root therefore
      // raises ClassCastException here.
      return new ZmFragmentSmsLoginBinding((LinearLayout) rootView, btnBack, btnSignIn, edtCode,
          edtNumber, panelOptions, panelTitle, panelTitleRight, phoneNumber, txtCnPrivacy,
          txtTitle, zmVerifyCodeView);
    }
    // Converts the numeric id into its full resource name, package:id/entry, for the message
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
