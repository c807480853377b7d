/*
 * Wraps the root of the category-label layout, which exposes no child views, so binding only
 * checks that a root view was given.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSettingsCategoryLabelViewBinding implements ViewBinding {
  private final View rootView;
  
  private ZmSettingsCategoryLabelViewBinding(View rootView) {
    this.rootView = rootView;
  }
  
  public static ZmSettingsCategoryLabelViewBinding bind(View view) {
    // A null view is rejected with a NullPointerException whose message is "rootView"; any
    // non-null view is accepted without type or id checks.
    if (view != null)
      return new ZmSettingsCategoryLabelViewBinding(view); 
    throw new NullPointerException("rootView");
  }
  
  public static ZmSettingsCategoryLabelViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ZmSettingsCategoryLabelViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.zm_settings_category_label_view, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
