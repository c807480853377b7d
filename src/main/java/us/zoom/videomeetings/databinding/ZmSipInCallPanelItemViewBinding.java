/*
 * Binds the zm_sip_in_call_panel_item_view layout, an image and a text inside a LinearLayout root.
 * bind requires both children and exposes the root twice, through getRoot and as panelView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipInCallPanelItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView panelImage;

  @NonNull
  public final TextView panelText;

  @NonNull
  public final LinearLayout panelView;

  /**
   * Called only by bind. rootView and panelView arrive as the same object.
   */
  private ZmSipInCallPanelItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView panelImage, @NonNull TextView panelText, @NonNull LinearLayout panelView) {
    this.rootView = rootView;
    this.panelImage = panelImage;
    this.panelText = panelText;
    this.panelView = panelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipInCallPanelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipInCallPanelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attachment, when requested, happens afterwards,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.zm_sip_in_call_panel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipInCallPanelItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search order decides which id the error reports: panelImage is checked first, then
      // panelText.
      id = R.id.panelImage;
      ImageView panelImage = ViewBindings.findChildViewById(rootView, id);
      if (panelImage == null) {
        break missingId;
      }

      id = R.id.panelText;
      TextView panelText = ViewBindings.findChildViewById(rootView, id);
      if (panelText == null) {
        break missingId;
      }

      // panelView is the root itself, not a child lookup, so it can never be the missing id. The
      // cast needs the root to be a LinearLayout and otherwise throws ClassCastException.
      LinearLayout panelView = (LinearLayout) rootView;

      return new ZmSipInCallPanelItemViewBinding((LinearLayout) rootView, panelImage, panelText,
          panelView);
    }
    // Reached only through a break, with id still set to whichever child lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
