/*
 * Binds the verify phone dialog layout: a LinearLayout root with close, country code and verify
 * buttons, code and number fields, a scrolling options panel, a title bar with a right-hand view,
 * a phone number row, three text views and a ZMVerifyCodeView. Callers inflate it detached or into
 * a parent, and every path ends in bind, which finds the thirteen children by ID in declaration
 * order. The first ID that returns null stops the search and is reported by resource name in a
 * NullPointerException, so a partly built binding is never returned.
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

public final class ZmVerifyPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCountryCode;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtNumber;

  /**
   * The view with this ID must be a ScrollView, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitle;

  /**
   * Declared as plain View, so a view of any type with this ID is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View panelTitleRight;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtSignInToJoin;

  @NonNull
  public final TextView txtTopic;

  @NonNull
  public final ZMVerifyCodeView zmVerifyCodeView;

  @NonNull
  public static ZmVerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmVerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, and the true case attaches below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_verify_phone_dialog, parent, false);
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

  /**
   * Only bind calls this, after all thirteen lookups have returned non-null views.
   */
  private ZmVerifyPhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnCountryCode, @NonNull Button btnVerify, @NonNull EditText edtCode,
      @NonNull EditText edtNumber, @NonNull ScrollView panelOptions,
      @NonNull ZMIOSStyleTitlebarLayout panelTitle, @NonNull View panelTitleRight,
      @NonNull LinearLayout phoneNumber, @NonNull TextView txtPrivacy,
      @NonNull TextView txtSignInToJoin, @NonNull TextView txtTopic,
      @NonNull ZMVerifyCodeView zmVerifyCodeView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCountryCode = btnCountryCode;
    this.btnVerify = btnVerify;
    this.edtCode = edtCode;
    this.edtNumber = edtNumber;
    this.panelOptions = panelOptions;
    this.panelTitle = panelTitle;
    this.panelTitleRight = panelTitleRight;
    this.phoneNumber = phoneNumber;
    this.txtPrivacy = txtPrivacy;
    this.txtSignInToJoin = txtSignInToJoin;
    this.txtTopic = txtTopic;
    this.zmVerifyCodeView = zmVerifyCodeView;
  }

  @NonNull
  public static ZmVerifyPhoneDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Thirteen lookups run in alphabetical field order. With edtNumber and txtTopic both missing,
    // btnClose through edtCode succeed, edtNumber fails, and the message names edtNumber while
    // txtTopic is never checked.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCountryCode;
      Button btnCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCountryCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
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

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtSignInToJoin;
      TextView txtSignInToJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInToJoin == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      TextView txtTopic = ViewBindings.findChildViewById(rootView, id);
      if (txtTopic == null) {
        break missingId;
      }

      id = R.id.zmVerifyCodeView;
      ZMVerifyCodeView zmVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (zmVerifyCodeView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view message.
      return new ZmVerifyPhoneDialogBinding((LinearLayout) rootView, btnClose, btnCountryCode,
          btnVerify, edtCode, edtNumber, panelOptions, panelTitle, panelTitleRight, phoneNumber,
          txtPrivacy, txtSignInToJoin, txtTopic, zmVerifyCodeView);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
