/*
 * Binds a bottom-sheet dialog layout whose ConstraintLayout root holds a RecyclerView, two
 * ZMPrismButton views, several ZMCommonTextView texts and an arrow image. Both inflate overloads
 * feed bind, which resolves the nine children in field order and builds the binding only when
 * every lookup succeeds. When one fails, the ID held at that moment is turned into a resource name
 * and thrown in a NullPointerException. As a result, the caller never receives a binding with null
 * fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxMergeSelectBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final RecyclerView callList;

  @NonNull
  public final ZMCommonTextView callersDialog;

  @NonNull
  public final ZMCommonTextView cancelBtn;

  /**
   * mergeAndHoldBtn and mergeBtn share the ZMPrismButton type. Their IDs, not their types, tell
   * them apart in bind.
   */
  @NonNull
  public final ZMPrismButton mergeAndHoldBtn;

  @NonNull
  public final ZMPrismButton mergeBtn;

  @NonNull
  public final ZMCommonTextView mergeCallCallerName;

  @NonNull
  public final ZMCommonTextView mergeCalleeName;

  /**
   * title is found by R.id.title, the same ID the callers sheet binding uses. Lookups search only
   * below this root, so the two layouts do not clash.
   */
  @NonNull
  public final ZMCommonTextView title;

  private ZmPbxMergeSelectBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull RecyclerView callList,
      @NonNull ZMCommonTextView callersDialog, @NonNull ZMCommonTextView cancelBtn,
      @NonNull ZMPrismButton mergeAndHoldBtn, @NonNull ZMPrismButton mergeBtn,
      @NonNull ZMCommonTextView mergeCallCallerName, @NonNull ZMCommonTextView mergeCalleeName,
      @NonNull ZMCommonTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.callList = callList;
    this.callersDialog = callersDialog;
    this.cancelBtn = cancelBtn;
    this.mergeAndHoldBtn = mergeAndHoldBtn;
    this.mergeBtn = mergeBtn;
    this.mergeCallCallerName = mergeCallCallerName;
    this.mergeCalleeName = mergeCalleeName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxMergeSelectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxMergeSelectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.zm_pbx_merge_select_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxMergeSelectBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run from arrow to title in field order. With arrow present but callList missing,
      // id is R.id.callList when the block is left, and that name appears in the exception.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.callList;
      RecyclerView callList = ViewBindings.findChildViewById(rootView, id);
      if (callList == null) {
        break missingId;
      }

      id = R.id.callersDialog;
      ZMCommonTextView callersDialog = ViewBindings.findChildViewById(rootView, id);
      if (callersDialog == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ZMCommonTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.mergeAndHoldBtn;
      ZMPrismButton mergeAndHoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (mergeAndHoldBtn == null) {
        break missingId;
      }

      id = R.id.mergeBtn;
      ZMPrismButton mergeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mergeBtn == null) {
        break missingId;
      }

      id = R.id.mergeCallCallerName;
      ZMCommonTextView mergeCallCallerName = ViewBindings.findChildViewById(rootView, id);
      if (mergeCallCallerName == null) {
        break missingId;
      }

      id = R.id.mergeCalleeName;
      ZMCommonTextView mergeCalleeName = ViewBindings.findChildViewById(rootView, id);
      if (mergeCalleeName == null) {
        break missingId;
      }

      id = R.id.title;
      ZMCommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached after nine successful lookups. The constructor only stores references and
      // does no further checks.
      return new ZmPbxMergeSelectBottomSheetDialogBinding((ConstraintLayout) rootView, arrow,
          callList, callersDialog, cancelBtn, mergeAndHoldBtn, mergeBtn, mergeCallCallerName,
          mergeCalleeName, title);
    }
    // This runs only after a break. It resolves the ID last assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
