/*
 * Binds the zm_layout_allow_device layout: a LinearLayout root with ten required children. These
 * are btnBack as an image button, btnCancel, btnResend and btnVerifyOTP as buttons, btnLeft as a
 * LinearLayout, a title bar layout and four common text views. inflate creates the layout and
 * passes the root to bind. bind looks up every child in a fixed order, throws on the first one
 * missing, and otherwise stores them all through the private constructor in public final fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmLayoutAllowDeviceBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed ImageButton here, whereas the language interpretation binding types its btnBack as
   * Button. Each binding must match the view class in its own layout.
   */
  public final ImageButton btnBack;

  public final Button btnCancel;

  /**
   * Despite its prefix, this is a LinearLayout, not a Button, and the lookup in bind is typed to
   * match.
   */
  public final LinearLayout btnLeft;

  public final Button btnResend;

  public final Button btnVerifyOTP;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ZMCommonTextView txtAllowDesc;

  public final ZMCommonTextView txtNotification;

  public final ZMCommonTextView txtTitle;

  public final ZMCommonTextView txtVerifyOTP;

  public static ZmLayoutAllowDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLayoutAllowDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root instead of parent, which
    // bind needs. addView attaches afterwards only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.zm_layout_allow_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every lookup has returned a view. The ten
   * views are stored exactly as found.
   */
  private ZmLayoutAllowDeviceBinding(LinearLayout rootView, ImageButton btnBack, Button btnCancel,
      LinearLayout btnLeft, Button btnResend, Button btnVerifyOTP,
      ZMIOSStyleTitlebarLayout panelTitleBar, ZMCommonTextView txtAllowDesc,
      ZMCommonTextView txtNotification, ZMCommonTextView txtTitle, ZMCommonTextView txtVerifyOTP) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnLeft = btnLeft;
    this.btnResend = btnResend;
    this.btnVerifyOTP = btnVerifyOTP;
    this.panelTitleBar = panelTitleBar;
    this.txtAllowDesc = txtAllowDesc;
    this.txtNotification = txtNotification;
    this.txtTitle = txtTitle;
    this.txtVerifyOTP = txtVerifyOTP;
  }

  public static ZmLayoutAllowDeviceBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    // Each step records its id before searching, so a null result breaks out with id naming that
    // view. For example, a layout lacking btnResend stops after three successful lookups, with id
    // equal to R.id.btnResend, and the message reports that name.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      // The generic lookup casts to LinearLayout on assignment. If the layout declares btnLeft as
      // another view class, this throws ClassCastException instead of reaching the missing-view
      // error.
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerifyOTP;
      Button btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtAllowDesc;
      ZMCommonTextView txtAllowDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowDesc == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      ZMCommonTextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVerifyOTP;
      ZMCommonTextView txtVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyOTP == null) {
        break missingId;
      }

      // Five of the parameters share the ZMCommonTextView type and three share Button, so the
      // argument order must follow the constructor exactly; swapped arguments would still compile.
      return new ZmLayoutAllowDeviceBinding((LinearLayout) rootView, btnBack, btnCancel, btnLeft,
          btnResend, btnVerifyOTP, panelTitleBar, txtAllowDesc, txtNotification, txtTitle,
          txtVerifyOTP);
    }
    // The resource name replaces the bare int in the message. This error path is reached only
    // through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
