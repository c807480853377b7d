/*
 * Wraps an inflated work-location settings layout whose root is a LinearLayout holding a
 * RecyclerView and a ZMPrismDefaultTopBar, and exposes those two children as final fields. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an existing view to bind directly. bind looks up each child by id and throws if either one is
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmSettingWorkLocationBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  public final RecyclerView recyclerView;
  
  public final ZMPrismDefaultTopBar topBar;
  
  private ZmSettingWorkLocationBinding(LinearLayout rootView, RecyclerView recyclerView, ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }
  
  public static ZmSettingWorkLocationBinding bind(View view) {
    // id always holds the most recently looked-up id, so the thrown message names the first
    // missing child: with the list present but no top bar, the message names R.id.topBar.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
    if (recyclerView != null) {
      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar)ViewBindings.findChildViewById(view, id);
      if (topBar != null)
        return new ZmSettingWorkLocationBinding((LinearLayout)view, recyclerView, topBar); 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  public static ZmSettingWorkLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ZmSettingWorkLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.zm_setting_work_location, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
