/*
 * Binds the zm_anno_toolbar_popup_shape_child layout, which is inflated straight into a caller's
 * parent rather than built as a standalone tree. inflate adds the layout's content to parent and
 * then binds parent itself, so getRoot returns that parent and the four views are found beneath
 * it. bind can also be called on any view that already contains ivChildExpand, llTitle, rvShapes
 * and tvName. The first of these that is missing raises a NullPointerException with its resource
 * name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarPopupShapeChildBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container bind was given, not a view declared by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivChildExpand;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvShapes;

  @NonNull
  public final TextView tvName;

  private ZmAnnoToolbarPopupShapeChildBinding(@NonNull View rootView,
      @NonNull ImageView ivChildExpand, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvShapes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChildExpand = ivChildExpand;
    this.llTitle = llTitle;
    this.rvShapes = rvShapes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarPopupShapeChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent and returns parent. Its result is
    // ignored because parent is what gets bound.
    inflater.inflate(R.layout.zm_anno_toolbar_popup_shape_child, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmAnnoToolbarPopupShapeChildBinding bind(@NonNull View rootView) {
    // The current id is kept so the error can name the first missing view.
    int id;
    // Lookups stop at the first null and fall through to the throw, which reports that id.
    missingId: {
      id = R.id.ivChildExpand;
      ImageView ivChildExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivChildExpand == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvShapes;
      RecyclerView rvShapes = ViewBindings.findChildViewById(rootView, id);
      if (rvShapes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View subclass is accepted as the root.
      return new ZmAnnoToolbarPopupShapeChildBinding(rootView, ivChildExpand, llTitle, rvShapes,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
