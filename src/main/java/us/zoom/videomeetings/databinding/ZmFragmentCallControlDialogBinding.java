/*
 * Binds a layout rooted in a ConstraintLayout to nine required children: a RadioGroup, a
 * NestedScrollView, two plain Views and five TextViews. inflate turns the layout resource into a
 * view tree and passes it to bind, which finds each child by id below the root and builds the
 * instance through the private constructor. Any child that cannot be found aborts bind with a
 * NullPointerException carrying that child's resource name, so no instance exists with a null
 * field. The class keeps no state beyond these final references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFragmentCallControlDialogBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout, the root's type, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgOptions;

  /**
   * The androidx NestedScrollView, not the platform ScrollView; changing the tag in the layout
   * requires changing this type too, or bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollOptions;

  @NonNull
  public final View splitBottom;

  @NonNull
  public final View splitTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind. splitBottom and splitTitle are both View and five arguments are
   * TextView, so a reordering here or in bind compiles yet puts views in the wrong fields.
   */
  private ZmFragmentCallControlDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup rgOptions, @NonNull NestedScrollView scrollOptions,
      @NonNull View splitBottom, @NonNull View splitTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvDetails, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rgOptions = rgOptions;
    this.scrollOptions = scrollOptions;
    this.splitBottom = splitBottom;
    this.splitTitle = splitTitle;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDetails = tvDetails;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentCallControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout parameters from the layout resource are dropped; pass the
    // container to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentCallControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root; a non-null parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.zm_fragment_call_control_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentCallControlDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it on the failing resource.
      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.scrollOptions;
      NestedScrollView scrollOptions = ViewBindings.findChildViewById(rootView, id);
      if (scrollOptions == null) {
        break missingId;
      }

      id = R.id.splitBottom;
      View splitBottom = ViewBindings.findChildViewById(rootView, id);
      if (splitBottom == null) {
        break missingId;
      }

      id = R.id.splitTitle;
      View splitTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // Lookups follow field order: if tvOk and tvTitle are both missing, tvOk is reported and
      // tvTitle is never searched.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ZmFragmentCallControlDialogBinding((ConstraintLayout) rootView, rgOptions,
          scrollOptions, splitBottom, splitTitle, tvCancel, tvContent, tvDetails, tvOk, tvTitle);
    }
    // getResourceName yields the full package:type/entry name of the first missing view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
