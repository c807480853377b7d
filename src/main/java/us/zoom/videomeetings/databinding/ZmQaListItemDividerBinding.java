package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmQaListItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ZmQaListItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZmQaListItemDividerBinding bind(@NonNull View view) {
    // No children are looked up, so any non-null view is accepted whatever its class.
    if (view != null)
      return new ZmQaListItemDividerBinding(view); 
    // A null view throws NullPointerException with the message "rootView".
    throw new NullPointerException("rootView");
  }

  @NonNull
  public static ZmQaListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    View view = inflater.inflate(R.layout.zm_qa_list_item_divider, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
