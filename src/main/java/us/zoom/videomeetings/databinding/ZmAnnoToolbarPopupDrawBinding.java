/*
 * Binds the zm_anno_toolbar_popup_draw layout: a ConstraintLayout root with three
 * ShapePopupChildView children, mPenView, mShapesView and mWidthView. The inflate methods create
 * the layout root and pass it to bind. bind looks the three up in that order and returns a holder
 * only when all exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.annotate.toolbar.popup.toolbarpopup.ShapePopupChildView;
import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarPopupDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapePopupChildView mPenView;

  @NonNull
  public final ShapePopupChildView mShapesView;

  @NonNull
  public final ShapePopupChildView mWidthView;

  private ZmAnnoToolbarPopupDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapePopupChildView mPenView, @NonNull ShapePopupChildView mShapesView,
      @NonNull ShapePopupChildView mWidthView) {
    this.rootView = rootView;
    this.mPenView = mPenView;
    this.mShapesView = mShapesView;
    this.mWidthView = mWidthView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarPopupDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoToolbarPopupDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's ConstraintLayout and not parent;
    // parent only provides layout params here.
    View root = inflater.inflate(R.layout.zm_anno_toolbar_popup_draw, parent, false);
    // Manual attach after inflation. It needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAnnoToolbarPopupDrawBinding bind(@NonNull View rootView) {
    // The current id is kept so the error can name the first missing view.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still naming the
    // child that was not found.
    missingId: {
      id = R.id.mPenView;
      ShapePopupChildView mPenView = ViewBindings.findChildViewById(rootView, id);
      if (mPenView == null) {
        break missingId;
      }

      id = R.id.mShapesView;
      ShapePopupChildView mShapesView = ViewBindings.findChildViewById(rootView, id);
      if (mShapesView == null) {
        break missingId;
      }

      id = R.id.mWidthView;
      ShapePopupChildView mWidthView = ViewBindings.findChildViewById(rootView, id);
      if (mWidthView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after the three children are found; any
      // other root type throws a ClassCastException here.
      return new ZmAnnoToolbarPopupDrawBinding((ConstraintLayout) rootView, mPenView, mShapesView,
          mWidthView);
    }
    // The message carries the full resource name, for example the package:id/mShapesView form when
    // only mPenView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
