/*
 * Inflates or wraps the layout R.layout.zm_mm_folder_create and exposes six of its child views as
 * typed final fields, next to the LinearLayout root. Both inflate overloads end in bind(), which
 * looks up every view by id and either returns a fully filled instance or throws, so no instance
 * can hold a missing view. The object keeps no state beyond these references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmFolderCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnPassword;

  @NonNull
  public final EditText edtFolderName;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Private, so bind() is the only way to build an instance, and every field it receives has
   * already passed a null check.
   */
  private ZmMmFolderCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull LinearLayout btnPassword, @NonNull EditText edtFolderName,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnPassword = btnPassword;
    this.edtFolderName = edtFolderName;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmFolderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmFolderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because a true value would make inflate
    // return the parent instead of the new root, and bind() would then search the wrong tree. The
    // parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.zm_mm_folder_create, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmFolderCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. id is set before
    // each lookup, so at the break it holds the id that was not found; if btnCancel is found but
    // btnNext is not, the message names btnNext.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      LinearLayout btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.edtFolderName;
      EditText edtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtFolderName == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout and runs only after all six lookups
      // succeed.
      return new ZmMmFolderCreateBinding((LinearLayout) rootView, btnCancel, btnNext, btnPassword,
          edtFolderName, panelTitleBar, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
