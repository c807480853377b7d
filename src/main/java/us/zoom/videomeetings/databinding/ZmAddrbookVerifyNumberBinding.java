/*
 * Wraps the zm_addrbook_verify_number layout, whose root is a LinearLayout, and exposes eleven of
 * its child views as final fields. The inflate overloads inflate the layout, attach it to a parent
 * if requested, and delegate to bind. bind checks each child id in order, and the first one not
 * found ends the lookup with a NullPointerException naming it. The constructor is private and
 * called only from bind, so a returned binding holds only views that were found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmAddrbookVerifyNumberBinding implements ViewBinding {
  public final ImageButton btnBack;

  public final Button btnClose;

  public final Button btnNext;

  public final Button btnResend;

  public final EditText edtCode;

  public final FrameLayout leftButton;

  public final ScrollView panelOptions;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final TextView txtNumber;

  public final ZMDynTextSizeTextView txtTitle;

  public final View viewRight;

  private final LinearLayout rootView;

  /**
   * Only bind calls this, and only after every one of the eleven lookups succeeded.
   */
  private ZmAddrbookVerifyNumberBinding(LinearLayout rootView, ImageButton btnBack,
      Button btnClose, Button btnNext, Button btnResend, EditText edtCode,
      FrameLayout leftButton, ScrollView panelOptions,
      ZMIOSStyleTitlebarLayout panelTitleBar, TextView txtNumber,
      ZMDynTextSizeTextView txtTitle, View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnResend = btnResend;
    this.edtCode = edtCode;
    this.leftButton = leftButton;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.txtNumber = txtNumber;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * Returns the view passed to bind, already cast to LinearLayout there.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container supplies layout params.
   */
  public static ZmAddrbookVerifyNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmAddrbookVerifyNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zm_addrbook_verify_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return, and each id below must name a
   * child of the declared type.
   */
  public static ZmAddrbookVerifyNumberBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out with id still holding the failing id, while success returns
    // from inside. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.btnBack;
      // Assigning the result to ImageButton casts it, so a view of another type under btnBack
      // throws ClassCastException here rather than failing the null check.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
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

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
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

      // Reached only when all eleven lookups succeeded. The views are passed in constructor
      // parameter order.
      return new ZmAddrbookVerifyNumberBinding((LinearLayout) rootView, btnBack, btnClose, btnNext,
          btnResend, edtCode, leftButton, panelOptions, panelTitleBar, txtNumber, txtTitle,
          viewRight);
    }
    // Looks up the resource name of the failing id for the message. For example, a layout lacking
    // edtCode passes the four lookups before it and reports a name ending in id/edtCode.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure propagates out of bind or inflate unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
