package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingsCopyrightBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  public final LinearLayout panelCopyright;
  
  public final ZMCommonTextView txtCopyright;
  
  private ZmSettingsCopyrightBinding(LinearLayout rootView, LinearLayout panelCopyright, ZMCommonTextView txtCopyright) {
    this.rootView = rootView;
    this.panelCopyright = panelCopyright;
    this.txtCopyright = txtCopyright;
  }
  
  public static ZmSettingsCopyrightBinding bind(View view) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-id message.
    LinearLayout linearLayout = (LinearLayout)view;
    int id = R.id.txtCopyright;
    ZMCommonTextView txtCopyright = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
    if (txtCopyright != null)
      return new ZmSettingsCopyrightBinding(linearLayout, linearLayout, txtCopyright); 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  public static ZmSettingsCopyrightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ZmSettingsCopyrightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added to the parent afterwards, so parent
    // supplies layout parameters while bind still runs on the new view; passing true with a null
    // parent reaches addView on null.
    View view = inflater.inflate(R.layout.zm_settings_copyright, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
