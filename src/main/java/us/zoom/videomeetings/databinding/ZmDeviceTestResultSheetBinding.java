/*
 * Binds the device test result sheet layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which looks up each required child by ID and builds the holder through
 * the private constructor. Every field is set once at construction and never changes, so callers
 * read views directly instead of searching the tree again. A missing child stops binding with an
 * exception that names the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Holds the root plus ten looked-up child views; the root is also exposed as actionSheetContainer.
 */
public final class ZmDeviceTestResultSheetBinding implements ViewBinding {
  /**
   * This is the same object as rootView: bind casts the root itself into this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout actionSheetContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnEndTest;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView statusCamera;

  @NonNull
  public final ImageView statusMicroPhone;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView txtCameraAccess;

  @NonNull
  public final TextView txtCameraPermission;

  @NonNull
  public final TextView txtMicroPhoneAccess;

  @NonNull
  public final TextView txtMicroPhonePermission;

  /**
   * Returned by getRoot and set only by the constructor, which only bind calls.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ZmDeviceTestResultSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionSheetContainer, @NonNull ImageView btnClose,
      @NonNull Button btnEndTest, @NonNull TextView help, @NonNull ImageView statusCamera,
      @NonNull ImageView statusMicroPhone, @NonNull TextView tvHeader,
      @NonNull TextView txtCameraAccess, @NonNull TextView txtCameraPermission,
      @NonNull TextView txtMicroPhoneAccess, @NonNull TextView txtMicroPhonePermission) {
    this.rootView = rootView;
    this.actionSheetContainer = actionSheetContainer;
    this.btnClose = btnClose;
    this.btnEndTest = btnEndTest;
    this.help = help;
    this.statusCamera = statusCamera;
    this.statusMicroPhone = statusMicroPhone;
    this.tvHeader = tvHeader;
    this.txtCameraAccess = txtCameraAccess;
    this.txtCameraPermission = txtCameraPermission;
    this.txtMicroPhoneAccess = txtMicroPhoneAccess;
    this.txtMicroPhonePermission = txtMicroPhonePermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied and the caller must
   * place getRoot() itself.
   */
  @NonNull
  public static ZmDeviceTestResultSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets layout params for it; attaching happens
   * separately below. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ZmDeviceTestResultSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_device_test_result_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the same root that may now sit
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout; a root of another type
   * fails at the first cast with ClassCastException.
   */
  @NonNull
  public static ZmDeviceTestResultSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID that failed.
    int id;
    // Labeled block: every break jumps past the return to the throw below. A label and a local
    // variable with the same name don't clash in Java.
    missingId: {
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;

      // Lookups run in field order, so if both btnClose and help are missing, only btnClose is
      // reported.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEndTest;
      Button btnEndTest = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTest == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.statusCamera;
      ImageView statusCamera = ViewBindings.findChildViewById(rootView, id);
      if (statusCamera == null) {
        break missingId;
      }

      id = R.id.statusMicroPhone;
      ImageView statusMicroPhone = ViewBindings.findChildViewById(rootView, id);
      if (statusMicroPhone == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.txtCameraAccess;
      TextView txtCameraAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtCameraAccess == null) {
        break missingId;
      }

      id = R.id.txtCameraPermission;
      TextView txtCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtCameraPermission == null) {
        break missingId;
      }

      id = R.id.txtMicroPhoneAccess;
      TextView txtMicroPhoneAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtMicroPhoneAccess == null) {
        break missingId;
      }

      id = R.id.txtMicroPhonePermission;
      TextView txtMicroPhonePermission = ViewBindings.findChildViewById(rootView, id);
      if (txtMicroPhonePermission == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root is cast again to fill the
      // rootView field.
      return new ZmDeviceTestResultSheetBinding((ConstraintLayout) rootView,
          actionSheetContainer, btnClose, btnEndTest, help, statusCamera, statusMicroPhone,
          tvHeader, txtCameraAccess, txtCameraPermission, txtMicroPhoneAccess,
          txtMicroPhonePermission);
    }
    // Turns the numeric ID into its full resource name for the message; a missing btnEndTest gives
    // a name ending in id/btnEndTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
