/*
 * Binds a toast layout holding a ProgressBar and a ZMPrismTextView, inflated straight into a
 * caller-supplied parent that then serves as the binding's root. inflate attaches the content to
 * parent and binds against it. bind checks progressIcon and then text, throwing with the first
 * missing ID's name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSpacesToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressIcon;

  @NonNull
  public final ZMPrismTextView text;

  private ZmSpacesToastBinding(@NonNull View rootView, @NonNull ProgressBar progressIcon,
      @NonNull ZMPrismTextView text) {
    this.rootView = rootView;
    this.progressIcon = progressIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSpacesToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is ignored because bind is
    // called on parent directly.
    inflater.inflate(R.layout.zm_spaces_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmSpacesToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressIcon;
      ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.text;
      ZMPrismTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View. The result keeps parent, not the inflated
      // content, as its root.
      return new ZmSpacesToastBinding(rootView, progressIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
