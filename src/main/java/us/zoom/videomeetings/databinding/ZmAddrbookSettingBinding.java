/*
 * Wraps the zm_addrbook_setting layout, whose root is a LinearLayout, and exposes fifteen of its
 * child views as final fields. The inflate overloads inflate the layout, attach it to a parent
 * only on request, and pass the root to bind. bind resolves each child id in turn and builds the
 * binding only if all of them are found; otherwise it throws with the name of the first missing
 * id. The private constructor is reached only from bind, so a returned binding never has a null
 * field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmAddrbookSettingBinding implements ViewBinding {
  public final ImageButton btnBack;

  public final Button btnClose;

  public final Button btnDisable;

  public final Button btnDone;

  public final Button btnEnable;

  public final ImageView imgIcon;

  public final FrameLayout leftButton;

  public final ScrollView panelOptions;

  public final ZMSettingsCategory panelPhoneNumber;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final TextView txtMessage;

  public final TextView txtPhoneNumber;

  public final ZMDynTextSizeTextView txtTitle;

  public final TextView txtTitleEnable;

  public final View viewRight;

  private final LinearLayout rootView;

  /**
   * Called only from bind once all fifteen views are found, so every field it sets is non-null.
   */
  private ZmAddrbookSettingBinding(LinearLayout rootView, ImageButton btnBack,
      Button btnClose, Button btnDisable, Button btnDone, Button btnEnable,
      ImageView imgIcon, FrameLayout leftButton, ScrollView panelOptions,
      ZMSettingsCategory panelPhoneNumber, ZMIOSStyleTitlebarLayout panelTitleBar,
      TextView txtMessage, TextView txtPhoneNumber, ZMDynTextSizeTextView txtTitle,
      TextView txtTitleEnable, View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnDisable = btnDisable;
    this.btnDone = btnDone;
    this.btnEnable = btnEnable;
    this.imgIcon = imgIcon;
    this.leftButton = leftButton;
    this.panelOptions = panelOptions;
    this.panelPhoneNumber = panelPhoneNumber;
    this.panelTitleBar = panelTitleBar;
    this.txtMessage = txtMessage;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTitle = txtTitle;
    this.txtTitleEnable = txtTitleEnable;
    this.viewRight = viewRight;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout because bind casts it before
   * construction.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attachment, so the root's layout params are not resolved against a
   * container.
   */
  public static ZmAddrbookSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmAddrbookSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself instead of the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.zm_addrbook_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout, since the return statement casts it. It also requires
   * each id below to name a child of the declared type.
   */
  public static ZmAddrbookSettingBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id. A full
    // success returns from inside, so the lines after the block handle only the failure case.
    missingId: {
      id = R.id.btnBack;
      // btnBack is an ImageButton in this layout, and the assignment casts to that type. A plain
      // Button under this id would throw ClassCastException here.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDisable;
      Button btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnEnable;
      Button btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      id = R.id.panelPhoneNumber;
      ZMSettingsCategory panelPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (panelPhoneNumber == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleEnable;
      TextView txtTitleEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEnable == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The arguments follow the
      // constructor's parameter order exactly.
      return new ZmAddrbookSettingBinding((LinearLayout) rootView, btnBack, btnClose, btnDisable,
          btnDone, btnEnable, imgIcon, leftButton, panelOptions, panelPhoneNumber, panelTitleBar,
          txtMessage, txtPhoneNumber, txtTitle, txtTitleEnable, viewRight);
    }
    // Converts the failing numeric id into its resource name for the message. For example, a
    // layout missing txtPhoneNumber passes the eleven lookups before it and fails with a message
    // ending in id/txtPhoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carries the missing view's name to whoever called inflate
    // or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
