/*
 * Binds the views of the zm_anno_toolbar_popup_color layout: a LinearLayout root holding two
 * ShapeIconView children, an ImageView, two LinearLayout rows, a RecyclerView and two TextViews.
 * Both inflate methods create the layout root and pass it to bind, and callers that already hold
 * an inflated tree can call bind directly. bind resolves the eight ids in a fixed order and
 * constructs the holder only when every one is found; otherwise it throws a NullPointerException
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.annotate.toolbar.icon.ShapeIconView;
import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarPopupColorBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; it is the same object bind received, cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeIconView ivBold;

  @NonNull
  public final ImageView ivChildExpand;

  @NonNull
  public final ShapeIconView ivItalic;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llTextSize;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvSize;

  private ZmAnnoToolbarPopupColorBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeIconView ivBold, @NonNull ImageView ivChildExpand,
      @NonNull ShapeIconView ivItalic, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llTextSize, @NonNull RecyclerView rvList, @NonNull TextView tvFont,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivBold = ivBold;
    this.ivChildExpand = ivChildExpand;
    this.ivItalic = ivItalic;
    this.llFont = llFont;
    this.llTextSize = llTextSize;
    this.rvList = rvList;
    this.tvFont = tvFont;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarPopupColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the XML root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoToolbarPopupColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent only supplies layout params. Attaching is done by hand below, so bind gets
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.zm_anno_toolbar_popup_color, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAnnoToolbarPopupColorBinding bind(@NonNull View rootView) {
    // The current id is kept so the error can name the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still set to the id that failed. For example, if ivBold is found but
    // ivChildExpand is not, the message names ivChildExpand even when later ids are missing too.
    missingId: {
      id = R.id.ivBold;
      ShapeIconView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.ivChildExpand;
      ImageView ivChildExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivChildExpand == null) {
        break missingId;
      }

      id = R.id.ivItalic;
      ShapeIconView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llTextSize;
      LinearLayout llTextSize = ViewBindings.findChildViewById(rootView, id);
      if (llTextSize == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new ZmAnnoToolbarPopupColorBinding((LinearLayout) rootView, ivBold, ivChildExpand,
          ivItalic, llFont, llTextSize, rvList, tvFont, tvSize);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
