/*
 * Binds the zm_anno_toolbar_view toolbar, which is inflated directly into a caller-supplied parent
 * that then serves as the binding's root. inflate adds the layout's content to parent and passes
 * parent to bind. bind looks up thirteen ids in a fixed order: one AppCompatImageView, one
 * LinearLayout and eleven ShapeIconView buttons. It builds the holder only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first id that came back null.
 * The holder keeps the views in final public fields for the caller to wire up.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.annotate.toolbar.icon.ShapeIconView;
import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarViewBinding implements ViewBinding {
  /**
   * Plain View because it is the parent passed to inflate or the view passed to bind, not a typed
   * root from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ShapeIconView deleBtn;

  @NonNull
  public final ShapeIconView eraserBtn;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ShapeIconView penBtn;

  @NonNull
  public final ShapeIconView pickColorBtn;

  @NonNull
  public final ShapeIconView redoBtn;

  @NonNull
  public final ShapeIconView saveBtn;

  @NonNull
  public final ShapeIconView selectBtn;

  @NonNull
  public final ShapeIconView spotLightBtn;

  @NonNull
  public final ShapeIconView stampBtn;

  @NonNull
  public final ShapeIconView textBtn;

  @NonNull
  public final ShapeIconView undoBtn;

  private ZmAnnoToolbarViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull ShapeIconView deleBtn,
      @NonNull ShapeIconView eraserBtn, @NonNull LinearLayout llBtns, @NonNull ShapeIconView penBtn,
      @NonNull ShapeIconView pickColorBtn, @NonNull ShapeIconView redoBtn,
      @NonNull ShapeIconView saveBtn, @NonNull ShapeIconView selectBtn,
      @NonNull ShapeIconView spotLightBtn, @NonNull ShapeIconView stampBtn,
      @NonNull ShapeIconView textBtn, @NonNull ShapeIconView undoBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.deleBtn = deleBtn;
    this.eraserBtn = eraserBtn;
    this.llBtns = llBtns;
    this.penBtn = penBtn;
    this.pickColorBtn = pickColorBtn;
    this.redoBtn = redoBtn;
    this.saveBtn = saveBtn;
    this.selectBtn = selectBtn;
    this.spotLightBtn = spotLightBtn;
    this.stampBtn = stampBtn;
    this.textBtn = textBtn;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is parent. The
    // annotation alone does not stop a null from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate attaches the content to parent and returns parent, so
    // its result is not needed.
    inflater.inflate(R.layout.zm_anno_toolbar_view, parent);
    // parent is bound rather than a layout root, so every id is searched among parent's
    // descendants, including views that parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ZmAnnoToolbarViewBinding bind(@NonNull View rootView) {
    // The current id is kept so the error can name the first missing view.
    int id;
    // Each missing view breaks out of this block to the throw, leaving id equal to that view's id;
    // the remaining ids are not searched.
    missingId: {
      id = R.id.closeBtn;
      // closeBtn is the one lookup typed as AppCompatImageView. If the layout declares a
      // ShapeIconView or another incompatible type under this id, the implicit cast throws a
      // ClassCastException.
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deleBtn;
      ShapeIconView deleBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleBtn == null) {
        break missingId;
      }

      id = R.id.eraserBtn;
      ShapeIconView eraserBtn = ViewBindings.findChildViewById(rootView, id);
      if (eraserBtn == null) {
        break missingId;
      }

      // llBtns is a LinearLayout container, looked up between the button ids like any other child.
      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.penBtn;
      ShapeIconView penBtn = ViewBindings.findChildViewById(rootView, id);
      if (penBtn == null) {
        break missingId;
      }

      id = R.id.pickColorBtn;
      ShapeIconView pickColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickColorBtn == null) {
        break missingId;
      }

      id = R.id.redoBtn;
      ShapeIconView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ShapeIconView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      ShapeIconView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.spotLightBtn;
      ShapeIconView spotLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotLightBtn == null) {
        break missingId;
      }

      id = R.id.stampBtn;
      ShapeIconView stampBtn = ViewBindings.findChildViewById(rootView, id);
      if (stampBtn == null) {
        break missingId;
      }

      id = R.id.textBtn;
      ShapeIconView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.undoBtn;
      ShapeIconView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. rootView is passed uncast, so no
      // root-type check can fail here.
      return new ZmAnnoToolbarViewBinding(rootView, closeBtn, deleBtn, eraserBtn, llBtns, penBtn,
          pickColorBtn, redoBtn, saveBtn, selectBtn, spotLightBtn, stampBtn, textBtn, undoBtn);
    }
    // The resource name has the package:id/name form, for example naming saveBtn when every view
    // before it in the order was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
