/*
 * Wraps the progress HUD dialog layout, whose ConstraintLayout root holds an image and a text
 * view. Both inflate overloads delegate to bind, which checks image and then textView and throws
 * with the missing ID's resource name, so a constructed binding always holds both views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDialogProgressHudBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView;

  @NonNull
  public static ZmDialogProgressHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmDialogProgressHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false applies the parent's layout parameters;
    // the addView below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_dialog_progress_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmDialogProgressHudBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.textView = textView;
  }

  @NonNull
  public static ZmDialogProgressHudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ZmDialogProgressHudBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, image, textView);
    }
    // id is whichever lookup failed: if image is missing, textView is never checked and the
    // message names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
