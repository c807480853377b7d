package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmQaListItemExpandCollapseBinding implements ViewBinding {
  @NonNull
  public final ImageView imgDropdown;

  @NonNull
  public final PListNameRoleLayout plMoreFeedback;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMTextButton txtMoreFeedback;

  private ZmQaListItemExpandCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDropdown, @NonNull PListNameRoleLayout plMoreFeedback,
      @NonNull ZMTextButton txtMoreFeedback) {
    this.rootView = rootView;
    this.imgDropdown = imgDropdown;
    this.plMoreFeedback = plMoreFeedback;
    this.txtMoreFeedback = txtMoreFeedback;
  }

  @NonNull
  public static ZmQaListItemExpandCollapseBinding bind(@NonNull View view) {
    // id is set before each lookup so the exception names the missing child. For example, if
    // imgDropdown is found but plMoreFeedback is not, the message names plMoreFeedback and
    // txtMoreFeedback is never searched.
    int id = R.id.imgDropdown;
    ImageView imgDropdown = (ImageView)ViewBindings.findChildViewById(view, id);
    if (imgDropdown != null) {
      id = R.id.plMoreFeedback;
      PListNameRoleLayout plMoreFeedback = (PListNameRoleLayout)ViewBindings.findChildViewById(view, id);
      if (plMoreFeedback != null) {
        id = R.id.txtMoreFeedback;
        ZMTextButton txtMoreFeedback = (ZMTextButton)ViewBindings.findChildViewById(view, id);
        // The root is cast to LinearLayout only after all children are found, so a root of another
        // type throws ClassCastException at this point.
        if (txtMoreFeedback != null)
          return new ZmQaListItemExpandCollapseBinding((LinearLayout)view, imgDropdown, plMoreFeedback, txtMoreFeedback); 
      } 
    } 
    // Reached only on a null lookup, naming the last searched id by its package:type/entry
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ZmQaListItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached, if at all, only by the addView
    // below.
    View view = inflater.inflate(R.layout.zm_qa_list_item_expand_collapse, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
