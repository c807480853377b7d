/*
 * Holds typed references to a dialog title bar: the title text, icon, a spacer, the inner title
 * template and the linear-layout root. inflate builds the layout and hands it to bind, which looks
 * up four children by id in order and reuses the root as topPanel. The first absent id ends the
 * search and is reported by resource name in a NullPointerException, so a holder exists only when
 * every view was found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismAlertDialogTitleBinding implements ViewBinding {
  @NonNull
  private final ZMPrismLinearLayout rootView;

  @NonNull
  public final ZMPrismTextView alertTitle;

  @NonNull
  public final ZMPrismImageView icon;

  @NonNull
  public final Space titleDividerNoCustom;

  @NonNull
  public final ZMPrismLinearLayout titleTemplate;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final ZMPrismLinearLayout topPanel;

  private ZmPrismAlertDialogTitleBinding(@NonNull ZMPrismLinearLayout rootView,
      @NonNull ZMPrismTextView alertTitle, @NonNull ZMPrismImageView icon,
      @NonNull Space titleDividerNoCustom, @NonNull ZMPrismLinearLayout titleTemplate,
      @NonNull ZMPrismLinearLayout topPanel) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.icon = icon;
    this.titleDividerNoCustom = titleDividerNoCustom;
    this.titleTemplate = titleTemplate;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ZMPrismLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_prism_alert_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismAlertDialogTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alertTitle;
      ZMPrismTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ZMPrismImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleDividerNoCustom;
      Space titleDividerNoCustom = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerNoCustom == null) {
        break missingId;
      }

      // Looked up by R.id.title_template; renaming the titleTemplate field leaves this lookup
      // unchanged.
      id = R.id.title_template;
      ZMPrismLinearLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the root is not a
      // ZMPrismLinearLayout.
      ZMPrismLinearLayout topPanel = (ZMPrismLinearLayout) rootView;

      return new ZmPrismAlertDialogTitleBinding((ZMPrismLinearLayout) rootView, alertTitle, icon,
          titleDividerNoCustom, titleTemplate, topPanel);
    }
    // Example: when alertTitle and icon resolve but titleDividerNoCustom does not, id is
    // R.id.titleDividerNoCustom. That name is reported, and title_template is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
