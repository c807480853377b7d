/*
 * Wraps one inflated list-item layout whose root is a ConstraintLayout and exposes its child views
 * as typed, non-null fields. Callers either call inflate, which builds the view tree from the
 * layout resource and hands its root to bind, or call bind directly on a view inflated elsewhere.
 * bind looks up all ten children by resource ID and calls the private constructor only if every
 * one is found. A missing child ends bind with a NullPointerException naming that ID, so a
 * constructed binding never holds a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxMergeSelectListItemViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZMCommonTextView callersDialog;

  @NonNull
  public final Guideline hGuideline;

  @NonNull
  public final AppCompatImageView selectBtn;

  @NonNull
  public final ZMCommonTextView subTitle;

  @NonNull
  public final ZMCommonTextView title;

  @NonNull
  public final Guideline vGuideline;

  @NonNull
  public final Guideline vGuideline2;

  @NonNull
  public final Guideline vGuideline3;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private ZmPbxMergeSelectListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull View bottomDivider,
      @NonNull ZMCommonTextView callersDialog, @NonNull Guideline hGuideline,
      @NonNull AppCompatImageView selectBtn, @NonNull ZMCommonTextView subTitle,
      @NonNull ZMCommonTextView title, @NonNull Guideline vGuideline, @NonNull Guideline vGuideline2,
      @NonNull Guideline vGuideline3) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomDivider = bottomDivider;
    this.callersDialog = callersDialog;
    this.hGuideline = hGuideline;
    this.selectBtn = selectBtn;
    this.subTitle = subTitle;
    this.title = title;
    this.vGuideline = vGuideline;
    this.vGuideline2 = vGuideline2;
    this.vGuideline3 = vGuideline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxMergeSelectListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the inflated root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxMergeSelectListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so it returns the new item
    // root rather than the parent. The parent, if any, only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.zm_pbx_merge_select_list_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxMergeSelectListItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. After a failed lookup, the break leaves it set to
    // that ID, so the error below names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.callersDialog;
      ZMCommonTextView callersDialog = ViewBindings.findChildViewById(rootView, id);
      if (callersDialog == null) {
        break missingId;
      }

      id = R.id.hGuideline;
      Guideline hGuideline = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      AppCompatImageView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      ZMCommonTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZMCommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vGuideline;
      Guideline vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }

      id = R.id.vGuideline2;
      Guideline vGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline2 == null) {
        break missingId;
      }

      id = R.id.vGuideline3;
      Guideline vGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ZmPbxMergeSelectListItemViewBinding((ConstraintLayout) rootView, arrow,
          bottomDivider, callersDialog, hGuideline, selectBtn, subTitle, title, vGuideline,
          vGuideline2, vGuideline3);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // the first six views are found but title is not, id still equals R.id.title, and the message
    // ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
