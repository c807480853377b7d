/*
 * Binds the views of an inflated layer layout to typed final fields: a back button, a title bar, a
 * title text and a Compose host view. inflate delegates to bind, which resolves the four children
 * by id one after another and stops at the first one not found, throwing with its resource name.
 * An instance exists only after every lookup succeeded, so callers can use each field without null
 * checks.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmCreateBoLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final AppCompatImageView btnBack;
  
  @NonNull
  public final ComposeView createBoDialogLayerForCompose;
  
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;
  
  @NonNull
  public final ZMCommonTextView txtTitle;
  
  @NonNull
  public static ZmCreateBoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmCreateBoLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.zm_create_bo_layer, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
  
  private ZmCreateBoLayerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull ComposeView createBoDialogLayerForCompose, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.createBoDialogLayerForCompose = createBoDialogLayerForCompose;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }
  
  @NonNull
  public static ZmCreateBoLayerBinding bind(@NonNull View view) {
    int id = R.id.btnBack;
    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
    if (appCompatImageView != null) {
      id = R.id.create_bo_dialog_layer_for_compose;
      ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(view, id);
      if (composeView != null) {
        id = R.id.panelTitleBar;
        ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(view, id);
        if (titlebarLayout != null) {
          id = R.id.txtTitle;
          ZMCommonTextView titleView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
          // The root is cast to LinearLayout, so binding a view whose root has another type throws
          // ClassCastException after all lookups pass.
          if (titleView != null)
            return new ZmCreateBoLayerBinding((LinearLayout)view, appCompatImageView, composeView, titlebarLayout, titleView); 
        } 
      } 
    } 
    // getResourceName turns the last id tried into its full package:type/name form for the
    // message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
