/*
 * Binds the zm_presence_status layout, a LinearLayout root with a title bar, back and close
 * buttons, two status panels with their images, and a time-interval text, to typed fields. Callers
 * inflate through either inflate method or pass an existing root to bind. bind resolves eleven
 * required children in a fixed order and passes them, with the root, to the private constructor.
 * The first missing child stops the process, so no partial binding is created and an exception
 * names that child's id. The binding keeps only these final references.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * The type Zm presence status binding.
 */
public final class ZmPresenceStatusBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Btn back.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * The Btn close.
   */
  @NonNull
  public final Button btnClose;

  /**
   * The Img ps available.
   */
  @NonNull
  public final ImageView imgPsAvailable;

  /**
   * The Img ps dnd.
   */
  @NonNull
  public final ImageView imgPsDnd;

  /**
   * The Left button.
   */
  @NonNull
  public final FrameLayout leftButton;

  /**
   * The Panel ps available.
   */
  @NonNull
  public final LinearLayout panelPsAvailable;

  /**
   * The Panel ps dnd.
   */
  @NonNull
  public final LinearLayout panelPsDnd;

  /**
   * The Panel title bar.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  /**
   * The Txt time interval.
   */
  @NonNull
  public final ZMCommonTextView txtTimeInterval;

  /**
   * The Txt title.
   */
  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * The View right.
   */
  @NonNull
  public final View viewRight;

  /**
   * Private so every instance comes from bind with all eleven children already found.
   */
  private ZmPresenceStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnClose, @NonNull ImageView imgPsAvailable, @NonNull ImageView imgPsDnd,
      @NonNull FrameLayout leftButton, @NonNull LinearLayout panelPsAvailable,
      @NonNull LinearLayout panelPsDnd, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMCommonTextView txtTimeInterval, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull View viewRight) {
    // Each reference is assigned once and stays fixed, because the fields are final.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.imgPsAvailable = imgPsAvailable;
    this.imgPsDnd = imgPsDnd;
    this.leftButton = leftButton;
    this.panelPsAvailable = panelPsAvailable;
    this.panelPsDnd = panelPsDnd;
    this.panelTitleBar = panelTitleBar;
    this.txtTimeInterval = txtTimeInterval;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * Overrides ViewBinding's root accessor with the narrower LinearLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate  from the given LayoutInflater.
   */
  @NonNull
  public static ZmPresenceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate  from the given LayoutInflater, and optionally attach it
   */
  @NonNull
  public static ZmPresenceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when attaching is requested. The
    // parent is used only for layout params here.
    View root = inflater.inflate(R.layout.zm_presence_status, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }

    // bind runs after the optional attach. If a required view is missing, the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Bind  from the given View.
   */
  @NonNull
  public static ZmPresenceStatusBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. After a break it holds the first id that was not found, which
    // the exception message reports.
    int id;
    // Labeled block: the return inside is reached only when every lookup succeeds, and any null
    // breaks straight to the throw.
    missingId: {
      id = R.id.btnBack;
      // Lookups follow field order. For example, if imgPsDnd and txtTitle are both missing, the
      // loop stops at imgPsDnd and the message reports that id.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgPsAvailable;
      ImageView imgPsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imgPsAvailable == null) {
        break missingId;
      }

      id = R.id.imgPsDnd;
      ImageView imgPsDnd = ViewBindings.findChildViewById(rootView, id);
      if (imgPsDnd == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelPsAvailable;
      LinearLayout panelPsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (panelPsAvailable == null) {
        break missingId;
      }

      id = R.id.panelPsDnd;
      LinearLayout panelPsDnd = ViewBindings.findChildViewById(rootView, id);
      if (panelPsDnd == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      // The title bar is a custom layout class, but it is still looked up by id and null-checked
      // like the plain views.
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTimeInterval;
      ZMCommonTextView txtTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeInterval == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // The view is requested as a ZMDynTextSizeTextView, so the txtTitle element in this layout
      // is expected to be that type.
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      // Last required view. Passing this check means all eleven lookups returned non-null.
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Assumes the layout's top-level element is a LinearLayout. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ZmPresenceStatusBinding((LinearLayout) rootView, btnBack, btnClose, imgPsAvailable,
          imgPsDnd, leftButton, panelPsAvailable, panelPsDnd, panelTitleBar, txtTimeInterval,
          txtTitle, viewRight);
    }
    // Converts the numeric id into its package:type/entry resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message carries the resource name,
    // and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
