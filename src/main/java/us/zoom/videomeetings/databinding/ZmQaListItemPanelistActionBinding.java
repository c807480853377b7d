package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMMaterialActionButtonLayout;
import us.zoom.videomeetings.R;

public final class ZmQaListItemPanelistActionBinding implements ViewBinding {
  @NonNull
  public final ZMMaterialActionButtonLayout zmMaterialActionButtonLayout;

  @NonNull
  private final LinearLayout rootView;

  private ZmQaListItemPanelistActionBinding(@NonNull LinearLayout rootView,
      @NonNull ZMMaterialActionButtonLayout zmMaterialActionButtonLayout) {
    this.rootView = rootView;
    this.zmMaterialActionButtonLayout = zmMaterialActionButtonLayout;
  }

  @NonNull
  public static ZmQaListItemPanelistActionBinding bind(@NonNull View view) {
    // The only lookup, so a failure can only name zmMaterialActionButtonLayout.
    int id = R.id.zmMaterialActionButtonLayout;
    ZMMaterialActionButtonLayout zmMaterialActionButtonLayout = (ZMMaterialActionButtonLayout)ViewBindings.findChildViewById(view, id);
    if (zmMaterialActionButtonLayout != null)
      return new ZmQaListItemPanelistActionBinding((LinearLayout)view, zmMaterialActionButtonLayout); 
    // Reached only when the lookup returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ZmQaListItemPanelistActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemPanelistActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. The addView below is the
    // only attachment, done only when attachToParent is true.
    View view = inflater.inflate(R.layout.zm_qa_list_item_panelist_action, parent, false);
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
