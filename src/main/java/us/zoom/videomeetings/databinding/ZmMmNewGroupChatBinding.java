/*
 * Binds the new group chat screen. Its LinearLayout root holds a title bar panel, cancel and next
 * buttons, a subject edit field, a characters-left text, an instruction text and a title text.
 * inflate builds the tree and calls bind, which looks up all seven children by ID in a fixed order
 * and stores each in a final field. Nothing is built unless every lookup succeeds; the first
 * failure throws a NullPointerException naming the missing resource. Callers then reach the
 * widgets through the fields and the root through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmNewGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtSubject;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtCharatersLeft;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public static ZmMmNewGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmNewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching waits for
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_new_group_chat, parent, false);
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

  private ZmMmNewGroupChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull EditText edtSubject,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtCharatersLeft,
      @NonNull TextView txtInstructions, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.edtSubject = edtSubject;
    this.panelTitleBar = panelTitleBar;
    this.txtCharatersLeft = txtCharatersLeft;
    this.txtInstructions = txtInstructions;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ZmMmNewGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order, so when several views are missing the error names the
    // earliest in this list. For example, btnNext is reported before edtSubject.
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

      id = R.id.edtSubject;
      EditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      // ZMIOSStyleTitlebarLayout is a custom type, so the view with this ID must be of that type,
      // or the assignment throws ClassCastException. The same holds for txtTitle below.
      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtCharatersLeft;
      TextView txtCharatersLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCharatersLeft == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments must follow the constructor's order,
      // since both buttons and the two plain text views share types and a swap would still
      // compile.
      return new ZmMmNewGroupChatBinding((LinearLayout) rootView, btnCancel, btnNext, edtSubject,
          panelTitleBar, txtCharatersLeft, txtInstructions, txtTitle);
    }
    // Only reached through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
