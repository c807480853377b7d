/*
 * Holds typed references to the views of the zm_fragment_sms_for_bind layout, whose root is a
 * LinearLayout. An instance comes either from an inflate overload, which inflates that layout and
 * passes the new root to bind, or from bind called directly on a root the caller already inflated.
 * bind looks up thirteen child ids in a fixed order and either builds the object with every one of
 * them or throws, naming the first id it could not find. All fields are final and set once in the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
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

/**
 * Only bind calls the private constructor, so every instance has passed the full set of child
 * lookups.
 */
public final class ZmFragmentSmsForBindBinding implements ViewBinding {
  /**
   * The inflated root; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnNotInterest;

  @NonNull
  public final Button btnSkipBind;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitle;

  /**
   * Typed only as View, so code needing a specific widget type here must cast it itself.
   */
  @NonNull
  public final View panelTitleRight;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView zmSignInputCodeError;

  @NonNull
  public final TextView zmSignInputPhoneError;

  @NonNull
  public final ZMVerifyCodeView zmVerifyCodeView;

  /**
   * Stores each reference as given and performs no checks of its own; it relies on bind having
   * already rejected every null.
   */
  private ZmFragmentSmsForBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnNotInterest, @NonNull Button btnSkipBind, @NonNull EditText edtCode,
      @NonNull EditText edtNumber, @NonNull ScrollView panelOptions,
      @NonNull ZMIOSStyleTitlebarLayout panelTitle, @NonNull View panelTitleRight,
      @NonNull LinearLayout phoneNumber, @NonNull TextView txtTitle,
      @NonNull TextView zmSignInputCodeError, @NonNull TextView zmSignInputPhoneError,
      @NonNull ZMVerifyCodeView zmVerifyCodeView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnNotInterest = btnNotInterest;
    this.btnSkipBind = btnSkipBind;
    this.edtCode = edtCode;
    this.edtNumber = edtNumber;
    this.panelOptions = panelOptions;
    this.panelTitle = panelTitle;
    this.panelTitleRight = panelTitleRight;
    this.phoneNumber = phoneNumber;
    this.txtTitle = txtTitle;
    this.zmSignInputCodeError = zmSignInputCodeError;
    this.zmSignInputPhoneError = zmSignInputPhoneError;
    this.zmVerifyCodeView = zmVerifyCodeView;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use layout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentSmsForBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is built with no container to size its
    // layout params against, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentSmsForBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params suited
    // to parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.zm_fragment_sms_for_bind, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentSmsForBindBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message names the view
    // that was missing.
    int id;
    // The first null lookup breaks out of this block and skips the rest, so only one id is
    // reported: if both btnAdd and edtCode were absent, only btnAdd would be named.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has that id.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnNotInterest;
      Button btnNotInterest = ViewBindings.findChildViewById(rootView, id);
      if (btnNotInterest == null) {
        break missingId;
      }

      id = R.id.btnSkipBind;
      Button btnSkipBind = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipBind == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.zm_sign_input_code_error;
      TextView zmSignInputCodeError = ViewBindings.findChildViewById(rootView, id);
      if (zmSignInputCodeError == null) {
        break missingId;
      }

      id = R.id.zm_sign_input_phone_error;
      TextView zmSignInputPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (zmSignInputPhoneError == null) {
        break missingId;
      }

      id = R.id.zmVerifyCodeView;
      ZMVerifyCodeView zmVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (zmVerifyCodeView == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-id error.
      return new ZmFragmentSmsForBindBinding((LinearLayout) rootView, btnAdd, btnNotInterest,
          btnSkipBind, edtCode, edtNumber, panelOptions, panelTitle, panelTitleRight, phoneNumber,
          txtTitle, zmSignInputCodeError, zmSignInputPhoneError, zmVerifyCodeView);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/btnAdd, and the message below appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
