/*
 * Binds zm_layout_video_unit_name_tag, a ConstraintLayout with an indicator view and three text
 * views. It can be inflated alone or bound on an existing tree; ZmLayoutVideoUnitBottomBinding
 * binds it on the view found under layoutNameTag. bind resolves the four ids in order and only
 * then constructs the binding, so an instance never holds a partial set of children.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitNameTagBinding implements ViewBinding {
  /**
   * Typed as a plain View, so widget-specific methods need a cast at the call site.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ZMCommonTextView txtJobTitle;

  @NonNull
  public final ZMCommonTextView txtName;

  @NonNull
  public final ZMCommonTextView txtPronouns;

  @NonNull
  private final ConstraintLayout rootView;

  private ZmLayoutVideoUnitNameTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull ZMCommonTextView txtJobTitle,
      @NonNull ZMCommonTextView txtName, @NonNull ZMCommonTextView txtPronouns) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.txtJobTitle = txtJobTitle;
    this.txtName = txtName;
    this.txtPronouns = txtPronouns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoUnitNameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoUnitNameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_layout_video_unit_name_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoUnitNameTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each null result breaks to the throw after the block, with id naming the child that was
    // missing; when all four children are found, control falls through to the return.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.txtJobTitle;
      ZMCommonTextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txtName;
      ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPronouns;
      ZMCommonTextView txtPronouns = ViewBindings.findChildViewById(rootView, id);
      if (txtPronouns == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here, after all four
      // children were already found.
      return new ZmLayoutVideoUnitNameTagBinding((ConstraintLayout) rootView, indicator, txtJobTitle,
          txtName, txtPronouns);
    }
    // Example: if indicator exists but txtJobTitle does not, the message carries the full resource
    // name of txtJobTitle, and txtName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
