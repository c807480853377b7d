/*
 * Binds the zm_sip_income_avatar layout: two background views and an ImageView under a
 * RelativeLayout root. bind checks bg1, bg2 and content in that order, and fails on the first one
 * it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipIncomeAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bg1 and bg2 are typed as plain View, so only their presence is required, not any class.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  /**
   * Must be an ImageView or a subclass. Another class under this id throws ClassCastException when
   * the lookup result is assigned.
   */
  @NonNull
  public final ImageView content;

  private ZmSipIncomeAvatarBinding(@NonNull RelativeLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull ImageView content) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipIncomeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipIncomeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only. A true attachToParent needs a non-null parent for the
    // addView that follows.
    View root = inflater.inflate(R.layout.zm_sip_income_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipIncomeAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup returns null, the break skips the remaining checks, and id is left on that
    // lookup's id for the error message.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. It runs only after all three children
      // are found.
      return new ZmSipIncomeAvatarBinding((RelativeLayout) rootView, bg1, bg2, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the missing id, for example one ending in id/content when
    // only the image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
