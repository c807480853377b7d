/*
 * Binds the option-title layout, a LinearLayout root with the single text child tvOptionTitle,
 * either through inflate or through a direct bind call.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingsOptionTitleBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  public final ZMCommonTextView tvOptionTitle;
  
  private ZmSettingsOptionTitleBinding(LinearLayout rootView, ZMCommonTextView tvOptionTitle) {
    this.rootView = rootView;
    this.tvOptionTitle = tvOptionTitle;
  }
  
  public static ZmSettingsOptionTitleBinding bind(View view) {
    int id = R.id.tvOptionTitle;
    // A missing tvOptionTitle throws NullPointerException naming that id's resource; when the
    // child is found, the root is cast to LinearLayout, which throws ClassCastException for any
    // other root type.
    ZMCommonTextView tvOptionTitle = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
    if (tvOptionTitle != null)
      return new ZmSettingsOptionTitleBinding((LinearLayout)view, tvOptionTitle); 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  public static ZmSettingsOptionTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ZmSettingsOptionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only lends layout parameters; attachment,
    // when asked for, is a separate addView, and that call fails on a null parent.
    View view = inflater.inflate(R.layout.zm_settings_option_title, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
