/*
 * Binds the filter-bar layout: a filter button and an option row holding a name label and a cancel
 * button. Both inflate overloads end in bind, and bind can also take an existing view directly.
 * bind looks up each child by ID and returns a binding with every field filled, or throws as soon
 * as one child is missing. The root is cast to LinearLayout, so the layout's root must be one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class LayoutZmListFilterBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMPrismButton btnFilter;

  @NonNull
  public final ZMPrismButton btnOptCancel;

  @NonNull
  public final ZMPrismTextView tvOptName;

  @NonNull
  public final ZMPrismLinearLayout viewFilterOpt;

  private LayoutZmListFilterBarBinding(@NonNull LinearLayout rootView,
      @NonNull ZMPrismButton btnFilter, @NonNull ZMPrismButton btnOptCancel,
      @NonNull ZMPrismTextView tvOptName, @NonNull ZMPrismLinearLayout viewFilterOpt) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnOptCancel = btnOptCancel;
    this.tvOptName = tvOptName;
    this.viewFilterOpt = viewFilterOpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZmListFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZmListFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is then added by hand only when attachToParent is set, so
    // a caller that attaches must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_zm_list_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZmListFilterBarBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up most recently, so a break out of the block leaves it naming
    // the first missing child. For example, if btnFilter is found but btnOptCancel is not, the
    // message ends with id/btnOptCancel and the later lookups never run.
    int id;
    missingId: {
      id = R.id.btnFilter;
      ZMPrismButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnOptCancel;
      ZMPrismButton btnOptCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOptCancel == null) {
        break missingId;
      }

      id = R.id.tvOptName;
      ZMPrismTextView tvOptName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptName == null) {
        break missingId;
      }

      id = R.id.viewFilterOpt;
      ZMPrismLinearLayout viewFilterOpt = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterOpt == null) {
        break missingId;
      }

      return new LayoutZmListFilterBarBinding((LinearLayout) rootView, btnFilter, btnOptCancel,
          tvOptName, viewFilterOpt);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
