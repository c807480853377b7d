/*
 * Binds the subscription option layout, a LinearLayout root also exposed as optionSubscription,
 * which holds a Button and a text view. bind finds btnSubscription first and txtSubscription
 * second, and builds the instance only when both exist; otherwise it throws and names the missing
 * one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingsOptionSubscriptionBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  public final Button btnSubscription;
  
  public final LinearLayout optionSubscription;
  
  public final ZMCommonTextView txtSubscription;
  
  /**
   * The constructor takes the root and optionSubscription separately, yet bind passes the same
   * view for both, so they are the same object.
   */
  private ZmSettingsOptionSubscriptionBinding(LinearLayout rootView, Button btnSubscription, LinearLayout optionSubscription, ZMCommonTextView txtSubscription) {
    this.rootView = rootView;
    this.btnSubscription = btnSubscription;
    this.optionSubscription = optionSubscription;
    this.txtSubscription = txtSubscription;
  }
  
  public static ZmSettingsOptionSubscriptionBinding bind(View view) {
    int id = R.id.btnSubscription;
    Button button = (Button)ViewBindings.findChildViewById(view, id);
    if (button != null) {
      // The cast happens only after the button is found, so a root that lacks the button reports
      // the missing id even if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout)view;
      id = R.id.txtSubscription;
      ZMCommonTextView txtSubscription = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
      if (txtSubscription != null)
        return new ZmSettingsOptionSubscriptionBinding((LinearLayout)view, button, linearLayout, txtSubscription); 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  public static ZmSettingsOptionSubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ZmSettingsOptionSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent leads to addView being called on null.
    View view = inflater.inflate(R.layout.zm_settings_option_subscription, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
