/*
 * Holds typed references to a banner's views inside a constraint-layout root: an action button, a
 * checkbox, a close button, an icon, and message and title texts. inflate builds the layout and
 * passes it to bind, which looks up all six children by id in declaration order. The holder is
 * built only when every lookup succeeds; the first missing id stops the search and is reported by
 * resource name in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.checkbox.ZMPrismCheckBox;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismBannerLayoutBinding implements ViewBinding {
  /**
   * Not looked up; bind takes it by casting the root view itself.
   */
  @NonNull
  private final ZMPrismConstraintLayout rootView;

  @NonNull
  public final ZMPrismButton prismAction;

  @NonNull
  public final ZMPrismCheckBox prismCheckBox;

  @NonNull
  public final ZMPrismButton prismClose;

  @NonNull
  public final ZMPrismImageView prismIcon;

  @NonNull
  public final ZMPrismTextView prismMessage;

  @NonNull
  public final ZMPrismTextView prismTitle;

  /**
   * Private, so a holder only comes from bind after all six views were found.
   */
  private ZmPrismBannerLayoutBinding(@NonNull ZMPrismConstraintLayout rootView,
      @NonNull ZMPrismButton prismAction, @NonNull ZMPrismCheckBox prismCheckBox,
      @NonNull ZMPrismButton prismClose, @NonNull ZMPrismImageView prismIcon,
      @NonNull ZMPrismTextView prismMessage, @NonNull ZMPrismTextView prismTitle) {
    this.rootView = rootView;
    this.prismAction = prismAction;
    this.prismCheckBox = prismCheckBox;
    this.prismClose = prismClose;
    this.prismIcon = prismIcon;
    this.prismMessage = prismMessage;
    this.prismTitle = prismTitle;
  }

  @Override
  @NonNull
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params. Attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.zm_prism_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.prismAction;
      ZMPrismButton prismAction = ViewBindings.findChildViewById(rootView, id);
      if (prismAction == null) {
        break missingId;
      }

      id = R.id.prismCheckBox;
      ZMPrismCheckBox prismCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (prismCheckBox == null) {
        break missingId;
      }

      id = R.id.prismClose;
      ZMPrismButton prismClose = ViewBindings.findChildViewById(rootView, id);
      if (prismClose == null) {
        break missingId;
      }

      id = R.id.prismIcon;
      ZMPrismImageView prismIcon = ViewBindings.findChildViewById(rootView, id);
      if (prismIcon == null) {
        break missingId;
      }

      id = R.id.prismMessage;
      ZMPrismTextView prismMessage = ViewBindings.findChildViewById(rootView, id);
      if (prismMessage == null) {
        break missingId;
      }

      id = R.id.prismTitle;
      ZMPrismTextView prismTitle = ViewBindings.findChildViewById(rootView, id);
      if (prismTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a wrong root type surfaces as
      // ClassCastException only for layouts that contain all six children.
      return new ZmPrismBannerLayoutBinding((ZMPrismConstraintLayout) rootView, prismAction,
          prismCheckBox, prismClose, prismIcon, prismMessage, prismTitle);
    }
    // Example: with prismAction and prismCheckBox present but prismClose absent, id is
    // R.id.prismClose. That name is reported, and prismIcon, prismMessage and prismTitle are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
