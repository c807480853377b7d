/*
 * Binds an inflated custom status layout to typed fields: a save button, a ZmIMEmojiEditText input
 * with a clear image, a display-time row with its option category and text, a description and a
 * top bar. inflate delegates to bind, which resolves these eight children one at a time in a fixed
 * order and only constructs the binding once every one is found. Fields are final and the
 * constructor is private, so each instance holds non-null views from one inflated tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.emoji.ZmIMEmojiEditText;

public final class ZmCustomStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * A LinearLayout despite its btn prefix; bind casts it as LinearLayout, so the layout must
   * declare it as one.
   */
  @NonNull
  public final LinearLayout btnDisplayTime;
  
  @NonNull
  public final Button btnSave;
  
  @NonNull
  public final TextView customStatusDes;
  
  @NonNull
  public final ZmIMEmojiEditText edtCustomStatus;
  
  @NonNull
  public final ImageView imgClear;
  
  @NonNull
  public final ZMSettingsCategory optionDisplayTime;
  
  @NonNull
  public final ZMPrismDefaultTopBar topBar;
  
  @NonNull
  public final TextView txtDisplayTime;
  
  @NonNull
  public static ZmCustomStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmCustomStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.zm_custom_status, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
  
  private ZmCustomStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDisplayTime, @NonNull Button btnSave, @NonNull TextView customStatusDes, @NonNull ZmIMEmojiEditText edtCustomStatus, @NonNull ImageView imgClear, @NonNull ZMSettingsCategory optionDisplayTime, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtDisplayTime) {
    this.rootView = rootView;
    this.btnDisplayTime = btnDisplayTime;
    this.btnSave = btnSave;
    this.customStatusDes = customStatusDes;
    this.edtCustomStatus = edtCustomStatus;
    this.imgClear = imgClear;
    this.optionDisplayTime = optionDisplayTime;
    this.topBar = topBar;
    this.txtDisplayTime = txtDisplayTime;
  }
  
  @NonNull
  public static ZmCustomStatusBinding bind(@NonNull View view) {
    // Example: if btnDisplayTime through imgClear resolve but optionDisplayTime is missing, id
    // stays R.id.optionDisplayTime, topBar and txtDisplayTime are never looked up, and the
    // exception names optionDisplayTime.
    int id = R.id.btnDisplayTime;
    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
    if (linearLayout != null) {
      id = R.id.btnSave;
      Button button = (Button)ViewBindings.findChildViewById(view, id);
      if (button != null) {
        id = R.id.customStatusDes;
        TextView descriptionView = (TextView)ViewBindings.findChildViewById(view, id);
        if (descriptionView != null) {
          id = R.id.edtCustomStatus;
          // The cast needs the view with this id to be a ZmIMEmojiEditText or subclass; a plain
          // EditText there would throw ClassCastException rather than the missing-view exception.
          ZmIMEmojiEditText emojiEditText = (ZmIMEmojiEditText)ViewBindings.findChildViewById(view, id);
          if (emojiEditText != null) {
            id = R.id.imgClear;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
              id = R.id.optionDisplayTime;
              ZMSettingsCategory settingsCategory = (ZMSettingsCategory)ViewBindings.findChildViewById(view, id);
              if (settingsCategory != null) {
                id = R.id.topBar;
                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar)ViewBindings.findChildViewById(view, id);
                if (topBar != null) {
                  id = R.id.txtDisplayTime;
                  TextView displayTimeView = (TextView)ViewBindings.findChildViewById(view, id);
                  if (displayTimeView != null)
                    return new ZmCustomStatusBinding((LinearLayout)view, linearLayout, button, descriptionView, emojiEditText, imageView, settingsCategory, topBar, displayTimeView); 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached whenever any lookup returned null; the message uses the resource name of the last id
    // assigned.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
