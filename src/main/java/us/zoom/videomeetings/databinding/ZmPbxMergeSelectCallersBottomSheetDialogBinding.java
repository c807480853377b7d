/*
 * Binds a bottom-sheet layout whose ConstraintLayout root contains a RecyclerView, a
 * ZMPrismButton, a placeholder view and a title text. inflate produces the tree and calls bind,
 * which finds each child by ID in turn. bind returns the binding when all four exist, and
 * otherwise throws an error with the first missing view's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxMergeSelectCallersBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView callList;

  @NonNull
  public final ZMPrismButton closeBtn;

  /**
   * This field is typed as plain View, so any view class under the placeHolder ID satisfies the
   * lookup; only its absence fails bind.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final ZMCommonTextView title;

  private ZmPbxMergeSelectCallersBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView callList, @NonNull ZMPrismButton closeBtn,
      @NonNull View placeHolder, @NonNull ZMCommonTextView title) {
    this.rootView = rootView;
    this.callList = callList;
    this.closeBtn = closeBtn;
    this.placeHolder = placeHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxMergeSelectCallersBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxMergeSelectCallersBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.zm_pbx_merge_select_callers_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxMergeSelectCallersBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // callList is checked first. For example, if closeBtn alone is absent, the block exits with
      // id set to R.id.closeBtn.
      id = R.id.callList;
      RecyclerView callList = ViewBindings.findChildViewById(rootView, id);
      if (callList == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ZMPrismButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Being untyped, this lookup can fail only by returning null. The typed lookups around it
      // can also throw ClassCastException.
      id = R.id.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.title;
      ZMCommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, so a different root type fails here even though
      // every child was found.
      return new ZmPbxMergeSelectCallersBottomSheetDialogBinding((ConstraintLayout) rootView,
          callList, closeBtn, placeHolder, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
