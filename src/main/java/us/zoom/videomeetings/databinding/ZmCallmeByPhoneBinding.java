/*
 * Binds one inflated layout to typed fields so callers reach its sixteen child views without
 * calling findViewById themselves. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up every required child by ID in a fixed order, and the private
 * constructor only stores the results. If any lookup returns null, bind throws instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
 * The binding only holds references and adds no listeners or state to the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmCallmeByPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts the root to
   * LinearLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnHangup;

  @NonNull
  public final LinearLayout btnSelectCountryCode;

  @NonNull
  public final ZMSettingsCategory callPhonePanel;

  @NonNull
  public final ZMCheckedTextView chkRememberMyNumber;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final LinearLayout llSelectPhonePanel;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  /**
   * Found under the resource ID remember_my_number, and separate from chkRememberMyNumber. The
   * layout must contain both for bind to succeed.
   */
  @NonNull
  public final LinearLayout rememberMyNumber;

  /**
   * Resolved from the ID rv_userPhone; the field name is the camel-cased form of that ID.
   */
  @NonNull
  public final RecyclerView rvUserPhone;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final ZMAlertView txtMessage;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final View viewRight;

  /**
   * Instances come only from bind, which passes nothing but non-null views, so the constructor
   * stores them without checks.
   */
  private ZmCallmeByPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCall, @NonNull Button btnHangup, @NonNull LinearLayout btnSelectCountryCode,
      @NonNull ZMSettingsCategory callPhonePanel, @NonNull ZMCheckedTextView chkRememberMyNumber,
      @NonNull EditText edtNumber, @NonNull LinearLayout llSelectPhonePanel,
      @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull LinearLayout rememberMyNumber, @NonNull RecyclerView rvUserPhone,
      @NonNull TextView txtCountryCode, @NonNull ZMAlertView txtMessage,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnHangup = btnHangup;
    this.btnSelectCountryCode = btnSelectCountryCode;
    this.callPhonePanel = callPhonePanel;
    this.chkRememberMyNumber = chkRememberMyNumber;
    this.edtNumber = edtNumber;
    this.llSelectPhonePanel = llSelectPhonePanel;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.rememberMyNumber = rememberMyNumber;
    this.rvUserPhone = rvUserPhone;
    this.txtCountryCode = txtCountryCode;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * Returns the LinearLayout that bind received; after inflate it is the top of the newly created
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is returned detached and without
   * parent-derived layout params, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static ZmCallmeByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmCallmeByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type. It still returns the inflated root rather than the parent, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.zm_callme_by_phone, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate, as long as its root is a
   * LinearLayout and every required ID is present.
   */
  @NonNull
  public static ZmCallmeByPhoneBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. The constructor is
    // reached only when all sixteen lookups succeed.
    missingId: {
      // Lookups run in this order, so the exception reports the first missing view here. For
      // example, if both btnCall and txtTitle are absent, the message names btnCall.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnHangup;
      Button btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btnSelectCountryCode;
      LinearLayout btnSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.callPhonePanel;
      ZMSettingsCategory callPhonePanel = ViewBindings.findChildViewById(rootView, id);
      if (callPhonePanel == null) {
        break missingId;
      }

      id = R.id.chkRememberMyNumber;
      ZMCheckedTextView chkRememberMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (chkRememberMyNumber == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.llSelectPhonePanel;
      LinearLayout llSelectPhonePanel = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPhonePanel == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.remember_my_number;
      LinearLayout rememberMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (rememberMyNumber == null) {
        break missingId;
      }

      id = R.id.rv_userPhone;
      RecyclerView rvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvUserPhone == null) {
        break missingId;
      }

      id = R.id.txtCountryCode;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ZMAlertView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new ZmCallmeByPhoneBinding((LinearLayout) rootView, btnBack, btnCall, btnHangup,
          btnSelectCountryCode, callPhonePanel, chkRememberMyNumber, edtNumber, llSelectPhonePanel,
          panelOptions, panelTitleBar, rememberMyNumber, rvUserPhone, txtCountryCode, txtMessage,
          txtTitle, viewRight);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
