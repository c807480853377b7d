/*
 * Binds the profile panel layout, whose CardView root holds an AvatarView, five image views, three
 * LinearLayout sections, three text views and a user icon. bind searches for all thirteen children
 * in declaration order, nesting one check per child, and constructs the binding only at the
 * innermost level once every lookup has succeeded. Unlike the LinearLayout-rooted bindings,
 * getRoot returns a CardView, and the root is cast only after all children are found. Both inflate
 * overloads go through bind, so an inflated layout missing any child fails at creation rather than
 * on first field access.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingsPanelProfileBinding implements ViewBinding {
  public final AvatarView avatarView;
  
  public final ImageView dlpMark;
  
  public final ImageView imgAccountType;
  
  public final ImageView imgIndicatorQr;
  
  public final ImageView imgIndicatorSetProfile;
  
  public final ImageView imgSettingItemArrow;
  
  public final LinearLayout optionAccountEmail;
  
  public final LinearLayout optionMMProfile;
  
  public final LinearLayout panelProfile;
  
  /**
   * rootView is private and typed as CardView, so callers reach the card only through getRoot,
   * while every child field is public and final.
   */
  private final CardView rootView;
  
  public final ZMCommonTextView txtDisplayName;
  
  public final ZMCommonTextView txtEmail;
  
  public final ZMCommonTextView txtUserType;
  
  public final ImageView userIcon;
  
  private ZmSettingsPanelProfileBinding(CardView rootView, AvatarView avatarView, ImageView dlpMark, ImageView imgAccountType, ImageView imgIndicatorQr, ImageView imgIndicatorSetProfile, ImageView imgSettingItemArrow, LinearLayout optionAccountEmail, LinearLayout optionMMProfile, LinearLayout panelProfile, ZMCommonTextView txtDisplayName, ZMCommonTextView txtEmail, ZMCommonTextView txtUserType, ImageView userIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dlpMark = dlpMark;
    this.imgAccountType = imgAccountType;
    this.imgIndicatorQr = imgIndicatorQr;
    this.imgIndicatorSetProfile = imgIndicatorSetProfile;
    this.imgSettingItemArrow = imgSettingItemArrow;
    this.optionAccountEmail = optionAccountEmail;
    this.optionMMProfile = optionMMProfile;
    this.panelProfile = panelProfile;
    this.txtDisplayName = txtDisplayName;
    this.txtEmail = txtEmail;
    this.txtUserType = txtUserType;
    this.userIcon = userIcon;
  }
  
  public static ZmSettingsPanelProfileBinding bind(View view) {
    // id is reassigned before every lookup and read only by the final throw, so the exception
    // always names the first missing child in this order: with avatarView through
    // imgSettingItemArrow present but optionAccountEmail absent, the message carries
    // R.id.optionAccountEmail's resource name and the remaining six ids are never searched.
    int id = R.id.avatarView;
    AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
    if (avatarView != null) {
      id = R.id.dlpMark;
      ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView1 != null) {
        id = R.id.imgAccountType;
        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView2 != null) {
          id = R.id.imgIndicatorQr;
          ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, id);
          if (imageView3 != null) {
            id = R.id.imgIndicatorSetProfile;
            ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView4 != null) {
              id = R.id.imgSettingItemArrow;
              ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(view, id);
              if (imageView5 != null) {
                id = R.id.optionAccountEmail;
                LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (linearLayout1 != null) {
                  id = R.id.optionMMProfile;
                  LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                  if (linearLayout2 != null) {
                    id = R.id.panelProfile;
                    LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (linearLayout3 != null) {
                      id = R.id.txtDisplayName;
                      ZMCommonTextView txtDisplayName = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                      if (txtDisplayName != null) {
                        id = R.id.txtEmail;
                        ZMCommonTextView txtEmail = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                        if (txtEmail != null) {
                          id = R.id.txtUserType;
                          ZMCommonTextView txtUserType = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                          if (txtUserType != null) {
                            id = R.id.userIcon;
                            ImageView imageView6 = (ImageView)ViewBindings.findChildViewById(view, id);
                            // The constructor parameters follow the fields in alphabetical order
                            // with the root first, so these positional arguments must stay aligned
                            // with it when a child is added or removed; six ImageView parameters
                            // share one type, so a swapped argument would still compile.
                            if (imageView6 != null)
                              return new ZmSettingsPanelProfileBinding((CardView)view, avatarView, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout1, linearLayout2, linearLayout3, txtDisplayName, txtEmail, txtUserType, imageView6); 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  public static ZmSettingsPanelProfileBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view is inflated without parent layout
    // parameters and returned unattached.
    return inflate(inflater, null, false);
  }
  
  public static ZmSettingsPanelProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by addView afterwards, so
    // passing true requires a non-null parent.
    View view = inflater.inflate(R.layout.zm_settings_panel_profile, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public CardView getRoot() {
    // Returns the CardView given at bind time; repeated calls return the same instance.
    return this.rootView;
  }
}
