/*
 * Binds the zm_host_caption_settings_fragment layout, whose LinearLayout root holds a title bar
 * with a back button and title, and two option rows, each with a ZMCheckedTextView and a label.
 * inflate builds the tree and delegates to bind. bind resolves all ten ids in alphabetical field
 * order and builds the holder only after every lookup has produced a view; the first missing id is
 * reported by name. The holder does not track state or listen for checks; it only exposes the
 * views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmHostCaptionSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ZMCheckedTextView captionChx;

  @NonNull
  public final LinearLayout captionLock;

  @NonNull
  public final ZMCheckedTextView captionLockChx;

  @NonNull
  public final TextView captionLockTxt;

  @NonNull
  public final TextView captionTxt;

  @NonNull
  public final LinearLayout optionAllowCaption;

  @NonNull
  public final ZMSettingsCategory optionLockCaption;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow the same order as the fields and the lookups in bind, alphabetical by field
   * name. Three are TextViews and two are LinearLayouts, so keeping positions aligned matters when
   * the list is edited.
   */
  private ZmHostCaptionSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ZMCheckedTextView captionChx,
      @NonNull LinearLayout captionLock, @NonNull ZMCheckedTextView captionLockChx,
      @NonNull TextView captionLockTxt, @NonNull TextView captionTxt,
      @NonNull LinearLayout optionAllowCaption,
      @NonNull ZMSettingsCategory optionLockCaption,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.captionChx = captionChx;
    this.captionLock = captionLock;
    this.captionLockChx = captionLockChx;
    this.captionLockTxt = captionLockTxt;
    this.captionTxt = captionTxt;
    this.optionAllowCaption = optionAllowCaption;
    this.optionLockCaption = optionLockCaption;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmHostCaptionSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmHostCaptionSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource is fixed here. bind does not check which layout produced the view;
    // it only needs the ten ids to exist under the root with assignable types, so it can also wrap
    // a view that was inflated elsewhere.
    View root = inflater.inflate(R.layout.zm_host_caption_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmHostCaptionSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either yields a non-null view or leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each direct child, so these views may sit at any
      // depth under the root. If an id occurs more than once, the view returned is the first one
      // that depth-first search reaches.
      id = R.id.captionChx;
      ZMCheckedTextView captionChx = ViewBindings.findChildViewById(rootView, id);
      if (captionChx == null) {
        break missingId;
      }

      id = R.id.captionLock;
      LinearLayout captionLock = ViewBindings.findChildViewById(rootView, id);
      if (captionLock == null) {
        break missingId;
      }

      id = R.id.captionLockChx;
      ZMCheckedTextView captionLockChx = ViewBindings.findChildViewById(rootView, id);
      if (captionLockChx == null) {
        break missingId;
      }

      id = R.id.captionLockTxt;
      TextView captionLockTxt = ViewBindings.findChildViewById(rootView, id);
      if (captionLockTxt == null) {
        break missingId;
      }

      id = R.id.captionTxt;
      TextView captionTxt = ViewBindings.findChildViewById(rootView, id);
      if (captionTxt == null) {
        break missingId;
      }

      id = R.id.optionAllowCaption;
      LinearLayout optionAllowCaption = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowCaption == null) {
        break missingId;
      }

      id = R.id.optionLockCaption;
      ZMSettingsCategory optionLockCaption = ViewBindings.findChildViewById(rootView, id);
      if (optionLockCaption == null) {
        break missingId;
      }

      // Example: with btnBack through optionLockCaption present but panelTitleBar missing, eight
      // checks pass, id becomes R.id.panelTitleBar, and the break skips txtTitle. The message
      // names panelTitleBar even if txtTitle is also absent.
      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A wrong root type is
      // therefore reported only when every child id was found.
      return new ZmHostCaptionSettingsFragmentBinding((LinearLayout) rootView, btnBack, captionChx,
          captionLock, captionLockChx, captionLockTxt, captionTxt, optionAllowCaption,
          optionLockCaption, panelTitleBar, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
