/*
 * Wraps the zm_addrbook_set_number layout, whose root is a LinearLayout, and exposes ten of its
 * child views as final fields so callers do not have to look them up again. Both inflate overloads
 * inflate the layout, attach it to the parent only if asked, and hand the root to bind. bind looks
 * up each required child in a fixed order and either builds the binding or throws. The constructor
 * is private and only bind calls it, so every field of a returned binding holds a view that was
 * actually found.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

public final class ZmAddrbookSetNumberBinding implements ViewBinding {
  public final Button btnBack;

  public final Button btnNext;

  public final LinearLayout btnSelectCountryCode;

  public final EditText edtNumber;

  public final IMMMConnectAlertView panelConnectionAlert;

  public final ScrollView panelOptions;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final TextView txtCountryCode;

  public final ZMDynTextSizeTextView txtTitle;

  public final View viewRight;

  private final LinearLayout rootView;

  /**
   * Only bind calls this, after each lookup has returned non-null, so none of these arguments is
   * null.
   */
  private ZmAddrbookSetNumberBinding(LinearLayout rootView, Button btnBack,
      Button btnNext, LinearLayout btnSelectCountryCode, EditText edtNumber,
      IMMMConnectAlertView panelConnectionAlert, ScrollView panelOptions,
      ZMIOSStyleTitlebarLayout panelTitleBar, TextView txtCountryCode,
      ZMDynTextSizeTextView txtTitle, View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSelectCountryCode = btnSelectCountryCode;
    this.edtNumber = edtNumber;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.txtCountryCode = txtCountryCode;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * Returns the same view that was passed to bind, already cast to LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * container.
   */
  public static ZmAddrbookSetNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmAddrbookSetNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so it returns the layout root rather than the parent.
    // Attaching is done separately below, and when attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.zm_addrbook_set_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the cast in the return statement throws ClassCastException,
   * and each id below must resolve to a view of the declared type.
   */
  public static ZmAddrbookSetNumberBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labeled block gives every failed lookup one exit. Each break leaves with id still
    // holding the id that failed, while success returns from inside the block, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.btnBack;
      // The lookup result is assigned to a typed local, so a view of the wrong type fails here
      // with ClassCastException instead of reaching the null check.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSelectCountryCode;
      LinearLayout btnSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      IMMMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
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

      id = R.id.txtCountryCode;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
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

      // Reached only when all ten lookups succeeded. The constructor receives them in the same
      // order as its parameters.
      return new ZmAddrbookSetNumberBinding((LinearLayout) rootView, btnBack, btnNext,
          btnSelectCountryCode, edtNumber, panelConnectionAlert, panelOptions, panelTitleBar,
          txtCountryCode, txtTitle, viewRight);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is absent. For example, a layout lacking txtTitle passes the eight earlier lookups and
    // fails with a message ending in id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it surfaces at the inflate or bind call
    // unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
